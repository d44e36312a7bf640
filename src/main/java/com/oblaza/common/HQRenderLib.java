/*
 * Holds the native entry points the app uses to send lifecycle, drawing, asset, input, sensor,
 * text-edit and purchase events to the HQRenderLib library. All methods are static, so callers
 * need no instance.
 */
package com.oblaza.common;

import android.content.res.AssetManager;

public class HQRenderLib {

	public static native void onAdvHasPopup();
	public static native void onSurfaceCreated();
	public static native void onSurfaceChanged(int nWidth, int nHeight);
	public static native void onDrawFrame();
	public static native void onSetAssetManager(AssetManager assetManager);
	public static native void onTextEditFinished(int nRet);
	public static native void onPayOrderDirectPurchaseFinished(int nRet);
	public static native void onPause();
	public static native void onResume();
	public static native void onExit();
	public static native void onOrientationChanged(float nPitchX, float nRollY, float nAzimuthZ);
	public static native boolean onKeyClick(int nKeyCode, boolean bDown);
	public static native boolean onPointerClick(int nX, int nY, boolean bDown, int nPort);
	public static native boolean onPointerMove(int nX, int nY, boolean bDown, int nPort);

	static {
		// Runs once, on first use of the class, before any native method here can be bound. If the
		// library can't be found, class setup throws and none of these calls work.
		System.loadLibrary("HQRenderLib");
	}
}
