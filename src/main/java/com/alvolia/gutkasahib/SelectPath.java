/*
 * Shows a menu of ten readings as image buttons. A tap saves the button's position, 0 to 9, under
 * "index" in the shared general preference file, sets MyFragmentActivity.resumeFlag to 1, darkens
 * the button and starts MyFragmentActivity. onResume clears the darkening on every button. Back
 * and the action bar's up arrow both lead to MainActivity, and the create, start and stop hooks
 * repeat MainActivity's tracker calls.
 */
package com.alvolia.gutkasahib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import c.b.b.a.b.c_2;
import c.b.b.a.b.d;
import c.b.b.a.b.h;
import app.ui.ExceptionLogger;

public class SelectPath extends Activity implements View.OnTouchListener, View.OnClickListener {
	public String screenName = "SelectPath Activity";
	public ExceptionLogger logger = new ExceptionLogger();
	/**
	 * onCreate assigns all ten of these and onResume walks all ten, so a new button must be looked
	 * up in onCreate and added to the array in onResume.
	 */
	public ImageView japjiButton, jaapButton, tavaPrasadButton, chaupaiButton, anandButton, rehrasButton;
	public ImageView kirtanSohilaButton, ardasButton, sukhmaniButton, dukhbhanjaniButton;
	/**
	 * Opened in onCreate and used by onClick to write the index; the other screens read theme
	 * settings from this same file.
	 */
	public SharedPreferences preferences;

