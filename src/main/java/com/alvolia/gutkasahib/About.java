/*
 * Builds the about screen. onCreate inflates the layout and attaches a banner ad view to two
 * BannerAdController objects. It then reads background, text color and font size from the shared
 * general preference file and passes them to AppSettings.applyTheme. onCreate,
 * onOptionsItemSelected, onStart and onStop wrap their work in try blocks, so failures are logged
 * under the "About" tag instead of being thrown.
 */
package com.alvolia.gutkasahib;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.BannerAdController;
import app.ui.AppSettings;
import app.ui.ExceptionLogger;

import com.google.android.gms.ads.AdView;

public class About extends Activity {
	public AdView adView;
	public BannerAdController adHelper;
	public ExceptionLogger logger = new ExceptionLogger();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);

			setContentView(R.layout.activity_about);
			getActionBar().setDisplayHomeAsUpEnabled(false);

			adHelper = new BannerAdController();

			LinearLayout adLayout = (LinearLayout) findViewById(R.id.ad_catalog_layout);

			adView = (AdView) this.findViewById(R.id.ad);
			// Two controllers are used: the one built here with the activity and view listens for
			// the ad's events, while adHelper, built with no arguments, is given the view on the
			// next line.
			adView.setAdListener(new BannerAdController(this, adView));
			adHelper.setAdvertisement(adView);

			/***************************************
			 * Preferences
			 ****************************************/

			ScrollView about_ScrollView;
			TextView aboutText;
			// FeedBack and ReadMe read the same file name and keys, so all three screens share one
			// look.
			SharedPreferences preferences = this.getSharedPreferences("com.alvolia.gutkasahib.pref_general",
					Activity.MODE_PRIVATE);
			// Defaults are used until a value is saved: the background_ek3 drawable, black and 18.
			// Because the defaults are resource IDs, whatever writes these keys must store IDs of
			// the same kind.
			int background = preferences.getInt("background", R.drawable.background_ek3);
			int textColor = preferences.getInt("textColor", R.color.black);
			float fontSize = preferences.getFloat("font_size_check", 18);

			about_ScrollView = (ScrollView) findViewById(R.id.aboutScrollView);
			aboutText = (TextView) findViewById(R.id.aboutText);
			// Apply background
			AppSettings.applyTheme(about_ScrollView, background, aboutText, textColor, fontSize, getResources());

		} catch (Exception ex) {

			// A failure here, such as a missing view or action bar, is logged and leaves the
			// screen partly set up.
			logger.logException("About", "onCreate", ex);
		}

	}

	// Menu-----------------------------------------

	// Handles item selections ----------------
	public boolean onOptionsItemSelected(MenuItem item) {
		try {
			item.getItemId();
		} catch (Exception ex) {
			logger.logException("About", "onOptionsItemSelected", ex);
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.about, menu);

		return true;
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

	}

	@Override
	public void onStart() {
		try {
			super.onStart();
		} catch (Exception ex) {
			logger.logException("About", "onStart", ex);
		}
	}

	@Override
	public void onStop() {
		try {
			super.onStop();
		} catch (Exception ex) {
			logger.logException("About", "onStop", ex);
		}
	}

}
