/*
 * Handles one step of TMX level loading: from an object's rectangle and type it makes the matching
 * box body in the game scene's physics world, using the scene's fixture definitions.
 */
package com.galberex.tiledmap;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.galberex.scene.GameScene;
import com.jallalio.activity.GameActivity;

import java.util.HashMap;

import org.andengine.extension.physics.box2d.PhysicsFactory;

public class Entities {

    /**
     * Turns one TMX object into a box body of the scene's physics world. TMX gives the top-left
     * corner with y down; the body takes its centre with y up, so y is turned through the level
     * height. "wall" makes a static body, "object" a dynamic one; other types add nothing.
     */
    public static void addEntity(GameActivity activity, GameScene scene, float x, float y, float width, float height,
                                 String type, float levelWidth, float levelHeight, HashMap<String, String> properties) {
        // Example: x 224, y 0, 32 by 32 in an 800-high level gives the centre (240, 784).
        float centerX = x + width * 0.5f;
        float centerY = levelHeight - y - height * 0.5f;
        // A null type throws here, and the check is case-sensitive.
        if (type.equals("wall")) {
            PhysicsFactory.createBoxBody(scene.mPhysicsWorld, centerX, centerY, width, height, BodyType.StaticBody, GameScene.STATIC_FIXTURE_DEF);
        } else if (type.equals("object")) {
            PhysicsFactory.createBoxBody(scene.mPhysicsWorld, centerX, centerY, width, height, BodyType.DynamicBody, GameScene.OBJECT_FIXTURE_DEF);
        }
    }
}
