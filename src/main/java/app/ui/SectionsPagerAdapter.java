/*
 * Feeds the pager one PageFragment per page, handing each both the main and English text at its
 * index. The page count comes from AppSettings.pageCount rather than the arrays, so both arrays
 * must have at least that many entries.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alvolia.gutkasahib.MyFragmentActivity;

public class SectionsPagerAdapter extends FragmentStatePagerAdapter {
    public ExceptionLogger exceptionLogger = new ExceptionLogger();
    public String[] englishPageContents;
    public String[] pageContents;

    public SectionsPagerAdapter(FragmentManager fragmentManager, String[] pageContents, String[] englishPageContents, float fontSize) {
        super(fragmentManager);
        try {
            this.pageContents = pageContents;
            // Sets the font size shared through MyFragmentActivity as a side effect of
            // construction.
            MyFragmentActivity.fontSize = fontSize;
            this.englishPageContents = englishPageContents;
        } catch (Exception e) {
            this.exceptionLogger.logException("SectionsPagerAdapter", "SectionsPagerAdapter", e);
        }
    }

    @Override
    public int getCount() {
        try {
            return AppSettings.pageCount;
        } catch (Exception e) {
            this.exceptionLogger.logException("SectionsPagerAdapter", "GET COUNT", e);
            return 0;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // One-based: position 0 with pageCount 38 reads "1/38".
        return (position + 1) + "/" + AppSettings.pageCount;
    }

    @Override
    public int getItemPosition(Object object) {
        // Marking every fragment as gone is what lets refresh rebuild them all, so they reread
        // preferences.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putString("text", pageContents[position]);
        args.putString("textEnglish", englishPageContents[position]);
        PageFragment fragment = new PageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Rebuilds every page, so a changed setting shows at once.
     */
    public void refresh() {
        notifyDataSetChanged();
    }
}
