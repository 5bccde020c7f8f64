/*
 * Runs a timed colour-matching round: a coloured bar and a colour word are shown, and the player
 * presses the yes button when the word names the bar's colour and the no button otherwise.
 * createScene builds everything in a fixed order: state reset, layers, background, a physics world
 * filled from a TMX map's objects, the HUD with its slide-in board, the colour bars, the two
 * buttons, and finally a per-frame handler that drains the remaining time. A correct press scores,
 * deals a new colour and pauses the drain for 0.15 seconds. A wrong press or an empty timer ends
 * the round and slides the board in. The flags isover, ismenushowed and isUpdateTimeReady are
 * shared by the buttons, the frame handler and the menu code, and gate both presses and drain
 * steps.
 */
package com.galberex.scene;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.galberex.base.BaseScene;
import com.galberex.base.GameData;
import com.galberex.manager.ResourcesManager;
import com.galberex.manager.SFXManager;
import com.galberex.manager.SceneManager;
import com.galberex.tiledmap.Entities;

import java.util.HashMap;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.debugdraw.DebugRenderer;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXLoader;
import org.andengine.extension.tmx.TMXObject;
import org.andengine.extension.tmx.TMXObjectGroup;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseStrongOut;

@SuppressWarnings("deprecation")
public class GameScene extends BaseScene implements IOnSceneTouchListener,
		IOnAreaTouchListener {
	private ParallaxBackground2d mBackground;
	private static final short WALL = 0x0001;
	private static final short OBJECT = 0x0002;
	/**
	 * Both category bits together; the two fixture defs below use this as their mask, so walls and
	 * objects collide with each other and among themselves.
	 */
	private static final short MASK = OBJECT | WALL;
	public static final FixtureDef STATIC_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(10, 0.4f, 0.3f, false, WALL, MASK, (short) 0);
	public static final FixtureDef OBJECT_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(2, 0.4f, 0.3f, false, OBJECT, MASK, (short) 0);
	/**
	 * Uses PhysicsFactory's default filter rather than the WALL and OBJECT categories.
	 */
	public static final FixtureDef OBJECT_BODY_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(1, 0.4f, 0.5f, false);
	private TMXTiledMap mTMXTiledMap;
	public FixedStepPhysicsWorld mPhysicsWorld;
	private HUD hud;
	private int mChapter = 0;
	private int mLevel = 0;
	private AnimatedSprite mCommonText, mBar, mBtnYes, mBtnNo;
	private Text mScoreText, mBestScoreText;
	private Sprite mGameOverText;
	/**
	 * Static, so the value is shared across scene instances and readable from other classes; init
	 * sets it back to 0 for each new scene.
	 */
	public static int mScore;
	public static int mBestScore;
	private Random mRandom;
	private Sprite boardMenu, restartMenu, exitMenu;
	/**
	 * Only init clears isover; after GameOver a restart goes through resetGame, which loads a new
	 * game scene.
	 */
	private boolean isover, ismenushowed;
	private Entity firstlayer;
	private Entity lastlayer;
	private float camcenterX;
	private float camcenterY;
	private ContactListener mContactListener;
	/**
	 * Timestamp of the last drain step, refreshed by the frame handler after each step.
	 */
	public long mUpdateTime;
	/**
	 * Remaining time; updateTime takes 10 from it per drain step and resetTime refills it from
	 * mLevelLaunchTime.
	 */
	private int mLaunchTime;
	private int mLevelLaunchTime;
	private float mBarScaleY;
	/**
	 * Indexed by the ColorType constants below; changeBarColor keeps only the current colour's
	 * sprite on screen.
	 */
	private Sprite[] mBars;
	/**
	 * mCurrentColor is the bar colour and the word's tint; mCurrentTextColor is the colour the
	 * word names. Yes is the right answer exactly when they are equal.
	 */
	private int mCurrentColor, mCurrentTextColor;
	private int ColorTypeCount;
	private Text mColorText;
	private final int ColorTypeGrey = 0;
	private final int ColorTypeRed = 1;
	private final int ColorTypeGreen = 2;
	private final int ColorTypeBlue = 3;
	private final int ColorTypePurple = 4;
	private final int ColorTypeYellow = 5;
	private final int ColorTypePink = 6;
	/**
	 * Cleared by a correct press and set again by resetTime's 0.15 second timer, so the bar does
	 * not drain while the next colour is dealt.
	 */
	private boolean isUpdateTimeReady;
	private Text mScoreTextMenu;
	private Text mTopScoreTextMenu;

	/**
	 * Must run before initBars and the first launchColor, which read ColorTypeCount and mRandom.
	 * With 2000 and 10 taken per drain step, the first colour lasts 200 steps.
	 */
	@SuppressWarnings("deprecation")
	private void init() {
		isover = false;
		ismenushowed = false;
		mRandom = new Random();
		mLevelLaunchTime = 2000;
		mLaunchTime = mLevelLaunchTime;
		ColorTypeCount = 7;
		mScore = 0;
		// mBestScore stays at this stored value for the whole round; addScore and GameOver only
		// display the higher of it and mScore.
		mBestScore = GameData.getInstance().bestscore;
		mBarScaleY = 1;
		isUpdateTimeReady = true;
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return null;
	}

	@Override
	public void disposeScene() {
		// The world is removed from both the engine's and the scene's update handlers so that no
		// step runs on a disposed world. Connectors are cleared before dispose.
		if (mPhysicsWorld != null) {
			// de-register the physicsEngine from the step clock
			resourcesManager.engine.unregisterUpdateHandler(mPhysicsWorld);
			unregisterUpdateHandler(mPhysicsWorld);

			// clear all physicConnector(s) by hand
			mPhysicsWorld.clearPhysicsConnectors();

			mPhysicsWorld.dispose();

			// Setting the field to null makes a second call skip this block.
			this.mPhysicsWorld = null;
		}

		this.detachChildren();
		this.clearEntityModifiers();
		this.clearUpdateHandlers();
		this.clearTouchAreas();
		this.dispose();
		System.gc();
	}

	@Override
	public void onBackKeyPressed() {
		// After game over the back key does nothing, so the game-over board stays up; otherwise it
		// toggles the pause board.
		if (!isover)
			if (ismenushowed)
				hideMenu();
			else
				showMenu();
	}

	private void exitGameScene() {
		ResourcesManager.getInstance().activity.savePreferences();
		// The HUD remains set on the shared camera, so it is moved off screen rather than
		// detached.
		hud.setPosition(-1000, -1000);
		resourcesManager.camera.setChaseEntity(null);
		// Restores the centre saved at the start of createScene before the menu scene takes over.
		resourcesManager.camera.setCenter(camcenterX, camcenterY);
		SceneManager.getInstance().createMenuFromGameScene(engine);
	}

	/**
	 * Everything here hangs off the HUD, so it stays fixed to the camera. The board holds the exit
	 * and restart buttons and the game-over panel, and starts hidden.
	 */
	private void createHUD() {
		hud = new HUD();
		mCommonText = new AnimatedSprite(240, 588, ResourcesManager
				.getInstance().mCommonTextureRegion, vbom);
		mCommonText.animate(100);
		hud.attachChild(mCommonText);

		mScoreText = new Text(96, 492, ResourcesManager.getInstance().font, ""
				+ mScore, 20, vbom);
		hud.attachChild(mScoreText);
		mBestScoreText = new Text(384, 492, ResourcesManager.getInstance().font,
				"" + mBestScore, 20, vbom);
		hud.attachChild(mBestScoreText);

		boardMenu = new Sprite(0, 0, ResourcesManager.getInstance().mBoardMenu,
				vbom);
		// With centre anchoring and y pointing up, y = -height/2 places the board's top edge at
		// the screen bottom, out of view until showMenu slides it in.
		boardMenu.setPosition(boardMenu.getWidth() * 0.5f,
				-boardMenu.getHeight() * 0.5f);
		hud.attachChild(boardMenu);

		// The click sound and enlargement happen on touch down, and the action happens on touch
		// up. Returning true consumes the touch.
		exitMenu = new Sprite(0, 0, ResourcesManager.getInstance().mExitMenu,
				vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					SFXManager.playClick(1, 1);
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1);
					hideMenu();
					// hideMenu runs first so the pause flags are reset before the scene switch.
					exitGameScene();
				}
				return true;
			}
		};
		exitMenu.setPosition(boardMenu.getWidth() * 0.3f,
				boardMenu.getHeight() * 0.25f);
		hud.registerTouchArea(exitMenu);
		boardMenu.attachChild(exitMenu);

		restartMenu = new Sprite(0, 0,
				ResourcesManager.getInstance().mRestartMenu, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					SFXManager.playClick(1, 1);
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1);
					// A restart replaces the whole scene; see resetGame.
					resetGame();
				}
				return true;
			}
		};
		restartMenu.setPosition(boardMenu.getWidth() * 0.7f,
				boardMenu.getHeight() * 0.25f);
		hud.registerTouchArea(restartMenu);
		boardMenu.attachChild(restartMenu);

		mGameOverText = new Sprite(0, 0, ResourcesManager.getInstance().mGameoverRegion, vbom);
		mGameOverText.setPosition(boardMenu.getWidth() * 0.5f,
				boardMenu.getHeight() * 0.7f);
		// showMenu decides visibility: the panel shows only when the round is over.
		mGameOverText.setVisible(false);
		boardMenu.attachChild(mGameOverText);

		mScoreTextMenu = new Text(0, 0, ResourcesManager.getInstance().font, "",
				30, vbom);
		mScoreTextMenu.setPosition(mGameOverText.getWidth() * 0.535f,
				mGameOverText.getHeight() * 0.7f);
		// Anchor x 0 pins the text's left edge, so longer numbers grow to the right instead of
		// spreading both ways.
		mScoreTextMenu.setAnchorCenterX(0);
		mGameOverText.attachChild(mScoreTextMenu);

		mTopScoreTextMenu = new Text(0, 0, ResourcesManager.getInstance().font,
				"", 30, vbom);
		mTopScoreTextMenu.setPosition(mGameOverText.getWidth() * 0.6f,
				mGameOverText.getHeight() * 0.5f);
		mTopScoreTextMenu.setAnchorCenterX(0);
		mGameOverText.attachChild(mTopScoreTextMenu);

		resourcesManager.camera.setHUD(hud);
	}

	@Override
	public void createScene() {
		// init must run first. initBars must come before the first launchColor, because
		// changeBarColor reads mBar and mBars.
		init();
		firstlayer = new Entity();
		attachChild(firstlayer);

		lastlayer = new Entity();
		attachChild(lastlayer);

		camcenterX = resourcesManager.camera.getCenterX();
		camcenterY = resourcesManager.camera.getCenterY();

		createBackground();

		// Fixed 60 steps per second, gravity of -19.6133 along y, 8 velocity and 3 position
		// iterations.
		mPhysicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0,
				-19.6133f), false, 8, 3);

		mChapter = 1;
		mLevel = 1;

		try {
			final TMXLoader tmxLoader = new TMXLoader(
					this.activity.getAssets(), this.engine.getTextureManager(),
					this.vbom);
			// Chapter and level are both set to 1 just above, so this loads
			// tmx/Chapter1/Level1.tmx.
			this.mTMXTiledMap = tmxLoader.loadFromAsset("tmx/Chapter"
					+ mChapter + "/Level" + mLevel + ".tmx");
		} catch (final TMXLoadException tmxle) {
		}

		float mLevelWidth = 0;
		float mLevelHeight = 0;

		// The first layer's size becomes the level size passed to Entities. Each layer is moved
		// from the map onto this scene.
		for (TMXLayer tmxLayer : this.mTMXTiledMap.getTMXLayers()) {
			if (mLevelWidth == 0 && mLevelHeight == 0) {
				mLevelWidth = tmxLayer.getWidth();
				mLevelHeight = tmxLayer.getHeight();
			}
			tmxLayer.detachSelf();
			this.attachChild(tmxLayer);
			tmxLayer.setZIndex(8);
		}

		for (final TMXObjectGroup group : mTMXTiledMap.getTMXObjectGroups()) {
			for (TMXObject object : group.getTMXObjects()) {
				String type = "";
				// The group's first property value is the default type for every object in it.
				if (group.getTMXObjectGroupProperties().size() > 0)
					type = group.getTMXObjectGroupProperties().get(0).getValue();

				HashMap<String, String> properties = new HashMap<String, String>();
				int size = object.getTMXObjectProperties().size();
				for (int i = 0; i < size; i++) {
					properties.put(object.getTMXObjectProperties().get(i)
							.getName(), object.getTMXObjectProperties().get(i)
							.getValue());
				}

				// an object's own "type" property overrides the group type
				if (properties.containsKey("type"))
					type = properties.get("type");

				// Each map object goes to Entities with this scene, its rectangle, its resolved
				// type, the level size and its own properties.
				Entities.addEntity(
						ResourcesManager.getInstance().activity,
						this,
						object.getX(), object.getY(),
						object.getWidth(),
						object.getHeight(), type, mLevelWidth,
						mLevelHeight, properties);
			}
		}

		// The bounds equal one screen, so the camera cannot scroll beyond it.
		resourcesManager.camera.setBounds(0, 0, ResourcesManager.CAMERA_WIDTH,
				ResourcesManager.CAMERA_HEIGHT);
		resourcesManager.camera.setBoundsEnabled(true);

		createHUD();

		setOnSceneTouchListener(this);
		setOnAreaTouchListener(this);

		registerUpdateHandler(mPhysicsWorld);

		if (resourcesManager.activity.DEBUG) {
			final DebugRenderer debugdraw = new DebugRenderer(mPhysicsWorld,
					vbom);
			this.attachChild(debugdraw);
		}

		mContactListener = new WorldContact(
				resourcesManager.activity);
		mPhysicsWorld.setContactListener(mContactListener);
		mUpdateTime = System.currentTimeMillis();

		initBars();

		mBtnYes = new AnimatedSprite(374.4f, 96, ResourcesManager
				.getInstance().mBtnYesRegion, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Input is ignored while the round is over or the board is up. The answer is
				// judged on touch down, and touch up only restores the button frame.
				if (!isover && !ismenushowed) {
					if (pSceneTouchEvent.isActionDown()) {
						setCurrentTileIndex(1);
						if (mCurrentColor == mCurrentTextColor) {
							isUpdateTimeReady = false;
							SFXManager.playYes(1, 0.4f);
							// mBar plays two frames, 150 ms then 50 ms, once, as feedback for a
							// correct answer.
							mBar.animate(new long[] { 150, 50 }, false);
							launchColor(mRandom.nextInt(ColorTypeCount));
							addScore();
							resetTime();
						} else
							GameOver();
					}
					if (pSceneTouchEvent.isActionUp()) {
						setCurrentTileIndex(0);
					}
				}
				return true;
			}
		};
		mBtnYes.setCurrentTileIndex(0);
		registerTouchArea(mBtnYes);
		getFirstChild().attachChild(mBtnYes);

		mBtnNo = new AnimatedSprite(105.6f, 96, ResourcesManager
				.getInstance().mBtnNoRegion, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (!isover && !ismenushowed) {
					if (pSceneTouchEvent.isActionDown()) {
						setCurrentTileIndex(1);
						// The mirror of the yes button: this one is correct when the word and the
						// bar colour differ.
						if (mCurrentColor != mCurrentTextColor) {
							isUpdateTimeReady = false;
							SFXManager.playYes(1, 0.5f);
							mBar.animate(new long[] { 150, 50 }, false);
							launchColor(mRandom.nextInt(ColorTypeCount));
							addScore();
							resetTime();
						} else
							GameOver();
					}
					if (pSceneTouchEvent.isActionUp()) {
						setCurrentTileIndex(0);
					}
				}
				return true;
			}
		};
		mBtnNo.setCurrentTileIndex(0);
		registerTouchArea(mBtnNo);
		getFirstChild().attachChild(mBtnNo);

		launchColor(mRandom.nextInt(ColorTypeCount));

		// Drains time only while playing, not paused, and not inside the 0.15 second gap after an
		// answer.
		registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (!isover && !ismenushowed && isUpdateTimeReady) {
					if (System.currentTimeMillis() - mUpdateTime >= 0.1f) {
						// updateTime runs before updateBar, so the bar shows the value after
						// subtraction, including 0 on timeout.
						updateTime();
						updateBar();
						mUpdateTime = System.currentTimeMillis();
					}
				}
			}
		});
	}

	/**
	 * Best-score text shows the higher value without changing mBestScore. For example, with a best
	 * of 12, reaching 13 shows 13 in both texts.
	 */
	private void addScore() {
		mScore += 1;
		mScoreText.setText("" + mScore);
		if (mScore > mBestScore) {
			mBestScoreText.setText("" + mScore);
		}
		else{
			mBestScoreText.setText("" + mBestScore);
		}
	}

	/**
	 * Called after addScore, so mScore is already the new score. mLevelLaunchTime goes 2000, 1600
	 * at 10, 1280 at 20, 1024 at 30, 819 at 40, 655 at 50 and 524 at 60; since 524 < 625, it stays
	 * there.
	 */
	private void resetTime() {
		// every 10 points the available time shrinks, down to a lower bound
		if (mScore % 10 == 0 && mLevelLaunchTime >= 625)
			mLevelLaunchTime = (int) (mLevelLaunchTime * 0.8f);
		mLaunchTime = mLevelLaunchTime;
		// A one-shot timer that unregisters itself. It is registered on the scene, so it also
		// waits while the scene ignores updates.
		registerUpdateHandler(new TimerHandler(0.15f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				unregisterUpdateHandler(pTimerHandler);
				isUpdateTimeReady = true;
			}
		}));
	}

	/**
	 * Clamps at 0 and ends the round. GameOver sets isover, which stops the frame handler from
	 * calling this again.
	 */
	private void updateTime() {
		mLaunchTime -= 10;
		if (mLaunchTime <= 0) {
			mLaunchTime = 0;
			GameOver();
		}
	}

	private void updateBar() {
		// Cast to float so the division keeps its fraction: 1500 of 2000 gives 0.75, where integer
		// division would give 0.
		mBarScaleY = (float) mLaunchTime / mLevelLaunchTime;
		mBars[mCurrentColor].setScaleY(mBarScaleY);
	}

	/**
	 * Creates seven bar sprites parked at -1000, -1000, off screen, in ColorType order, so
	 * ColorTypeCount must match the array slots.
	 */
	private void initBars() {
		mColorText = new Text(240, 492, ResourcesManager.getInstance().font2,
				"", 10, vbom);
		getFirstChild().attachChild(mColorText);
		mBars = new Sprite[ColorTypeCount];
		mBars[ColorTypeGrey] = new Sprite(-1000, -1000, ResourcesManager
				.getInstance().mBarGreyRegion, vbom);
		mBars[ColorTypeRed] = new Sprite(-1000, -1000, ResourcesManager
				.getInstance().mBarRedRegion, vbom);
		mBars[ColorTypeGreen] = new Sprite(-1000, -1000, ResourcesManager
				.getInstance().mBarGreenRegion, vbom);
		mBars[ColorTypeBlue] = new Sprite(-1000, -1000, ResourcesManager
				.getInstance().mBarBlueRegion, vbom);
		mBars[ColorTypePurple] = new Sprite(-1000, -1000, ResourcesManager
				.getInstance().mBarPurpleRegion, vbom);
		mBars[ColorTypeYellow] = new Sprite(-1000, -1000, ResourcesManager
				.getInstance().mBarYellowRegion, vbom);
		mBars[ColorTypePink] = new Sprite(-1000, -1000, ResourcesManager
				.getInstance().mBarPinkRegion, vbom);
		for (int i = 0; i < mBars.length; i++) {
			// Scale centre y 0 keeps the bar's local y 0 edge fixed as updateBar shrinks it.
			mBars[i].setScaleCenterY(0);
			getFirstChild().attachChild(mBars[i]);
		}
		mBar = new AnimatedSprite(240, 312, ResourcesManager.getInstance().mBarRegion, vbom);
		mBar.setCurrentTileIndex(1);
		// mBar goes under the scene's most recently attached child at this point, which follows
		// the map layers and any debug renderer.
		getLastChild().attachChild(mBar);
	}

	/**
	 * Starts with a matching word: both colours are set to colorType, the bar moves into place,
	 * and the word gets that colour's tint and name.
	 */
	private void launchColor(int colorType) {
		mCurrentColor = colorType;
		mCurrentTextColor = colorType;
		changeBarColor(colorType);
		// The default branch covers grey (0) and any value outside 1 to 6.
		switch (colorType) {
		case ColorTypeRed:
			mColorText.setColor(0.972549f, 0.24313726f, 0.1882353f);
			mColorText.setText("RED");
			break;
		case ColorTypeGreen:
			mColorText.setColor(0.15294118f, 0.654902f, 0.3254902f);
			mColorText.setText("GREEN");
			break;
		case ColorTypeBlue:
			mColorText.setColor(0.19607843f, 0.64705884f, 0.89411765f);
			mColorText.setText("BLUE");
			break;
		case ColorTypePurple:
			mColorText.setColor(0.5372549f, 0.32156864f, 0.93333334f);
			mColorText.setText("PURPLE");
			break;
		case ColorTypeYellow:
			mColorText.setColor(0.9490196f, 0.8901961f, 0.1254902f);
			mColorText.setText("YELLOW");
			break;
		case ColorTypePink:
			mColorText.setColor(0.9647059f, 0.39607844f, 0.53333336f);
			mColorText.setText("PINK");
			break;
		default:
			mColorText.setColor(0.40392157f, 0.40392157f, 0.40392157f);
			mColorText.setText("GREY");
			break;
		}
		
		// half of the time the word names a different color than its tint
		if (mRandom.nextInt(2) == 0)
			changeText(mRandom.nextInt(ColorTypeCount));
	}

	/**
	 * Moves the chosen bar onto mBar's position and parks all others off screen. mBar must already
	 * exist.
	 */
	private void changeBarColor(int colorType) {
		for (int i = 0; i < mBars.length; i++) {
			if (i == colorType)
				mBars[i].setPosition(mBar.getX(), mBar.getY());
			else
				mBars[i].setPosition(-1000, -1000);
		}
	}

	/**
	 * Changes only the word and mCurrentTextColor; the tint set in launchColor still shows the bar
	 * colour.
	 */
	private void changeText(int pcolortype) {
		mCurrentTextColor = pcolortype;
		switch (pcolortype) {
		case ColorTypeRed:
			mColorText.setText("RED");
			break;
		case ColorTypeGreen:
			mColorText.setText("GREEN");
			break;
		case ColorTypeBlue:
			mColorText.setText("BLUE");
			break;
		case ColorTypePurple:
			mColorText.setText("PURPLE");
			break;
		case ColorTypeYellow:
			mColorText.setText("YELLOW");
			break;
		case ColorTypePink:
			mColorText.setText("PINK");
			break;
		default:
			mColorText.setText("GREY");
			break;
		}
	}

	@Override
	public boolean onSceneTouchEvent(Scene scene, TouchEvent touchEvent) {
		// Consumes every touch on the scene background.
		return true;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		return false;
	}

	private void createBackground() {
		// One background sprite centred at 240, 400, with zero for all parallax values.
		mBackground = new ParallaxBackground2d(0, 0, 0);
		mBackground
				.attachParallaxEntity(new ParallaxBackground2d.ParallaxBackground2dEntity(
						0.0f,
						0.0f,
						new Sprite(
								240,
								400,
								resourcesManager.mGameBackgroundRegion,
								vbom),
								false, false, true));
		setBackground(mBackground);
	}

	/**
	 * isover is set before showMenu so the game-over panel becomes visible.
	 */
	public void GameOver() {
		resourcesManager.activity.savePreferences();
		isover = true;
		SFXManager.playNo(1, 0.3f);
		showMenu();
		if (mScore > mBestScore) {
			mTopScoreTextMenu.setText("" + mScore);
			resourcesManager.activity.savePreferences();
		} else
			mTopScoreTextMenu.setText("" + mBestScore);
		mScoreTextMenu.setText("" + mScore);
		// Registered on the engine, not the scene, because showMenu makes the scene ignore updates
		// and a scene timer would never fire. After 1 second, an interstitial is shown only for
		// scores of 20 or more.
		resourcesManager.engine.registerUpdateHandler(new TimerHandler(1,
				new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						if (mScore >= 20)
							ResourcesManager.getInstance().activity
									.showInterstitialAds();
						resourcesManager.engine
								.unregisterUpdateHandler(pTimerHandler);
					}
				}));
	}

	public void resetGame() {
		resourcesManager.activity.savePreferences();
		// The new scene's init resets score, timing and flags; only the static best score is read
		// again from GameData.
		SceneManager.getInstance().loadGameScene(engine);
	}
	
	private void showMenu() {
		ismenushowed = true;
		// Stops the scene's update handlers: the physics world, the time drain and any pending
		// resetTime timer. The board lives on the HUD, so its slide still runs.
		setIgnoreUpdate(true);
		if (isover)
			mGameOverText.setVisible(true);
		else
			mGameOverText.setVisible(false);
		boardMenu.clearEntityModifiers();
		// Slides the board from just below the screen up to y 320 over 1 second with a bounce,
		// replacing any slide still running.
		boardMenu.registerEntityModifier(new MoveModifier(1, 240,
				-boardMenu.getHeight() * 0.5f, 240,
				320, EaseBounceOut.getInstance()));
	}
	
	private void hideMenu() {
		ismenushowed = false;
		setIgnoreUpdate(false);
		boardMenu.clearEntityModifiers();
		// The slide always starts from y 320, even if the board is still mid-way through an
		// earlier slide.
		boardMenu.registerEntityModifier(new MoveModifier(1, 240,
				320, 240, boardMenu.getHeight() * -0.5f,
				EaseStrongOut.getInstance()));
	}
}
