/*
 * Text span that applies a given Typeface object rather than looking one up by family; the family
 * string only goes to the superclass. Measuring and drawing both use the same helper, so measured
 * widths match drawn text.
 */
package app.ui;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class StyledTypefaceSpan extends TypefaceSpan {
    public final Typeface typeface;

    public StyledTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    // Fakes bold/italic that the new typeface lacks but the paint's old one had
    public final void applyStyledTypeface(Paint paint, Typeface newTypeface) {
        Typeface oldTypeface = paint.getTypeface();
        // Keeps only style bits the old typeface had and the new one lacks: old BOLD_ITALIC (3)
        // with new BOLD (1) gives 3 & ~1 = 2, so only italic is faked; a null old typeface adds
        // nothing.
        int style = (oldTypeface == null ? 0 : oldTypeface.getStyle()) & (~newTypeface.getStyle());
        if ((style & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((style & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(newTypeface);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        applyStyledTypeface(textPaint, this.typeface);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        applyStyledTypeface(textPaint, this.typeface);
    }
}
