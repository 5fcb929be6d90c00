/*
 * Saves a button's checked flag with its superclass saved state. The flag is written as int 1 or 0
 * after the superclass data and read back in that same order; any value other than 1 restores as
 * unchecked.
 */
package app.button;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import savedstate.SavedStateCreator;

public final class ButtonSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ButtonSavedState> CREATOR = new SavedStateCreator(2);
    public boolean checked;

    public ButtonSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        if (loader == null) {
            ButtonSavedState.class.getClassLoader();
        }
        this.checked = source.readInt() == 1;
    }

    @Override // AbsSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.checked ? 1 : 0);
    }

    public ButtonSavedState(Parcelable superState) {
        super(superState);
    }
}
