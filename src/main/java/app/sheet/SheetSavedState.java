/*
 * Saves and restores five bottom-sheet settings as a Parcelable: state, peek height,
 * fitToContents, hideable and skipCollapsed, after the superclass state. One constructor captures
 * these from a BottomSheetBehavior. The other rebuilds them from a Parcel through CREATOR, reading
 * fields in the exact order writeToParcel writes them, with booleans stored as 1 or 0.
 */
package app.sheet;

import savedstate.SavedStateCreator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetSavedState extends androidx.customview.view.AbsSavedState
{
    public static final Parcelable.Creator<SheetSavedState> CREATOR;
    public final int state;
    /**
     * Holds the behavior's peekHeight.
     */
    public final int savedHeight;
    public final boolean fitToContents;
    public final boolean hideable;
    public final boolean skipCollapsed;

    static {
        // The framework looks up this static CREATOR to rebuild instances from a Parcel.
        CREATOR = (Parcelable.Creator)new SavedStateCreator(1);
    }

    public SheetSavedState(final Parcel parcel, final ClassLoader classLoader) {
        super(parcel, classLoader);
        // Reads must follow the write order: state, savedHeight, then the three flags. Adding a
        // field means adding it at the same position on both sides.
        this.state = parcel.readInt();
        this.savedHeight = parcel.readInt();
        // Any stored int other than 1 reads back as false.
        this.fitToContents = (parcel.readInt() == 1);
        this.hideable = (parcel.readInt() == 1);
        this.skipCollapsed = (parcel.readInt() == 1);
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // Superclass data goes first, matching the super(parcel, classLoader) call that reads it
        // first.
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.state);
        parcel.writeInt(this.savedHeight);
        parcel.writeInt(this.fitToContents ? 1 : 0);
        parcel.writeInt(this.hideable ? 1 : 0);
        parcel.writeInt(this.skipCollapsed ? 1 : 0);
    }

    public SheetSavedState(final AbsSavedState superState, final BottomSheetBehavior behavior) {
        super(superState);
        this.state = behavior.state;
        this.savedHeight = behavior.peekHeight;
        this.fitToContents = behavior.fitToContents;
        this.hideable = behavior.hideable;
        this.skipCollapsed = behavior.skipCollapsed;
    }
}
