/*
 * Builds the read-me screen: it loads the readMe string resource as HTML into a text view and
 * themes it from the shared general preference file, as About and FeedBack do.
 */
package com.alvolia.gutkasahib;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.AppSettings;
import app.ui.ExceptionLogger;

public class ReadMe extends Activity {
	
	public ExceptionLogger logger = new ExceptionLogger();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_read_me);
			try {

				// This has its own try block, so a missing action bar is logged on its own and the
				// text below is still loaded and themed.
				getActionBar().setDisplayHomeAsUpEnabled(false);

			} catch (Exception ex) {
				logger.logException("ReadMe", "setupActionBar", ex);
			}

			/***************************************
			 * Preferences
			 ****************************************/

			ScrollView scrollView;
			TextView readMeTextView;
			SharedPreferences preferences = this.getSharedPreferences("com.alvolia.gutkasahib.pref_general",
					Activity.MODE_PRIVATE);
			// Uses the same defaults as the other themed screens: background_ek3, black and 18.
			int background = preferences.getInt("background", R.drawable.background_ek3);
			int textColor = preferences.getInt("textColor", R.color.black);
			float fontSize = preferences.getFloat("font_size_check", 18);

			scrollView = (ScrollView) findViewById(R.id.readMesSrollView);
			readMeTextView = (TextView) findViewById(R.id.readMeText);

			// Html.fromHtml turns the markup in the resource into styled text, so line breaks in
			// that string must be written as tags; plain newlines are collapsed like other
			// whitespace.
			readMeTextView.setText(Html.fromHtml(getString(R.string.readMe)));

			// Apply background
			AppSettings.applyTheme(scrollView, background, readMeTextView, textColor, fontSize, getResources());

		} catch (Exception ex) {

			logger.logException("ReadMe", "onCreate", ex);
		}
	}

	// Menu-----------------------------------------

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		try {
			getMenuInflater().inflate(R.menu.read_me, menu);
		} catch (Exception ex) {
			logger.logException("ReadMe", "onCreateOptionsMenu", ex);
		}
		// Returns true even when inflation failed, so the menu is still shown, possibly empty.
		return true;

	}

	// Handles item selections ----------------
	public boolean onOptionsItemSelected(MenuItem item) {

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onStart() {
		super.onStart();

	}

	public void onStop() {
		super.onStop();
	}

}
