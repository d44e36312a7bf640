/*
 * Replaces HQRenderLib's native methods under Robolectric. Each call appends a readable line, with
 * its arguments, to one static list that tests compare against expected sequences. The list is
 * shared by every test and never cleared here; GameTest clears it after launch. Input methods
 * return true, so the game sees each event as handled. The nested shadow also records
 * TouchPool3D's own native onCreate.
 */
package com.oblaza.touchpool3dcnmm;

import com.oblaza.common.HQRenderLib;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** Records, in order, each call the game makes into the native engine. */
@Implements(HQRenderLib.class)
public class EngineShadow {
	/**
	 * Each entry is the method name followed by its arguments, separated by spaces, for example
	 * "onSurfaceChanged 800 480".
	 */
	static final List<String> calls = new ArrayList<>();

	@Implementation protected static void onAdvHasPopup() { calls.add("onAdvHasPopup"); }
	@Implementation protected static void onSurfaceCreated() { calls.add("onSurfaceCreated"); }
	@Implementation protected static void onSurfaceChanged(int w, int h) { calls.add("onSurfaceChanged " + w + " " + h); }
	@Implementation protected static void onDrawFrame() { calls.add("onDrawFrame"); }
	@Implementation protected static void onTextEditFinished(int ret) { calls.add("onTextEditFinished " + ret); }
	@Implementation protected static void onPayOrderDirectPurchaseFinished(int ret) { calls.add("onPayOrderDirectPurchaseFinished " + ret); }
	@Implementation protected static void onPause() { calls.add("onPause"); }
	@Implementation protected static void onResume() { calls.add("onResume"); }
	@Implementation protected static void onExit() { calls.add("onExit"); }

	@Implementation
	protected static void onOrientationChanged(float pitch, float roll, float azimuth) {
		// Floats print in Java's default format, so 90f is recorded as 90.0.
		calls.add("onOrientationChanged " + pitch + " " + roll + " " + azimuth);
	}

	@Implementation
	protected static boolean onKeyClick(int keyCode, boolean down) {
		calls.add("onKeyClick " + keyCode + " " + down);
		return true;
	}

	@Implementation
	protected static boolean onPointerClick(int x, int y, boolean down, int id) {
		calls.add("onPointerClick " + x + " " + y + " " + down + " " + id);
		return true;
	}

	@Implementation
	protected static boolean onPointerMove(int x, int y, boolean down, int id) {
		calls.add("onPointerMove " + x + " " + y + " " + down + " " + id);
		return true;
	}

	/** TouchPool3D's own native onCreate(width, height). */
	@Implements(TouchPool3D.class)
	public static class Game extends ShadowActivity {
		/**
		 * Prefixed with the class name, because this onCreate(int, int) is TouchPool3D's own
		 * native method, not the Activity callback.
		 */
		@Implementation
		protected static void onCreate(int width, int height) {
			calls.add("TouchPool3D.onCreate " + width + " " + height);
		}
	}
}
