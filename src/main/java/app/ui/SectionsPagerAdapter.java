package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alvolia.gutkasahib.MyFragmentActivity;

public class SectionsPagerAdapter extends FragmentStatePagerAdapter {
    public ExceptionLogger exceptionLogger = new ExceptionLogger();
    public String[] englishPageTitles;
    public String[] pageTitles;

    public SectionsPagerAdapter(FragmentManager fragmentManager, String[] pageTitles, String[] englishPageTitles, float f) {
        super(fragmentManager);
        try {
            this.pageTitles = pageTitles;
            MyFragmentActivity.fontSize = f;
            this.englishPageTitles = englishPageTitles;
        } catch (Exception e) {
            this.exceptionLogger.logException("SectionsPagerAdapter", "SectionsPagerAdapter", e);
        }
    }

    @Override
    public int getCount() {
        int i = 0;
        try {
            int count = AppSettings.pageCount;
            return count;
        } catch (Exception e) {
            this.exceptionLogger.logException("SectionsPagerAdapter", "GET COUNT", e);
            return i;
        }
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // Titles read as position over total, e.g. index 0 of 38 pages gives 1/38.
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(i + 1);
        sb.append("/");
        sb.append(AppSettings.pageCount);
        return sb.toString();
    }

    @Override
    public int getItemPosition(Object obj) {
        return -2;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putString("text", pageTitles[position]);
        args.putString("textEnglish", englishPageTitles[position]);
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
