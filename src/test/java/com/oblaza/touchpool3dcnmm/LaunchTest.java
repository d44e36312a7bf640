/*
 * Checks what a launch leaves behind and the small device and utility calls TouchPool3D exposes.
 * These cover the copied data files, the view hierarchy, the renderer's callback queue and frame
 * pacing, telephony and network facts, link intents and the order number format. Each test starts
 * from the GameTest launch, so the game data already exists unless a test deletes it.
 */
package com.oblaza.touchpool3dcnmm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import com.oblaza.common.HQGameRenderer;
import com.oblaza.common.HQGameView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Launch, game data, renderer, device facts, links, order number. */
public class LaunchTest extends GameTest {

	/** The start: launch the game, then draw as Android's GL thread does. */
	@Test
	public void launchCopiesGameDataAndShowsTheGameView() throws Exception {
		// Launch must have copied both files whole; the expected bytes are the packaged contents.
		assertArrayEquals("res_all.pak placeholder\n".getBytes(), Files.readAllBytes(new File(TouchPool3D.PAKFILE_NAME).toPath()));
		assertArrayEquals("s.mp3 placeholder\n".getBytes(), Files.readAllBytes(new File(TouchPool3D.SOUNDFILE_NAME).toPath()));

		ViewGroup content = activity.findViewById(android.R.id.content);
		// The GL view is the first child of the content frame, and the text field's layout sits
		// above it as the second.
		assertSame(TouchPool3D.mView, content.getChildAt(0));
		assertSame(TouchPool3D.mView, TouchPool3D.mView.m_GameRender.mView);
		assertSame(TouchPool3D.mEditTextLayout, content.getChildAt(1));
		assertSame(TouchPool3D.mEditTextLayout, TouchPool3D.mEditText.getParent());
		// The text field stays hidden until textEditShow asks for it.
		assertEquals(View.GONE, TouchPool3D.mEditTextLayout.getVisibility());
		assertArrayEquals(ANDROID_ID.getBytes(), TouchPool3D.getUDID());
		// No line number is set on this device, which gives an empty string rather than null.
		assertEquals("", TouchPool3D.getPhoneNumber());
		assertTrue(TouchPool3D.isGravitySupport());

		HQGameRenderer renderer = TouchPool3D.mView.m_GameRender;
		// Robolectric runs no GL thread, so the renderer callbacks are called by hand in the order
		// Android uses.
		renderer.onSurfaceCreated(null, null);
		renderer.onSurfaceChanged(null, 800, 480);
		renderer.onDrawFrame(null);
		HQGameView view = TouchPool3D.mView;
		// The native onCreate gets the view's size as laid out at launch.
		assertEquals(Arrays.asList("TouchPool3D.onCreate " + view.getWidth() + " " + view.getHeight(),
				"onSurfaceCreated", "onSurfaceChanged 800 480", "onDrawFrame"), EngineShadow.calls);
	}

	@Test
	public void gameDataIsCopiedOnlyWhenMissingOrOfAnotherSize() throws Exception {
		File pak = new File(TouchPool3D.PAKFILE_NAME);
		// An existing file of the right size is left alone, and the call returns false.
		assertFalse(activity.CheckAndDownLoadFile(pak.getPath()));

		// Zeroed contents of the same length still count as current, so only the size decides.
		Files.write(pak.toPath(), new byte[(int) pak.length()]);
		assertFalse(activity.CheckAndDownLoadFile(pak.getPath()));

		pak.delete();
		// true means a copy was made.
		assertTrue(activity.CheckAndDownLoadFile(pak.getPath()));
		assertEquals("res_all.pak placeholder\n", new String(Files.readAllBytes(pak.toPath())));

		// A name with no packaged source is not created and reports false.
		File missing = new File(SDCARD, "missing.bin");
		assertFalse(activity.CheckAndDownLoadFile(missing.getPath()));
		assertFalse(missing.exists());
	}

	@Test
	public void eachQueuedCallbackReachesTheEngineOnceOnTheNextFrame() {
		HQGameRenderer renderer = TouchPool3D.mView.m_GameRender;
		// Each setter only queues its callback, and nothing reaches the engine until the next
		// frame.
		renderer.SetNeedCallBack_TextEditFinished(7);
		renderer.SetNeedCallBack_PayOrderDirect_PurchaseFinished(1);
		renderer.SetNeedCallBack_Adv_HasPopup();
		assertTrue(EngineShadow.calls.isEmpty());

		long start = System.currentTimeMillis();
		frame();
		// onDrawFrame waits until at least FRAME_TIME has passed, with one millisecond allowed for
		// clock rounding.
		assertTrue(System.currentTimeMillis() - start >= HQGameRenderer.FRAME_TIME - 1);
		// The queued callbacks run once, in the order they were set, ahead of the first draw; the
		// second frame only draws.
		frame();
		assertEquals(Arrays.asList("onTextEditFinished 7", "onPayOrderDirectPurchaseFinished 1", "onAdvHasPopup",
				"onDrawFrame", "onDrawFrame"), EngineShadow.calls);
	}

	@Test
	public void deviceFactsComeFromTelephonyAndNetwork() {
		TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setDeviceId("359881030314356");
		shadowOf(telephony).setLine1Number("13800138000");
		// Built after the telephony values are set so that it sees them; getActivityContext now
		// returns this newer activity.
		TouchPool3D game = Robolectric.buildActivity(TouchPool3D.class).setup().get();

		assertSame(game, TouchPool3D.getActivityContext());
		assertArrayEquals("359881030314356".getBytes(), TouchPool3D.getUDID());
		assertEquals("13800138000", TouchPool3D.getPhoneNumber());
		// Robolectric's default active network counts as connected, and clearing it makes the
		// check false.
		assertTrue(TouchPool3D.isCurrentNetWorkConnect());
		shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(TouchPool3D.isCurrentNetWorkConnect());
		// No CPU frequency is available under test, which gives an empty string.
		assertEquals("", TouchPool3D.getCPUHz());
	}

	@Test
	public void linksOpenInAViewer() {
		// The URL must pass through unchanged as the intent's data.
		TouchPool3D.onClickHyperLink("http://links.example/news");
		Intent link = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("http://links.example/news", link.getDataString());

		TouchPool3D.getFullGame();
		Intent fullGame = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, fullGame.getAction());
		assertEquals(TouchPool3D.GetFullGame_URL, fullGame.getDataString());
	}

	@Test
	public void orderNumberIsDateTimeThenRandomDigits() {
		// Fifteen characters: month, day, hour, minute and second, then a random part. The random
		// part is either 5 digits or a minus sign and 4 digits, as in "0315142530-1234".
		String number = TouchPool3D.aliPay_GetOutTradeNo();
		assertEquals(15, number.length());
		assertTrue(number, number.matches("(0[1-9]|1[0-2])[0-3]\\d[0-2]\\d[0-5]\\d[0-5]\\d-?\\d{4,5}"));
	}
}
