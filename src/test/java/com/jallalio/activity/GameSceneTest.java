/*
 * Plays whole rounds of the colour-word game through Player and checks GameScene by reading its
 * private fields. The tests cover scoring and the shrinking time bar. They also cover game over by
 * a wrong answer or an empty bar, the sliding board for pause and game over, restart and exit, the
 * interstitial threshold, the level's physics bodies and the best score kept across runs. Each
 * test starts a fresh Player, which first clears the static scores and GameData.
 */
package com.jallalio.activity;

import static com.jallalio.activity.Player.WORDS;
import static com.jallalio.activity.Player.field;
import static com.jallalio.activity.Player.scene;
import static com.jallalio.activity.Player.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.galberex.base.GameData;
import com.galberex.scene.GameScene;
import com.galberex.scene.MainMenuScene;
import com.galberex.tiledmap.Entities;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameSceneTest {

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(GameData.MYPREFS, Context.MODE_PRIVATE);
	}

	/**
	 * Board buttons are children of the board, so the tap point is the board's lower-left corner
	 * plus the button's position inside it.
	 */
	private static void tapBoard(Player player, GameScene scene, String button) {
		final Sprite board = field(scene, "boardMenu");
		final Sprite sprite = field(scene, button);
		player.tap(board.getX() - board.getWidth() / 2 + sprite.getX(), board.getY() - board.getHeight() / 2 + sprite.getY());
	}

	private static float boardY(GameScene scene) {
		return ((Sprite) field(scene, "boardMenu")).getY();
	}

	/** Plays, answers right so many times, then wrong. */
	private static GameScene gameOverAfter(Player player, int rightAnswers) {
		final GameScene scene = player.play();
		for (int i = 0; i < rightAnswers; i++) {
			player.answer(scene, true);
		}
		player.answer(scene, false);
		return scene;
	}

	@Test
	public void playShowsTintedWordBarButtonsAndScores() {
		prefs().edit().putInt("bestscore", 5).commit();
		final GameScene scene = new Player().play();
		final Text word = field(scene, "mColorText");
		assertTrue(WORDS.contains(word.getText().toString()));
		assertFalse(word.getRed() == 1 && word.getGreen() == 1 && word.getBlue() == 1);
		final Sprite bar = ((Sprite[]) field(scene, "mBars"))[(Integer) field(scene, "mCurrentColor")];
		assertEquals(240, bar.getX(), 0);
		assertEquals(312, bar.getY(), 0);
		assertEquals("0", text(scene, "mScoreText"));
		assertEquals("5", text(scene, "mBestScoreText"));
	}

	@Test
	public void rightAnswerScoresAndRefillsTheBar() throws InterruptedException {
		final Player player = new Player();
		final GameScene scene = player.play();
		player.realFrames(20);
		// Twenty frames with real time between them drain the bar below its starting value of
		// 2000.
		assertTrue((Integer) field(scene, "mLaunchTime") < 2000);
		player.answer(scene, true);
		assertEquals("1", text(scene, "mScoreText"));
		assertEquals("1", text(scene, "mBestScoreText"));
		// A right answer refills the bar to the level's full time, which is still 2000 before the
		// tenth answer.
		assertEquals(2000, (int) field(scene, "mLaunchTime"));
		assertTrue(WORDS.contains(text(scene, "mColorText")));
	}

	@Test
	public void timeShrinksEveryTenAnswersDownToItsFloor() {
		final Player player = new Player();
		final GameScene scene = player.play();
		// Every tenth answer takes four fifths of the last time, cut to a whole number: 2000,
		// 1600, 1280, 1024, 819, 655, 524, then 524 again as the floor.
		final int[] levels = { 1600, 1280, 1024, 819, 655, 524, 524 };
		for (int answer = 1; answer <= 70; answer++) {
			player.answer(scene, true);
			assertEquals(answer, GameScene.mScore);
			// Answer 25 reads levels[1] = 1280, and answer 70 reads levels[6] = 524.
			assertEquals(answer < 10 ? 2000 : levels[answer / 10 - 1], (int) field(scene, "mLevelLaunchTime"));
		}
	}

	@Test
	public void wrongAnswerEndsTheGameAndSavesABeatenBest() {
		final Player player = new Player();
		final GameScene scene = gameOverAfter(player, 1);
		assertTrue((Boolean) field(scene, "isover"));
		// 1100 ms gives the board time to finish sliding in to y 320.
		player.frames(1100);
		assertEquals(320, boardY(scene), 0);
		assertTrue(((Sprite) field(scene, "mGameOverText")).isVisible());
		assertEquals("1", text(scene, "mScoreTextMenu"));
		assertEquals("1", text(scene, "mTopScoreTextMenu"));
		// The score of 1 beats the absent best of 0, so it is saved.
		assertEquals(1, prefs().getInt("bestscore", 0));
	}

	@Test
	public void lowerScoreKeepsTheStoredBest() {
		prefs().edit().putInt("bestscore", 3).commit();
		final Player player = new Player();
		final GameScene scene = gameOverAfter(player, 1);
		assertEquals("3", text(scene, "mTopScoreTextMenu"));
		// A final score of 1 is below the stored 3, so both the shown best and the stored value
		// stay 3.
		assertEquals(3, prefs().getInt("bestscore", 0));
	}

	@Test
	public void emptyBarEndsTheGame() throws InterruptedException {
		final Player player = new Player();
		final GameScene scene = player.play();
		// Runs real frames until game over, capped at 600 so that a bar that never empties fails
		// the test instead of hanging it.
		for (int i = 0; i < 600 && !(Boolean) field(scene, "isover"); i++) {
			player.realFrames(1);
		}
		assertTrue((Boolean) field(scene, "isover"));
		// The bar stops at exactly 0, not below it.
		assertEquals(0, (int) field(scene, "mLaunchTime"));
		player.frames(1100);
		assertEquals(320, boardY(scene), 0);
	}

	@Test
	public void backKeyTogglesThePauseBoardUntilGameOver() throws InterruptedException {
		final Player player = new Player();
		final GameScene scene = player.play();
		// Back during play brings the board in without the game-over label.
		player.back();
		player.frames(1100);
		assertEquals(320, boardY(scene), 0);
		assertFalse(((Sprite) field(scene, "mGameOverText")).isVisible());
		final int launchTime = field(scene, "mLaunchTime");
		// While the game is paused, real frames leave the bar untouched.
		player.realFrames(10);
		assertEquals(launchTime, (int) field(scene, "mLaunchTime"));
		player.back();
		player.frames(1100);
		// A second back slides the board away to below y 0.
		assertTrue(boardY(scene) < 0);
		player.answer(scene, false);
		player.frames(1100);
		// After game over, back brings the board in again and the game scene stays current.
		player.back();
		player.frames(1100);
		assertEquals(320, boardY(scene), 0);
		assertTrue(scene == scene());
	}

	@Test
	public void boardRestartsAndReturnsToTheMenu() {
		final Player player = new Player();
		final GameScene scene = gameOverAfter(player, 1);
		player.frames(1100);
		// Restart builds a new GameScene and resets the static score to 0.
		tapBoard(player, scene, "restartMenu");
		final GameScene restarted = (GameScene) scene();
		assertNotSame(scene, restarted);
		assertEquals("0", text(restarted, "mScoreText"));
		assertEquals(0, GameScene.mScore);
		// Pausing brings the board back so that its exit button can be tapped.
		player.back();
		player.frames(1100);
		tapBoard(player, restarted, "exitMenu");
		assertTrue(scene() instanceof MainMenuScene);
		// 240, 480 is the menu's Play button.
		player.tap(240, 480);
		assertTrue(scene() instanceof GameScene);
	}

	@Test
	public void interstitialShowsOneSecondAfterAGameOverOfTwenty() {
		final Player player = new Player();
		gameOverAfter(player, 20);
		final InterstitialAd ad = field(player.activity, "interstitialAd");
		// After a game over at 20, the ad has not shown by 900 ms and has shown by 1200 ms.
		player.frames(900);
		assertEquals(0, (int) field(ad, "mShowCount"));
		player.frames(300);
		assertEquals(1, (int) field(ad, "mShowCount"));
	}

	@Test
	public void noInterstitialBelowTwenty() {
		final Player player = new Player();
		// 19 right answers fall one short of the 20 needed.
		gameOverAfter(player, 19);
		final InterstitialAd ad = field(player.activity, "interstitialAd");
		player.frames(1200);
		assertEquals(0, (int) field(ad, "mShowCount"));
	}

	@Test
	public void levelObjectsBecomeBodiesOfTheSteppingWorld() {
		final Player player = new Player();
		final GameScene scene = player.play();
		final World world = field(scene.mPhysicsWorld, "mWorld");
		final Array<Body> bodies = new Array<Body>();
		world.getBodies(bodies);
		// The level brings three static walls. The lowest centre lies 0.5 m up, which is 16 px at
		// 32 px per metre.
		assertEquals(3, bodies.size);
		float floorY = 99;
		for (Body body : bodies) {
			assertEquals(BodyType.StaticBody, body.getType());
			floorY = Math.min(floorY, body.getPosition().y);
		}
		assertEquals(0.5f, floorY, 1e-4);
		final HashMap<String, String> properties = new HashMap<String, String>();
		// An unknown type such as "decor" adds no body.
		Entities.addEntity(player.activity, scene, 224, 0, 32, 32, "decor", 480, 800, properties);
		assertEquals(3, world.getBodyCount());
		Entities.addEntity(player.activity, scene, 224, 0, 32, 32, "object", 480, 800, properties);
		world.getBodies(bodies);
		Body box = null;
		for (Body body : bodies) {
			if (body.getType() == BodyType.DynamicBody)
				box = body;
		}
		// The centre y is 800 - 0 - 16 = 784 px, which is 24.5 m at 32 px per metre.
		assertEquals(24.5f, box.getPosition().y, 1e-4);
		player.frames(500);
		// Half a second of stepping lets gravity pull the dynamic box down.
		assertTrue(box.getPosition().y < 24);
	}

	@Test
	public void bestScoreIsShownInTheNextRun() {
		// The next Player clears the in-memory scores, so the 2 can only come from the stored
		// preferences.
		gameOverAfter(new Player(), 2);
		final GameScene scene = new Player().play();
		assertEquals("2", text(scene, "mBestScoreText"));
	}
}
