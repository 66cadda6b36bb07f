/*
 * Rejects any edit whose inserted range contains a non-digit by returning an empty replacement;
 * returning null keeps the edit, so deletions, which insert nothing, always pass.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

public class NumericInputFilter implements InputFilter {
    public NumericInputFilter() {
    }

    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        while (start < end) {
            if (!Character.isDigit(source.charAt(start))) {
                return "";
            }
            start++;
        }
        return null;
    }
}
