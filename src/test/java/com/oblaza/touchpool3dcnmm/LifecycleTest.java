/*
 * Runs the activity through pause, stop, restart and resume, then the overlay text field and the
 * exit calls. At each step it checks the sensor listener, the analytics session log and the engine
 * calls left behind. Exit ends the process, so ExitTrap turns it into an exception the test can
 * catch.
 */
package com.oblaza.touchpool3dcnmm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.SensorManager;
import android.text.InputFilter;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import exittrap.ExitTrap;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowSensorManager;

/** Pause and resume, the text field, leaving the game. */
public class LifecycleTest extends GameTest {

	@Test
	public void tiltListensOnlyWhileResumedAndTheEngineFollows() {
		ShadowSensorManager sensors = shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE));
		// The activity registers itself as the sensor listener while it is resumed.
		assertTrue(sensors.hasListener(activity));

		controller.pause();
		assertFalse(sensors.hasListener(activity));
		controller.stop();
		// Stop, not pause, ends the analytics session.
		assertEquals("onEndSession", flurryLog().get(flurryLog().size() - 1));

		controller.restart();
		// Restart opens a new session, with the API key following onStartSession in the log.
		assertTrue(flurryLog().get(flurryLog().size() - 1).startsWith("onStartSession"));
		controller.resume();
		assertTrue(sensors.hasListener(activity));
		// Only pause and resume reach the engine; stop and restart do not.
		assertEquals(Arrays.asList("onPause", "onResume"), EngineShadow.calls);
	}

	@Test
	public void textFieldShowsAtItsPlaceAndDoneReportsOnTheNextFrame() {
		// Arguments are show, x, y, width and height; x and y become the layout's padding, and the
		// width fixes both the field's min and max width.
		TouchPool3D.textEditShow(true, 10, 20, 200, 40);
		MyEditText field = TouchPool3D.mEditText;
		assertEquals(View.VISIBLE, TouchPool3D.mEditTextLayout.getVisibility());
		assertEquals(10, TouchPool3D.mEditTextLayout.getPaddingLeft());
		assertEquals(20, TouchPool3D.mEditTextLayout.getPaddingTop());
		assertArrayEquals(new int[] { 200, 200 }, new int[] { field.getMinWidth(), field.getMaxWidth() });
		assertTrue(field.getTransformationMethod() instanceof SingleLineTransformationMethod);
		assertEquals(12, ((InputFilter.LengthFilter) field.getFilters()[0]).getMax());

		// Longer text is cut by the length filter: 16 letters are set and the first 12 read back.
		TouchPool3D.textEditSetText("abcdefghijklmnop");
		assertEquals("abcdefghijkl", TouchPool3D.textEditGetText());

		field.onEditorAction(EditorInfo.IME_ACTION_NEXT);
		// NEXT queues nothing, so this frame only draws.
		frame();
		ShadowInputMethodManager keyboard = shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
		field.requestFocus();
		assertTrue(keyboard.isSoftInputVisible());
		// DONE hides the keyboard and queues result 0, which arrives only with the next frame.
		field.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertFalse(keyboard.isSoftInputVisible());
		frame();
		frame();
		assertEquals(Arrays.asList("onDrawFrame", "onTextEditFinished 0", "onDrawFrame", "onDrawFrame"), EngineShadow.calls);

		TouchPool3D.textEditShow(false, 0, 0, 0, 0);
		assertEquals(View.GONE, TouchPool3D.mEditTextLayout.getVisibility());
	}

	@Test
	public void exitEndsTheSessionAndTheEngineThenTheProcess() {
		// Moves the task back without finishing the activity.
		TouchPool3D.sendAppToBackground();
		assertTrue(shadowOf(activity).isTaskMovedToBack());

		// Installed just around Exit so that System.exit throws Exited instead of stopping the
		// test JVM, and removed in finally whatever happens.
		ExitTrap.install();
		try {
			TouchPool3D.Exit();
			fail("Exit returned");
		} catch (ExitTrap.Exited exited) {
			assertEquals(0, exited.status);
		} finally {
			ExitTrap.uninstall();
		}
		// Before exiting, Exit ends the session, tells the engine to exit once and clears the
		// static view.
		assertEquals("onEndSession", flurryLog().get(flurryLog().size() - 1));
		assertEquals(Collections.singletonList("onExit"), EngineShadow.calls);
		assertNull(TouchPool3D.mView);
	}
}
