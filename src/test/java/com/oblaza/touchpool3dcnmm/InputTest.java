/*
 * Feeds sensor, key and touch events into the launched TouchPool3D and checks the exact engine
 * calls they cause. touch() builds multi-pointer MotionEvents from id, x, y triples. This lets the
 * tests show that each finger is reported under its pointer id even when its index within the
 * event shifts.
 */
package com.oblaza.touchpool3dcnmm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Tilt, keys and touch reach the engine. */
public class InputTest extends GameTest {

	@Test
	public void tiltReachesTheEngineAsPitchRollAzimuth() {
		SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		Sensor orientation = sensors.getDefaultSensor(Sensor.TYPE_ORIENTATION);
		// Only this orientation event should reach the engine; the accelerometer event sent
		// straight to onSensorChanged must be ignored.
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(orientation, new float[] { 90f, -10f, 25f }).build());
		activity.onSensorChanged(SensorEventBuilder
				.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER), new float[] { 1f, 2f, 3f }).build());

		// Values arrive as azimuth 90, pitch -10 and roll 25, and are passed on reordered as
		// pitch, roll, azimuth.
		assertEquals(Collections.singletonList("onOrientationChanged -10.0 25.0 90.0"), EngineShadow.calls);
	}

	@Test
	public void keysGoToTheEngineExceptCameraAndVolume() {
		// Back goes to the engine as keycode 4, both down and up, and the activity reports it as
		// handled.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
		for (int key : new int[] { KeyEvent.KEYCODE_CAMERA, KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent.KEYCODE_VOLUME_UP }) {
			// Camera and volume keys return false so Android handles them, and they are never
			// forwarded.
			assertFalse(activity.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key)));
			assertFalse(activity.onKeyUp(key, new KeyEvent(KeyEvent.ACTION_UP, key)));
		}
		assertEquals(Arrays.asList("onKeyClick 4 true", "onKeyClick 4 false"), EngineShadow.calls);
	}

	@Test
	public void eachFingerIsReportedWithItsOwnId() {
		int pointerDown = MotionEvent.ACTION_POINTER_DOWN;
		int pointerUp = MotionEvent.ACTION_POINTER_UP;
		int shift = MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		assertTrue(activity.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 10, 10)));
		// The pointer index is packed above ACTION_POINTER_INDEX_SHIFT; here index 1 is the finger
		// with id 1 at 20,20.
		activity.onTouchEvent(touch(pointerDown | 1 << shift, 0, 10, 10, 1, 20, 20));
		activity.onTouchEvent(touch(pointerDown | 2 << shift, 0, 10, 10, 1, 20, 20, 2, 30, 30));
		activity.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 11, 11, 1, 21, 21, 2, 31, 31));
		// A bare ACTION_POINTER_UP has index 0, which lifts id 0 while ids 1 and 2 stay down.
		activity.onTouchEvent(touch(pointerUp, 0, 11, 11, 1, 21, 21, 2, 31, 31));
		// Index 1 now holds id 2 because id 0 is gone, so the lift is reported for id 2 at 31,31,
		// not for id 1.
		activity.onTouchEvent(touch(pointerUp | 1 << shift, 1, 21, 21, 2, 31, 31));
		// The last finger, id 1, lifts with ACTION_UP, and the activity reports the event as
		// handled.
		assertTrue(activity.onTouchEvent(touch(MotionEvent.ACTION_UP, 1, 21, 21)));

		// A single move event reports every pointer it holds, in index order.
		assertEquals(Arrays.asList("onPointerClick 10 10 true 0", "onPointerClick 20 20 true 1",
				"onPointerClick 30 30 true 2", "onPointerMove 11 11 true 0", "onPointerMove 21 21 true 1",
				"onPointerMove 31 31 true 2", "onPointerClick 11 11 false 0", "onPointerClick 31 31 false 2",
				"onPointerClick 21 21 false 1"), EngineShadow.calls);
	}

	@Test
	public void olderDevicesPathLiftsTheLastFingerByItsIndex() {
		// The single pointer sits at index 0 but has id 1, and the expected call reports 1 at
		// 50,60.
		activity.DoEventTouch2_x(touch(MotionEvent.ACTION_UP, 1, 50, 60));

		assertEquals(Collections.singletonList("onPointerClick 50 60 false 1"), EngineShadow.calls);
	}

	/** A touch-screen event; each pointer is given as its id, x and y. */
	private static MotionEvent touch(int action, int... pointers) {
		// Every three ints form one pointer; a trailing partial triple is dropped by the integer
		// division.
		int count = pointers.length / 3;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = pointers[3 * i];
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = pointers[3 * i + 1];
			coords[i].y = pointers[3 * i + 2];
		}
		// Times, meta and button state are zero, precision is 1, and the source is set to touch
		// screen as real finger events carry.
		return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1f, 1f, 0, 0,
				InputDevice.SOURCE_TOUCHSCREEN, 0);
	}
}
