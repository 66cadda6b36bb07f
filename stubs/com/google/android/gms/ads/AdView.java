// Stand-in for Google Mobile Ads' banner view (not served here): nothing is fetched; a load shows a plain "Ad" box.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import c.b.b.a.a.c_2;
import c.b.b.a.a.e;
import c.b.b.a.a.f;
import c.b.b.a.g.a.it;

public class AdView extends FrameLayout {
    // Holds the loaded ad in its field i (null until a request is loaded).
    public final it k_2 = new it();
    public c_2 listener;
    public f adSize = new f(320, 50);
    public String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void setAdSize(f adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // Loads an ad at once: shows the box at the ad size, stores the ad and tells the listener.
    public void a(e request) {
        float density = getResources().getDisplayMetrics().density;
        TextView box = new TextView(getContext());
        box.setText("Ad");
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(0xFFDDDDDD);
        removeAllViews();
        addView(box, new LayoutParams(adSize.width < 0 ? -1 : Math.round(adSize.width * density),
                Math.round(adSize.height * density)));
        k_2.i = new it.Ad();
        // The SDK reports a load later, after a network fetch; here it fires before a() returns.
        if (listener != null) {
            listener.g();
        }
    }
}
