// Stand-in for AndroidX customview's AbsSavedState: a view's saved state over its parent's.
package androidx.customview.view;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbsSavedState implements Parcelable {
    public final Parcelable superState;

    protected AbsSavedState(Parcelable superState) {
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        this.superState = superState;
    }

    protected AbsSavedState(Parcel source, ClassLoader loader) {
        // A null read stays null here; AndroidX substitutes EMPTY_STATE.
        superState = source.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
    }
}
