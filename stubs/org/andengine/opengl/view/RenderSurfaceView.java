// Stand-in for AndEngine's RenderSurfaceView: a plain View that hands its touches to the engine; no GL.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.ui.activity.BaseGameActivity;

public class RenderSurfaceView extends View {
	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	/**
	 * The activity argument is ignored and no GL renderer is set, unlike AndEngine's view.
	 */
	public void setRenderer(final Engine pEngine, final BaseGameActivity pRendererListener) {
		setOnTouchListener(pEngine);
	}
}
