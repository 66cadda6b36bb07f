/*
 * Holds app-wide settings as static fields: display name lists for the theme, font and size
 * pickers, and ten-entry per-prayer tables of resource ids, numbers, preference keys and titles.
 * setSpanBetweenTokens styles the text between the first pair of a marker token and removes the
 * markers. initPackageName caches the context and package name, and applyTheme sets a page's
 * background, text color and size.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.util.TypedValue;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alvolia.gutkasahib.R;

public class AppSettings {
    /**
     * appContext and packageName are filled only by initPackageName and stay null until it runs.
     */
    public static Context appContext;
    public static int pageCount;
    public static String packageName;
    public static final CharSequence[] colorThemeNames = {" Sepia ", " White ", " Black", " Classic", " Silver"};
    public static final CharSequence[] fontNames = {" Gurmukhi ", " Hindi "};
    public static final CharSequence[] fontSizeNames = {" Huge ", " Large", " Medium", " Small ", " Tiny"};
    /**
     * Every per-prayer array below has ten entries in the same order as pageTitles, so one index
     * selects the Gurmukhi text, English text, both translation arrays, number, preference key and
     * title of one prayer; adding a prayer means adding to each array at the same position.
     */
    public static final int[] gurmukhiPageContent = {R.array.page_content_japji, R.array.page_content_jaap_sahib, R.array.page_content_tav_prasad, R.array.page_content_chaupai_sahib, R.array.page_content_anand_sahib, R.array.page_content_rehras, R.array.page_content_kirtan_sohila, R.array.page_content_ardas, R.array.page_content_sukhmani_sahib, R.array.page_content_dukhbhanjani_sahib};
    public static final int[] englishPageContent = {R.array.page_content_english_japji, R.array.page_content_english_jaap_sahib, R.array.page_content_english_tav_prasad, R.array.page_content_english_chaupai_sahib, R.array.page_content_english_anand_sahib, R.array.page_content_english_rehras, R.array.page_content_english_kirtan_sohila, R.array.page_content_english_ardas, R.array.page_content_sukhmani_sahib_english, R.array.page_content_dukhbhanjani_sahib_english};
    public static final int[] translationPageArrays = {R.array.translationsPageArray_japji, R.array.translationsPageArray_jaap_sahib, R.array.translationsPageArray_tav_prasad, R.array.translationsPageArray_chaupai_sahib, R.array.translationsPageArray_anand_sahib, R.array.translationsPageArray_rehras, R.array.translationsPageArray_kirtan_sohila, R.array.translationsPageArray_ardas, R.array.translationsPageArrayCheck_sukhmani_sahib, R.array.translationsPageArray_dukhbhanjani_sahib};
    public static final int[] englishTranslationPageArrays = {R.array.translationsEnglishPageArray_japji, R.array.translationsEnglishPageArray_jaap_sahib, R.array.translationsEnglishPageArray_tav_prasad, R.array.translationsEnglishPageArray_chaupai_sahib, R.array.translationsEnglishPageArray_anand_sahib, R.array.translationsEnglishPageArray_rehras, R.array.translationsEnglishPageArray_kirtan_sohila, R.array.translationsEnglishPageArray_ardas, R.array.translationsEnglishPageArray_sukhmani_sahib, R.array.translationsEnglishPageArray_dukhbhanjani_sahib};
    public static final int[] page_numbers = {38, 58, 10, 9, 40, 45, 9, 8, 216, 49};
    public static final String[] pageNumKeys = {"page_num_japji", "page_num_jaap_sahib", "page_num_tava_prasad", "page_num_chaupai_sahib", "page_num_anand_sahib", "page_num_rehras", "page_num_kirtan", "page_num_ardas", "page_num_sukhmani_sahib", "page_num_dukhbhanjani_sahib"};
    public static final String[] pageTitles = {"Japji Sahib", "Jaap Sahib", "Tav-Prasad Savaiye", "Chaupai Sahib", "Anand Sahib", "Rehras Sahib", "Kirtan Sohila", "Ardas", "Sukhmani Sahib", "Dukhbhanjani Sahib"};
    /**
     * Last page index of the shown prayer, set with pageCount when the reader opens.
     */
    public static int last_page_index = (pageCount - 1);

    /**
     * Example with token "##": "a ##b## c" gives start 4 and end 5, the span covers "b", and the
     * result reads "a b c" with "b" styled. Only the first token pair is handled; without a
     * closing token the text is returned unchanged.
     */
    public static CharSequence setSpanBetweenTokens(CharSequence text, String token, CharacterStyle... styles) {
        try {
            int length = token.length();
            // start is the start of the styled text, just past the first token; a missing token
            // yields length - 1.
            int start = text.toString().indexOf(token) + length;
            int end = text.toString().indexOf(token, start);
            if (start > -1 && end > -1) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
                for (CharacterStyle span : styles) {
                    spannableStringBuilder.setSpan(span, start, end, 0);
                }
                // The closing token is deleted first so start still points at the right place when
                // the opening token is removed; the spans move with the text.
                spannableStringBuilder.delete(end, end + length);
                spannableStringBuilder.delete(start - length, start);
                text = spannableStringBuilder;
            }
            return text;
        } catch (Exception e) {
            // On any failure the input text is returned as given.
            System.out.println("Exception Class: AppSettings");
            System.out.println("Exception Method: setSpanBetweenTokens");
            e.printStackTrace();
            return text;
        }
    }

    /**
     * Returns the package name and, as a side effect, remembers the context and name in static
     * fields.
     */
    public static String initPackageName(Context context) {
        appContext = context;
        packageName = appContext.getPackageName();
        return packageName;
    }

    /**
     * background and textColor are resource ids, not color values; fontSize is in sp.
     */
    public static void applyTheme(ScrollView scrollView, int background, TextView textView, int textColor, float fontSize, Resources resources) {
        scrollView.setBackgroundResource(background);
        textView.setTextColor(resources.getColor(textColor));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
    }
}
