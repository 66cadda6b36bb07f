/*
 * Runs the splash screen. onCreate shows one promotional banner from a fixed list, moving through
 * the list with a counter kept in the default shared preferences, and passes the screen name to
 * the application's app tracker. onTouch serves two views: the banner opens the store page for the
 * package paired with it, and the main image opens SelectPath. onStart and onStop call c or d on
 * the c_2 instance when its h field is false. Back sends the user to the home screen and finishes
 * this activity.
 */
package com.alvolia.gutkasahib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import c.b.b.a.b.c_2;
import c.b.b.a.b.d;
import c.b.d.h;
import app.ui.ExceptionLogger;

import com.google.firebase.analytics.FirebaseAnalytics;

public class MainActivity extends Activity implements View.OnTouchListener {
	public String marketPackage;
	public String screenName = "Main Activity";
	public ExceptionLogger logger = new ExceptionLogger();

	@Override
	public void onBackPressed() {
		// Back goes to the launcher home screen instead of returning to whatever is below in the
		// task, and finish then removes the splash itself.
		Intent startMain = new Intent();
		startMain.setAction(Intent.ACTION_MAIN);
		startMain.addCategory(Intent.CATEGORY_HOME);
		startActivity(startMain);

		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		h.e(this);
		FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		ImageView parentV = (ImageView) findViewById(R.id.relative_view_Main_Activity);

		parentV.setOnTouchListener(this);
		ImageView promotionalBanner = (ImageView) findViewById(R.id.banner_splash);
		int drawableID = 0;
		final Context mContext;

		mContext = getApplicationContext();

		// Each entry is a package ID with referrer parameters already encoded, so it can follow
		// "details?id=" unchanged. The counter indexes both this array and bannerList, so the two
		// must keep the same length and order.
		String[] packageNames = { "com.alvolia.punjabidictionary&referrer=utm_source%3DGutkaSahib_Path%26utm_medium%3DSplash_Screen_Small_Banner%26utm_campaign%3DHouse_Ads",
				"com.alvolia.srigurugranthsahibji&referrer=utm_source%3DGutkaSahib_Path%26utm_medium%3DSplash_Screen_Small_Banner%26utm_campaign%3DHouse_Ads",
				"com.alvolia.punjabidictionary&referrer=utm_source%3DGutkaSahib_Path%26utm_medium%3DSplash_Screen_Small_Banner%26utm_campaign%3DHouse_Ads",
				"com.alvolia.srigurugranthsahibji&referrer=utm_source%3DGutkaSahib_Path%26utm_medium%3DSplash_Screen_Small_Banner%26utm_campaign%3DHouse_Ads", };

		int[] bannerList = { R.drawable.dictionary_banner, R.drawable.sggs_banner, R.drawable.dictionary_banner, R.drawable.sggs_banner, };

		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		int counter = sharedPrefs.getInt("counter", 0);

		marketPackage = packageNames[counter];
		drawableID = bannerList[counter];

		// Rotate through the promotional banners on each launch
		SharedPreferences.Editor editor = sharedPrefs.edit();
		// Moves the counter on and wraps to 0 after the last index: with four banners, successive
		// launches read 0, 1, 2, 3, 0 and so on. commit writes synchronously, so the next launch
		// sees the new value.
		if (counter + 1 < bannerList.length) {
			editor.putInt("counter", counter + 1);
			editor.commit();
		} else {
			editor.putInt("counter", 0);
			editor.commit();
		}

		promotionalBanner.setImageDrawable(mContext.getResources().getDrawable(drawableID));
		promotionalBanner.setOnTouchListener(this);

		MyApplication application = (MyApplication) getApplication();
		c.b.b.a.b.h mTracker = application.getTracker(MyApplication.TrackerType.APP_TRACKER);
		// Passes the screen name under the "&cd" key before the call on the next line; SelectPath
		// makes the same pair of calls.
		mTracker.F("&cd", screenName);
		mTracker.E(new d().a());

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onStart() {
		super.onStart();
		try {
			c_2 gaInstance = c_2.a(this);
			if (gaInstance.h == false) {
				gaInstance.c(this);
			}
		} catch (Exception ex) {
			logger.logException("MainActivity", "onStart", ex);

		}
	}

	public void onStop() {
		super.onStop();
		try {
			c_2 gaInstance = c_2.a(this);
			if (gaInstance.h == false) {
				gaInstance.d(this);
			}
		} catch (Exception ex) {
			logger.logException("MainActivity", "onStop", ex);

		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		try {
			switch (v.getId()) {
			case R.id.banner_splash:
				// marketPackage was set in onCreate from the same counter as the banner, so the
				// page opened matches the banner on screen.
				Intent market = new Intent(Intent.ACTION_VIEW);

				market.setData(Uri.parse("market://details?id=" + marketPackage));

				boolean marketFound = false;

				try {
					startActivity(market);
					marketFound = true;
				} catch (ActivityNotFoundException ex) {
					// will handle below..
				}
				// Falls back to the web page when no app handles the store scheme, and shows a
				// toast if that fails too.
				if (!marketFound) {
					market.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + marketPackage));
					try {
						startActivity(market);
					} catch (ActivityNotFoundException ex) {
						Toast.makeText(this, "Could not open Android market. Please check network connetcion", Toast.LENGTH_SHORT)
								.show();
					}
				}
				break;

			case R.id.relative_view_Main_Activity:

				Intent selectPath = new Intent(MainActivity.this, SelectPath.class);
				startActivity(selectPath);

				break;

			}
		} catch (Exception ex) {
			logger.logException("MainActivity", "onTouch", ex);
		}

		// Returns false for both views, so the touch is reported as not consumed.
		return false;
	}

}
