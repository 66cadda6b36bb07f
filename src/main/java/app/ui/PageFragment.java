/*
 * Builds one page of the pager from its arguments and the general preferences. It picks the text
 * and typeface by the stored language, then applies the stored font size, background and text
 * color. Each created view also installs a touch listener on MyFragmentActivity's shared pager
 * that warns when swiping is turned off.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alvolia.gutkasahib.CustomViewPager;
import com.alvolia.gutkasahib.MyFragmentActivity;
import com.alvolia.gutkasahib.R;

public class PageFragment extends Fragment {
    public static ExceptionLogger exceptionLogger = new ExceptionLogger();
    public View rootView;

    public PageFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        String text;
        this.rootView = layoutInflater.inflate(R.layout.fragment_my_fragment_layout, viewGroup, false);
        try {
            TextView textView = (TextView) this.rootView.findViewById(R.id.section_label);
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("com.alvolia.gutkasahib.pref_general", Context.MODE_PRIVATE);
            // Set before the switch so the default branch keeps the Gurmukhi font.
            textView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/gurblipi.ttf"));
            String mainText = getArguments().getString("text");
            // Language 0 and 1 show the main text in the Gurmukhi or Hindi font; 2 shows
            // textEnglish in the default typeface; any other value falls back to the main text.
            switch (sharedPreferences.getInt("language", 0)) {
                case 0:
                    text = mainText;
                    textView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/gurblipi.ttf"));
                    break;
                case 1:
                    text = mainText;
                    textView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/gurbanihindi.ttf"));
                    break;
                case 2:
                    text = getArguments().getString("textEnglish");
                    textView.setTypeface(Typeface.DEFAULT);
                    break;
                default:
                    text = mainText;
                    break;
            }
            float fontSize = sharedPreferences.getFloat("font_size_check", 18.0f);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ScrollView scrollView = (ScrollView) this.rootView.findViewById(R.id.scrollView1);
            // background and textColor are stored as resource ids, with background_ek3 and black
            // as defaults.
            scrollView.setBackgroundResource(sharedPreferences.getInt("background", R.drawable.background_ek3));
            int textColor = sharedPreferences.getInt("textColor", R.color.black);
            textView.setTextColor(getResources().getColor(textColor));
            textView.setText(text);
            // Each call replaces the pager's previous listener; returning false leaves the touch
            // to the pager itself.
            MyFragmentActivity.pager.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (!CustomViewPager.pagingEnabled) {
                        MyFragmentActivity.showToast("Manual Swipe is disabled when path is in play/pause mode,\n\nPlease stop path to enable manual swipe ", PageFragment.this.getActivity());
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            // Any failure is logged and the inflated view is still returned, possibly without its
            // text or styling.
            exceptionLogger.logException("SectionFragmentApp", "onCreateView", e);
        }
        return this.rootView;
    }
}
