/*
 * Base class for the game tests. Before each test it points the data files at a fresh location,
 * sets a known ANDROID_ID and an orientation sensor, launches TouchPool3D through Robolectric and
 * clears the engine log. frame() stands in for the GL thread, and flurryLog() reads back what the
 * analytics stub logged. TouchPool3D keeps its state in statics, so tests reach that state through
 * the class.
 */
package com.oblaza.touchpool3dcnmm;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.provider.Settings;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

/** Launches TouchPool3D as Android does, with an orientation sensor and no telephony device id. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { EngineShadow.class, EngineShadow.Game.class })
public abstract class GameTest {
	static final String ANDROID_ID = "android-id-1";
	static final File SDCARD = new File("target/sdcard");

	ActivityController<TouchPool3D> controller;
	TouchPool3D activity;

	@Before
	public void launchGame() {
		TouchPool3D.PAKFILE_NAME = new File(SDCARD, "res_all.pak").getAbsolutePath();
		TouchPool3D.SOUNDFILE_NAME = new File(SDCARD, "s.mp3").getAbsolutePath();
		// Deleting both files makes every launch copy them again from a known empty start.
		new File(TouchPool3D.PAKFILE_NAME).delete();
		new File(TouchPool3D.SOUNDFILE_NAME).delete();

		Context app = RuntimeEnvironment.getApplication();
		// With no telephony device id set, getUDID falls back to this value.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
		shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE))
				.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));

		controller = Robolectric.buildActivity(TouchPool3D.class).setup();
		activity = controller.get();
		frame(); // delivers whatever an earlier test left queued
		// Cleared so each test's expected list starts after launch and after the flushed frame.
		EngineShadow.calls.clear();
	}

	/** One frame, as Android's GL thread draws it. */
	static void frame() {
		// The GL10 argument is null, and the renderer's draw path works without it.
		TouchPool3D.mView.m_GameRender.onDrawFrame(null);
	}

	static List<String> flurryLog() {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FlurryAgent")) {
			messages.add(item.msg);
		}
		return messages;
	}
}
