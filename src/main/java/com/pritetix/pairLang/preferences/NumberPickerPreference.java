package com.pritetix.pairLang.preferences;

import app.ui.AttributeIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.NumberPicker;

import androidx.preference.DialogPreference;
import androidx.preference.PreferenceDialogFragmentCompat;

public class NumberPickerPreference extends DialogPreference {
    public final int maxValue;
    public final int minValue;
    public final String summaryFormat;
    public  int value;

    public NumberPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Whatever f() returns here becomes the format pattern for the value. With "%d records"
        // and value 300, the summary reads "300 records".
        summaryFormat = f().toString();

        // dialog layout, button texts and icon
        j0 = com.pritetix.pairLang.R.layout.number_picker_preference;
        h0 = s.getString(android.R.string.ok);
        i0 = s.getString(android.R.string.cancel);
        g0 = null;

        TypedArray a = context.obtainStyledAttributes(attrs, AttributeIds.ids);
        try {
            // Index 0 of the styled attributes is the maximum and index 1 the minimum; both
            // default to 0.
            maxValue = a.getInt(0, 0);
            minValue = a.getInt(1, 0);
        } finally {
            // recycle runs in finally, so the TypedArray is returned even if reading fails.
            a.recycle();
        }
    }

    @Override
    public Object o(TypedArray a, int index) {
        return a.getInt(index, 0);
    }

    @Override
    public void s(Object defaultValue, boolean restorePersistedValue) {
        // When restoring, d(value) is called with the current field as fallback. Otherwise the
        // default is cast to Integer, so a non-integer default throws ClassCastException.
        value = restorePersistedValue ? d(value) : (Integer) defaultValue;
        u(value);
        String summary = String.format(summaryFormat,value);
        // This throws if c0 is already set, before the summary is changed.
        if (c0 != null) {
            throw new IllegalStateException("Preference already has a SummaryProvider set.");
        }
        // The summary is replaced only when the text actually differs.
        if (!TextUtils.equals(z, summary)) {
            z = summary;
            h();
        }
        h();

    }


    public static class NumberPickerDialog extends PreferenceDialogFragmentCompat {

        public NumberPicker numberPicker;
        /**
         * The initial 1 is overwritten in w, either from the preference or from the saved state.
         */
        public int pickedValue = 1;

        @Override
        public void D(Bundle outState)
        {
            // This key must match the one read back in w.
            // The picker's current value is saved, so a recreate keeps what the user scrolled to.
            outState.putInt("NumberPickerPreferenceDialogFragment.value", numberPicker != null ? numberPicker.getValue() : pickedValue);
        }
        @Override
        public void V(View view) {
            super.V(view);

            numberPicker = (NumberPicker) view.findViewById(com.pritetix.pairLang.R.id.number_picker);
            numberPicker.setMaxValue(((NumberPickerPreference) U()).maxValue);
            numberPicker.setMinValue(((NumberPickerPreference) U()).minValue);
            // The range is set before the value, so the value is placed within it. NumberPicker
            // rejects negative bounds.
            numberPicker.setValue(pickedValue);
        }

        @Override
        public void W(boolean positiveResult) {
            // Cancel leaves the preference value unchanged.
            if (positiveResult) {
                // clearFocus commits a number typed into the picker, so getValue sees it.
                numberPicker.clearFocus();
                int newValue = numberPicker.getValue();

                NumberPickerPreference se = (NumberPickerPreference) U();
                se.value = newValue;
                se.u(newValue);
                String summary = String.format(se.summaryFormat,se.value);
                if (se.c0 != null) {
                    throw new IllegalStateException("Preference already has a SummaryProvider set.");
                }
                if (!TextUtils.equals(se.z, summary)) {
                    se.z = summary;
                    se.h();
                }
                se.h();

            }
        }
        @Override
        public void w(Bundle savedInstanceState) {
            super.w(savedInstanceState);

            if (savedInstanceState == null) {
                pickedValue =((NumberPickerPreference) U()).value;
            } else {
                pickedValue = savedInstanceState.getInt("NumberPickerPreferenceDialogFragment.value");
            }
        }

    }

}
