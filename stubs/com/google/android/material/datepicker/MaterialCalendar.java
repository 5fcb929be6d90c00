// Stand-in for Material's MaterialCalendar: a fragment showing days or years.
package com.google.android.material.datepicker;

import android.app.Fragment;
import android.content.Context;
import android.view.View;

public class MaterialCalendar extends Fragment {
    // the year selector; visible while years are shown
    public View yearSelector;

    public Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }
}
