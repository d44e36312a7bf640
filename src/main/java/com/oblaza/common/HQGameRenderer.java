/*
 * Drives a GLSurfaceView by passing surface creation, resize and per-frame drawing to the native
 * HQRenderLib entry points. Results that other parts of the app report through the
 * SetNeedCallBack_* methods are parked in static flag and value pairs. The next onDrawFrame
 * delivers them to native code before it draws, so natives are only called from the render thread.
 * Each frame is then padded with a sleep to hold about 30 frames per second. The static fields are
 * shared by every instance.
 */
package com.oblaza.common;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class HQGameRenderer implements GLSurfaceView.Renderer {
	public static final boolean LIMIT_FPS = true;
	public static final int FPS = 30;
	/**
	 * Integer division gives 33 ms per frame, not 33.3.
	 */
	public static final int FRAME_TIME = 1000 / FPS;

	public HQGameView mView = null;
	public RequestListener mListener = null;

	public interface RequestListener {
		public void onCreate(int nWidth, int nHeight);
	}

	public static Context mContext = null;

	public HQGameRenderer(Context context, HQGameView view, RequestListener listener) {
		mContext = context;
		mView = view;
		mListener = listener;

		return;
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		// Taken before the pending callbacks and the draw, so their time counts toward the frame
		// budget.
		long nAfterTime = System.currentTimeMillis();

		// Each pending flag is cleared before its native call, so one result is delivered once
		// even if drawing later fails.
		if (mNeedCallBack_TextEditFinished) {
		    mNeedCallBack_TextEditFinished = false;

		    HQRenderLib.onTextEditFinished(mNeedCallBackReturn_TextEditFinished);
		}

		if (mNeedCallBack_PayOrderDirect_PurchaseFinished) {
		    mNeedCallBack_PayOrderDirect_PurchaseFinished = false;

		    HQRenderLib.onPayOrderDirectPurchaseFinished(mNeedCallBackReturn_PayOrderDirect_PurchaseFinished);
		}

		if (mNeedCallBack_Adv_HasPopup) {
			mNeedCallBack_Adv_HasPopup = false;

		    HQRenderLib.onAdvHasPopup();
		}

		HQRenderLib.onDrawFrame();

		if (LIMIT_FPS) {
			// Example: if the callbacks and the draw took 20 ms, the thread sleeps 33 - 20 = 13
			// ms. A 40 ms frame gives -7, and no sleep happens.
			long nDelayTime = HQGameRenderer.FRAME_TIME - (System.currentTimeMillis() - nAfterTime);

			if (nDelayTime > 0) {
				try {
					Thread.sleep(nDelayTime);
				} catch (Exception e) {
					;
				}
			}
		}

		return;
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int nWidth, int nHeight) {
		HQRenderLib.onSurfaceChanged(nWidth, nHeight);

		return;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// Fallback size is used only when no view was given. Otherwise the view's current size is
		// passed to the listener.
		int nWidth = 800;
		int nHeight = 480;

		if (mView != null) {
			nWidth = mView.getWidth();
			nHeight = mView.getHeight();
		}

		// Native setup runs before the listener's onCreate and before
		// HQRenderLib.onSurfaceCreated, so both see it done.
		RendererInit();

		if (mListener != null) {
			mListener.onCreate(nWidth, nHeight);
		}

		HQRenderLib.onSurfaceCreated();

		return;
	}

	private native void RendererInit();

	public void destroy() {
		// Clears only the static context, which every renderer shares. Native state and the view
		// and listener references are left as they are.
		mContext = null;

		return;
	}

	public static boolean mNeedCallBack_TextEditFinished = false;
	public static int mNeedCallBackReturn_TextEditFinished = 0;
	/**
	 * Stores the value before raising the flag, so onDrawFrame reads this call's value once it
	 * sees the flag set.
	 */
	public void SetNeedCallBack_TextEditFinished(int nRet) {
		mNeedCallBackReturn_TextEditFinished = nRet;

		mNeedCallBack_TextEditFinished = true;

		return;
	}

	public static boolean mNeedCallBack_PayOrderDirect_PurchaseFinished = false;
	public static int mNeedCallBackReturn_PayOrderDirect_PurchaseFinished = 0;
	public void SetNeedCallBack_PayOrderDirect_PurchaseFinished(int nRet) {
		mNeedCallBackReturn_PayOrderDirect_PurchaseFinished = nRet;

		mNeedCallBack_PayOrderDirect_PurchaseFinished = true;

		return;
	}

	public static boolean mNeedCallBack_Adv_HasPopup = false;
	public void SetNeedCallBack_Adv_HasPopup() {
		mNeedCallBack_Adv_HasPopup = true;

		return;
	}
}
