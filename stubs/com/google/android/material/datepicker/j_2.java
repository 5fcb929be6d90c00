// Stand-in for Material's MaterialCalendar (shrunk name datepicker.j_2): a fragment showing days or years.
package com.google.android.material.datepicker;

import android.app.Fragment;
import android.content.Context;
import android.view.View;

public class j_2 extends Fragment {
    // the year selector; visible while years are shown
    public View x0;

    public Context m() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }
}
