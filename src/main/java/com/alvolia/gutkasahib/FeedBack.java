/*
 * Builds the feedback screen, with three image buttons for sharing the app, rating it and sending
 * feedback by email. onCreate themes the views from the shared general preference file and
 * registers this activity as the click listener of all three buttons, so onClick dispatches on the
 * view ID. Each branch builds an implicit intent, using the package name from
 * AppSettings.initPackageName where it is needed. Failures in the lifecycle methods and handlers
 * are logged under the "FeedBack" tag.
 */
package com.alvolia.gutkasahib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.AppSettings;
import app.ui.ExceptionLogger;

public class FeedBack extends Activity implements View.OnClickListener {

	public ExceptionLogger logger = new ExceptionLogger();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);

			setContentView(R.layout.activity_feed_back);
			getActionBar().setDisplayHomeAsUpEnabled(false);

			/***************************************
			 * Preferences
			 ****************************************/

			ScrollView help_scrollView;
			TextView feedBackText;
			LinearLayout buttonLayout;

			SharedPreferences preferences = this.getSharedPreferences("com.alvolia.gutkasahib.pref_general",
					Activity.MODE_PRIVATE);
			int background = preferences.getInt("background", R.drawable.background_ek3);
			int textColor = preferences.getInt("textColor", R.color.black);
			float fontSize = preferences.getFloat("font_size_check", 18);

			help_scrollView = (ScrollView) findViewById(R.id.feedbackScrollView);
			feedBackText = (TextView) findViewById(R.id.feedBackText);

			buttonLayout = (LinearLayout) findViewById(R.id.buttonLayoutt);
			// The button row gets the same background resource by hand, since applyTheme below is
			// only given the scroll view and the text view.
			buttonLayout.setBackgroundResource(background);

			// Apply background

			AppSettings.applyTheme(help_scrollView, background, feedBackText, textColor, fontSize, getResources());

			ImageView shareButton = (ImageView) findViewById(R.id.imageShare);
			ImageView rateButton = (ImageView) findViewById(R.id.imageRate);
			ImageView feedBackButton = (ImageView) findViewById(R.id.feedBack);

			shareButton.setOnClickListener(this);
			rateButton.setOnClickListener(this);
			feedBackButton.setOnClickListener(this);

		} catch (Exception ex) {

			logger.logException("FeedBack", "onCreate", ex);
		}

	}

	// Menu-----------------------------------------

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.feed_back, menu);
		return true;
	}

	// Handles item selections ----------------
	public boolean onOptionsItemSelected(MenuItem item) {

		try {
			item.getItemId();
		} catch (Exception ex) {

			logger.logException("FeedBack", "onOptionsItemSelected", ex);
		}

		return super.onOptionsItemSelected(item);
	}

	public void onStart() {

		try {
			super.onStart();
		} catch (Exception ex) {

			logger.logException("FeedBack", "onStart", ex);

		}
	}

	public void onStop() {
		try {

			super.onStop();
		} catch (Exception ex) {
			logger.logException("FeedBack", "onStop", ex);
		}
	}

	@Override
	public void onClick(View v) {
		try {
			// Looked up on every click, even for IDs that reach the default branch, because the
			// share and rate cases both need it.
			String packageName = AppSettings.initPackageName(getApplicationContext());
			switch (v.getId()) {
			case R.id.imageShare:

				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				String shareBody = "GutkaSahib is a great application! To download app click on URL:- https://play.google.com/store/apps/details?id=" + packageName;
				intent.putExtra(Intent.EXTRA_SUBJECT, "GutkaSahib App");
				intent.putExtra(Intent.EXTRA_TEXT, shareBody);
				// The chooser lets the user pick a sharing app instead of going to a default one.
				startActivity(Intent.createChooser(intent, "Share via"));
				break;
			case R.id.imageRate:

				Intent rateIntent = new Intent(Intent.ACTION_VIEW);

				rateIntent.setData(Uri.parse("market://details?id=" + packageName));

				// Records whether the store scheme resolved; the first ActivityNotFoundException
				// is swallowed so the web address can be tried next.
				boolean marketFound = false;

				try {
					startActivity(rateIntent);
					marketFound = true;
				} catch (ActivityNotFoundException ex) {
					// will handle below..
				}
				if (!marketFound) {
					// The same ACTION_VIEW intent is reused, and only its data is swapped for the
					// web page.
					rateIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
					try {
						startActivity(rateIntent);
					} catch (ActivityNotFoundException ex) {
						// Reached only when neither a store app nor a browser can handle the
						// intent.
						Toast.makeText(this, "Could not open Android market.", Toast.LENGTH_SHORT).show();
					}
				}
				break;
			case R.id.feedBack:
				Intent feedBack = new Intent(Intent.ACTION_SEND);

				feedBack.setType("text/html");

				// EXTRA_EMAIL takes a String array, hence the one-element array; the address,
				// subject and body all come from string resources.
				feedBack.putExtra(Intent.EXTRA_EMAIL, new String[] { getString(R.string.mail_feedback_email) });
				feedBack.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.mail_feedback_subject));
				feedBack.putExtra(Intent.EXTRA_TEXT, getString(R.string.mail_feedback_message));

				// starting our activity using the intent (the normal way) and
				// providing it a chooser text
				startActivity(Intent.createChooser(feedBack, getString(R.string.title_send_feedback)));
				break;

			default:
				break;
			}
		} catch (Exception ex) {
			// Failures not caught above are logged, with no message to the user.
			logger.logException("FeedBack", "onClick", ex);

		}
	}
}
