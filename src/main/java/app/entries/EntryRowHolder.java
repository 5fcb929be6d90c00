/*
 * Holds one searchable entry row's three text views, kept as its tag.
 */
package app.entries;

import android.widget.TextView;

public final class EntryRowHolder {
    public TextView wordView;
    public TextView translationView;
    public TextView exampleView;
}
