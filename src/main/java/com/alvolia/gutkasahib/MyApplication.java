/*
 * Caches one tracker per TrackerType. getTracker builds a tracker from the XML config for its type
 * on first request (any type other than the app and global ones uses the ecommerce config), stores
 * it in the map, and returns that same instance later. Because the method is synchronized, two
 * threads cannot both build the first tracker.
 */
package com.alvolia.gutkasahib;

import android.app.Application;

import c.b.b.a.b.c_2;
import c.b.b.a.b.h;

import java.util.HashMap;

public class MyApplication extends Application {

	public enum TrackerType {
		APP_TRACKER,
		GLOBAL_TRACKER,
		ECOMMERCE_TRACKER,
	}

	public HashMap<TrackerType, h> mTrackers = new HashMap<TrackerType, h>();

	public synchronized h getTracker(TrackerType trackerId) {
		if (!mTrackers.containsKey(trackerId)) {

			c_2 analytics = c_2.a(this);
			h t = null;
			if (trackerId == TrackerType.APP_TRACKER) {
				t = analytics.b(R.xml.app_tracker);

			} else if (trackerId == TrackerType.GLOBAL_TRACKER) {
				t = analytics.b(R.xml.global_tracker1);
			} else {
				t = analytics.b(R.xml.ecommerce_tracker);
			}

			mTrackers.put(trackerId, t);
		}
		return mTrackers.get(trackerId);
	}
}
