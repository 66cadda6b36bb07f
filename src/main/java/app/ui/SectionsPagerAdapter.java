package app.ui;

import b.k.a.r;

import com.alvolia.gutkasahib.MyFragmentActivity;

public class SectionsPagerAdapter extends r {
    public ExceptionLogger exceptionLogger = new ExceptionLogger();
    public String[] englishPageTitles;
    public String[] pageTitles;

    public SectionsPagerAdapter(b.k.a.j fragmentManager, String[] pageTitles, String[] englishPageTitles, float f) {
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
    public int c() {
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
    public CharSequence e(int i) {
        // Titles read as position over total, e.g. index 0 of 38 pages gives 1/38.
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(i + 1);
        sb.append("/");
        sb.append(AppSettings.pageCount);
        return sb.toString();
    }

    @Override
    public int d(Object obj) {
        return -2;
    }
}
