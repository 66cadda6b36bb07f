/*
 * Adds a switch to a ViewPager that turns swiping on and off. The static pagingEnabled flag is
 * shared by every instance, and while it is false both touch hooks return false, so no swipe is
 * intercepted or handled.
 */
package com.alvolia.gutkasahib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import app.ui.ExceptionLogger;

public class CustomViewPager extends ViewPager {

	/**
	 * Static and false by default, so swiping stays off until setPagingEnabled(true) is called.
	 */
	public static boolean pagingEnabled;
	public ExceptionLogger logger = new ExceptionLogger();

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public static void setPagingEnabled(boolean enable) {
		pagingEnabled = enable;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (pagingEnabled) {
			return super.onInterceptTouchEvent(event);
		}

		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		try {
			if (pagingEnabled) {
				return super.onTouchEvent(event);
			}
		} catch (Exception ex) {
			logger.logException("SectionsPagerAdapter", "SectionsPagerAdapter", ex);
		}

		return false;
	}

}
