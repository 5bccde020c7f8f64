/*
 * Checks GameTools' geometry helpers against hand-worked values.
 */
package com.galberex.base;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.math.Vector2;

import org.andengine.entity.Entity;
import org.junit.Test;

public class GameToolsTest {
	private final GameTools tools = new GameTools();

	@Test
	public void distancesAndDecimals() {
		// From (1,1) to (4,5) the legs are 3 and 4, so both distance forms give 5.
		assertEquals(5, tools.DistanceFromOneToOne(1, 1, 4, 5), 1e-6);
		assertEquals(5, tools.getDistance(new Vector2(1, 1), new Vector2(4, 5)), 1e-6);
		assertEquals(3.14f, tools.KeepTwoDecimals(3.14159f), 1e-6);
	}

	@Test
	public void rotationToTheRightAndToTheLeft() {
		assertEquals(-45, tools.rotateFromPointToPoint(0, 0, 1, 1), 1e-4);
		assertEquals(-135, tools.rotateFromPointToPoint(0, 0, -1, 1), 1e-4);
	}

	@Test
	public void topLeftPositionBecomesTheCentre() {
		final Entity entity = new Entity(0, 0, 100, 50);
		tools.TransferPosition(entity);
		assertEquals(50, entity.getX(), 0);
		// In an 800-high frame, y 0 with height 50 becomes the centre 800 - 25 = 775, and x 0 with
		// width 100 becomes 50.
		assertEquals(775, entity.getY(), 0);
	}
}
