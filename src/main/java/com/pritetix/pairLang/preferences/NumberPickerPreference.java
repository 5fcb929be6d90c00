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
        // Whatever getSummary() returns here becomes the format pattern for the value. With "%d records"
        // and value 300, the summary reads "300 records".
        summaryFormat = getSummary().toString();

        // dialog layout, button texts and icon
        mDialogLayoutResId = com.pritetix.pairLang.R.layout.number_picker_preference;
        mPositiveButtonText = mContext.getString(android.R.string.ok);
        mNegativeButtonText = mContext.getString(android.R.string.cancel);
        mDialogIcon = null;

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
    public Object onGetDefaultValue(TypedArray a, int index) {
        return a.getInt(index, 0);
    }

    @Override
    public void onSetInitialValue(Object defaultValue, boolean restorePersistedValue) {
        // When restoring, getPersistedInt(value) is called with the current field as fallback. Otherwise the
        // default is cast to Integer, so a non-integer default throws ClassCastException.
        value = restorePersistedValue ? getPersistedInt(value) : (Integer) defaultValue;
        persistInt(value);
        String summary = String.format(summaryFormat,value);
        // This throws if mSummaryProvider is already set, before the summary is changed.
        if (mSummaryProvider != null) {
            throw new IllegalStateException("Preference already has a SummaryProvider set.");
        }
        // The summary is replaced only when the text actually differs.
        if (!TextUtils.equals(mSummary, summary)) {
            mSummary = summary;
            notifyChanged();
        }
        notifyChanged();

    }


    public static class NumberPickerDialog extends PreferenceDialogFragmentCompat {

        public NumberPicker numberPicker;
        /**
         * The initial 1 is overwritten in onCreate, either from the preference or from the saved state.
         */
        public int pickedValue = 1;

        @Override
        public void onSaveInstanceState(Bundle outState)
        {
            // This key must match the one read back in onCreate.
            // The picker's current value is saved, so a recreate keeps what the user scrolled to.
            outState.putInt("NumberPickerPreferenceDialogFragment.value", numberPicker != null ? numberPicker.getValue() : pickedValue);
        }
        @Override
        public void onBindDialogView(View view) {
            super.onBindDialogView(view);

            numberPicker = (NumberPicker) view.findViewById(com.pritetix.pairLang.R.id.number_picker);
            numberPicker.setMaxValue(((NumberPickerPreference) getPreference()).maxValue);
            numberPicker.setMinValue(((NumberPickerPreference) getPreference()).minValue);
            // The range is set before the value, so the value is placed within it. NumberPicker
            // rejects negative bounds.
            numberPicker.setValue(pickedValue);
        }

        @Override
        public void onDialogClosed(boolean positiveResult) {
            // Cancel leaves the preference value unchanged.
            if (positiveResult) {
                // clearFocus commits a number typed into the picker, so getValue sees it.
                numberPicker.clearFocus();
                int newValue = numberPicker.getValue();

                NumberPickerPreference se = (NumberPickerPreference) getPreference();
                se.value = newValue;
                se.persistInt(newValue);
                String summary = String.format(se.summaryFormat,se.value);
                if (se.mSummaryProvider != null) {
                    throw new IllegalStateException("Preference already has a SummaryProvider set.");
                }
                if (!TextUtils.equals(se.mSummary, summary)) {
                    se.mSummary = summary;
                    se.notifyChanged();
                }
                se.notifyChanged();

            }
        }
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            if (savedInstanceState == null) {
                pickedValue =((NumberPickerPreference) getPreference()).value;
            } else {
                pickedValue = savedInstanceState.getInt("NumberPickerPreferenceDialogFragment.value");
            }
        }

    }

}
