// Stand-in for Material's saved-state CREATORs, one class for both (kind 1 sheet, 2 button).
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import app.button.ButtonSavedState;
import app.sheet.SheetSavedState;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        return kind == 1 ? new SheetSavedState(source, loader) : new ButtonSavedState(source, loader);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 1 ? new SheetSavedState[size] : new ButtonSavedState[size];
    }
}
