/*
 * Sets up the game's GL surface and forwards its lifecycle to HQRenderLib. The asset manager goes
 * to the native side before the renderer is made and attached. Pause and resume run the view's own
 * step first, then notify the engine.
 */
package com.oblaza.common;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * The game's GL view. It owns the renderer and passes its life (assets, pause, resume, exit) on
 * to the native engine.
 */
public class HQGameView extends GLSurfaceView {
	public HQGameRenderer m_GameRender = null;

	public HQGameView(Context context, HQGameRenderer.RequestListener listener) {
		super(context);

		// Handed over before setRenderer, which starts the GL rendering thread.
		HQRenderLib.onSetAssetManager(context.getAssets());

		m_GameRender = new HQGameRenderer(context, this, listener);
		setRenderer(m_GameRender);

		return;
	}

	@Override
	public void onPause() {
		super.onPause();
		HQRenderLib.onPause();

		return;
	}

	@Override
	public void onResume() {
		super.onResume();
		HQRenderLib.onResume();

		return;
	}

	/**
	 * Android never calls this; the owner must, and the renderer's destroy runs before the
	 * engine's onExit.
	 */
	public void destroy() {
		m_GameRender.destroy();
		HQRenderLib.onExit();

		return;
	}
}