	@Override
		public void onBackPressed() {
			try {
				Intent intent = new Intent(this, MainActivity.class);
				// Clears this list and any screen above the splash, so Back leaves one copy of each.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// The super method is not called, so Back never simply pops this activity off the
				// stack.
				startActivity(intent);
			} catch (Exception ex) {
			logger.logException("MainActivity", "onBackPressed", ex);

			}

		}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_path_layout);
		// Shows the up arrow; onOptionsItemSelected routes its android.R.id.home selection to
		// onBackPressed.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		preferences = this.getSharedPreferences("com.alvolia.gutkasahib.pref_general", Context.MODE_PRIVATE);

		japjiButton = (ImageView) findViewById(R.id.japji_sahib_button);
		japjiButton.setOnClickListener(this);
		jaapButton = (ImageView) findViewById(R.id.jaap_sahib_button);
		jaapButton.setOnClickListener(this);
		tavaPrasadButton = (ImageView) findViewById(R.id.tava_prasad_button);
		tavaPrasadButton.setOnClickListener(this);
		chaupaiButton = (ImageView) findViewById(R.id.chaupai_sahib_button);
		chaupaiButton.setOnClickListener(this);
		anandButton = (ImageView) findViewById(R.id.anand_sahib_button);
		anandButton.setOnClickListener(this);
		rehrasButton = (ImageView) findViewById(R.id.rehras_sahib_button);
		rehrasButton.setOnClickListener(this);
		kirtanSohilaButton = (ImageView) findViewById(R.id.kirtan_sohila_button);
		kirtanSohilaButton.setOnClickListener(this);
		ardasButton = (ImageView) findViewById(R.id.ardas_sahib_button);
		ardasButton.setOnClickListener(this);
		sukhmaniButton = (ImageView) findViewById(R.id.sukhmani_sahib_button);
		sukhmaniButton.setOnClickListener(this);
		dukhbhanjaniButton = (ImageView) findViewById(R.id.dukhbhanjani_sahib_button);
		dukhbhanjaniButton.setOnClickListener(this);

		// Passes this screen's name to the app tracker each time the activity is created, the same
		// way MainActivity does.
		MyApplication application = (MyApplication) getApplication();
		h mTracker = application.getTracker(MyApplication.TrackerType.APP_TRACKER);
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
	public boolean onTouch(View view, MotionEvent event) {
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Clears the pressed shade that onClick puts on a tapped button.
		for (ImageView button : new ImageView[] {japjiButton, jaapButton, tavaPrasadButton, chaupaiButton, anandButton,
				rehrasButton, kirtanSohilaButton, ardasButton, sukhmaniButton, dukhbhanjaniButton}) {
			button.clearColorFilter();
		}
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
	public void onClick(View view) {
		try {
			// One editor is made per click; the matching case puts the index and a single commit
			// follows the switch.
			SharedPreferences.Editor editor = preferences.edit();
			// Set on every click, before the reading activity is started.
			MyFragmentActivity.resumeFlag = 1;
			switch (view.getId()) {
			case R.id.japji_sahib_button:
				// The dark filter marks the tapped button as pressed until this list resumes.
				japjiButton.setColorFilter(0xbb000000, PorterDuff.Mode.DST_ATOP);
				// Each case writes a different index from 0 to 9, in the same order as the button
				// fields are declared.
				editor.putInt("index", 0);
				startActivity(new Intent(SelectPath.this, MyFragmentActivity.class));
				break;
			case R.id.jaap_sahib_button:
				// From this case on, the activity is started before the filter and index are set;
				// the index is still only written at the commit below.
				startActivity(new Intent(SelectPath.this, MyFragmentActivity.class));
				jaapButton.setColorFilter(0xbb000000, PorterDuff.Mode.DST_ATOP);
				editor.putInt("index", 1);
				break;
			case R.id.tava_prasad_button:
				startActivity(new Intent(SelectPath.this, MyFragmentActivity.class));
				tavaPrasadButton.setColorFilter(0xbb000000, PorterDuff.Mode.DST_ATOP);
				editor.putInt("index", 2);
				break;
			case R.id.chaupai_sahib_button:
				startActivity(new Intent(SelectPath.this, MyFragmentActivity.class));
				chaupaiButton.setColorFilter(0xbb000000, PorterDuff.Mode.DST_ATOP);
				editor.putInt("index", 3);
				break;
			case R.id.anand_sahib_button:
				startActivity(new Intent(SelectPath.this, MyFragmentActivity.class));
				anandButton.setColorFilter(0xbb000000, PorterDuff.Mode.DST_ATOP);
				editor.putInt("index", 4);
				break;
			case R.id.rehras_sahib_button:
				startActivity(new Intent(SelectPath.this, MyFragmentActivity.class));
				rehrasButton.setColorFilter(0xbb000000, PorterDuff.Mode.DST_ATOP);
				editor.putInt("index", 5);
				break;
			case R.id.kirtan_sohila_button:
				startActivity(new Intent(SelectPath.this, MyFragmentActivity.class));
				kirtanSohilaButton.setColorFilter(0xbb000000, PorterDuff.Mode.DST_ATOP);
				editor.putInt("index", 6);
				break;
			case R.id.ardas_sahib_button:
				startActivity(new Intent(SelectPath.this, MyFragmentActivity.class));
				ardasButton.setColorFilter(0xbb000000, PorterDuff.Mode.DST_ATOP);
				editor.putInt("index", 7);
				break;
			case R.id.sukhmani_sahib_button:
				startActivity(new Intent(SelectPath.this, MyFragmentActivity.class));
				sukhmaniButton.setColorFilter(0xbb000000, PorterDuff.Mode.DST_ATOP);
				editor.putInt("index", 8);
				break;
			case R.id.dukhbhanjani_sahib_button:
				startActivity(new Intent(SelectPath.this, MyFragmentActivity.class));
				dukhbhanjaniButton.setColorFilter(0xbb000000, PorterDuff.Mode.DST_ATOP);
				editor.putInt("index", 9);
				break;

			}
			// commit writes synchronously, so the stored index is in the file by the time this
			// method returns.
			editor.commit();
		} catch (Exception ex) {
			// An exception inside the switch, for example from startActivity, skips the commit, so
			// that tap's index is not saved.
			logger.logException("SelectPathActivity", "onTouch", ex);
		}

	}
}
