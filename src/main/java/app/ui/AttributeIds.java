/*
 * Collects three attribute ids from the app's R class into one shared array.
 */
package app.ui;

import com.pritetix.pairLang.R;

/**
 * Theme attribute resource ids.
 */
public abstract class AttributeIds
{
    public static final int[] ids = {
        R.attr.maxValue,
        R.attr.minValue,
        R.attr.numberPickerValue
    };
}
