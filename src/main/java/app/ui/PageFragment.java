package app.ui;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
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
        getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        String str;
        this.rootView = layoutInflater.inflate(R.layout.fragment_my_fragment_layout, viewGroup, false);
        try {
            TextView textView = (TextView) this.rootView.findViewById(R.id.section_label);
            // Reads language, font size, background and text color from the shared general prefs
            // on each view creation.
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("com.alvolia.gutkasahib.pref_general", 0);
            textView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/gurblipi.ttf"));
            String string = getArguments().getString("text");
            // Language 2 shows the English text with the default font; other values show the main
            // text, unknown ones keeping the font set above.
            switch (sharedPreferences.getInt("language", 0)) {
                case 0:
                    str = string;
                    textView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/gurblipi.ttf"));
                    break;
                case 1:
                    str = string;
                    textView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/gurbanihindi.ttf"));
                    break;
                case 2:
                    str = getArguments().getString("textEnglish");
                    textView.setTypeface(Typeface.DEFAULT);
                    break;
                default:
                    str = string;
                    break;
            }
            float f = sharedPreferences.getFloat("font_size_check", 18.0f);
            textView.setTextSize(2, f);
            ScrollView scrollView = (ScrollView) this.rootView.findViewById(R.id.scrollView1);
            scrollView.setBackgroundResource(sharedPreferences.getInt("background", R.drawable.background_ek3));
            int textColor = sharedPreferences.getInt("textColor", R.color.black);
            textView.setTextColor(getResources().getColor(textColor));
            textView.setText(str);
            // Each created page replaces the pager's single touch listener; returning false leaves
            // the swipe event unhandled here.
            MyFragmentActivity.pager.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (!CustomViewPager.pagingEnabled) {
                        MyFragmentActivity.showToast("Manual Swipe is disabled when path is in play/pause mode,\n\nPlease stop path to enable manual swipe ", PageFragment.this.getActivity());
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            exceptionLogger.logException("SectionFragmentApp", "onCreateView", e);
        }
        return this.rootView;
    }
}
