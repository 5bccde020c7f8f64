// Stand-in for AndEngine's DebugRenderer: a plain Entity, since nothing is drawn.
package org.andengine.extension.debugdraw;

import org.andengine.entity.Entity;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DebugRenderer extends Entity {
	public DebugRenderer(final PhysicsWorld pPhysicsWorld, final VertexBufferObjectManager pVertexBufferObjectManager) {
	}
}
