// Stand-in for the Flurry analytics SDK's FlurryAgent (not served in this form): it keeps the
// calls the game makes and writes each session start, end and event to android.util.Log.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {
	private static final String TAG = "FlurryAgent";

	public static void onStartSession(Context context, String apiKey) {
		Log.i(TAG, "onStartSession " + apiKey);
	}

	public static void onEndSession(Context context) {
		Log.i(TAG, "onEndSession");
	}

	public static void logEvent(String eventId, Map<String, String> parameters) {
		// Only logs here; the Flurry SDK uploads events to its service.
		Log.i(TAG, "logEvent " + eventId + " " + parameters);
	}
}
