// Stand-in for AndEngine's HUD: a Scene laid over the camera; it takes touches before the scene does.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
