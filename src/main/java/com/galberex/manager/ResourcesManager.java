/*
 * Singleton that holds the engine, activity, camera and context references and the texture regions
 * and fonts the scenes draw with. prepareManager must run first, since every loader reads
 * activity. Menu assets load through loadMenuResources, game assets through loadGameResources and
 * the splash image separately; each group creates its regions, builds its atlases to pack them,
 * then loads them to the GPU. The game and menu unload methods release atlases but keep the region
 * fields.
 */
package com.galberex.manager;

import android.content.Context;
import android.graphics.Color;

import com.jallalio.activity.GameActivity;
import com.jallalio.activity.ShakeCamera;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager {
    // ===========================================================
    // Constants
    // ===========================================================

    public static final int CAMERA_WIDTH = 480;
    public static final int CAMERA_HEIGHT = 800;

    // ===========================================================
    // Fields
    // ===========================================================

    // 管理的资源文件
    public ITextureRegion menu_background_region;// 菜单背景
    /**
     * Cut into two side-by-side tiles by the 2, 1 arguments in loadMenuGraphics.
     */
    public ITiledTextureRegion soundMenuRegion;  // 菜单音乐按钮
    public ITextureRegion mGameBackgroundRegion; // 游戏背景
    public ITextureRegion mBarGreyRegion;
    public ITextureRegion mBarRedRegion;
    public ITextureRegion mBarGreenRegion;
    public ITextureRegion mBarBlueRegion;
    public ITextureRegion mBarPurpleRegion;
    public ITextureRegion mBarYellowRegion;
    public ITextureRegion mPlayButtonRegion;
    public ITextureRegion mExitMenu;
    public ITextureRegion mExitButtonRegion;
    public ITextureRegion mGameoverRegion;
    public ITextureRegion mBarPinkRegion;
    public ITextureRegion mBoardMenu;
    public ITextureRegion mRestartMenu;
    public ITextureRegion mShareButtonRegion;
    // 闪屏图片
    public ITextureRegion splash_region;
    // 字体
    public Font font;
    public Font font2;
    // 其他
    public ITiledTextureRegion mBtnYesRegion;
    public ITiledTextureRegion mBtnNoRegion;
    /**
     * Cut into two stacked tiles (1 column, 2 rows) in loadNewGameGraphics, as is
     * mCommonTextureRegion.
     */
    public ITiledTextureRegion mBarRegion;
    public ITiledTextureRegion mCommonTextureRegion;


    /**
     * These references are null until prepareManager sets them.
     */
    public VertexBufferObjectManager vbom;
    public ShakeCamera camera;
    public Engine engine;


    public GameActivity activity;
    public Context context;
    // 纹理图片包
    public BuildableBitmapTextureAtlas GameBackgroundTextureAtlas;
    public BuildableBitmapTextureAtlas GameMenuTextureAtlas;

    public BuildableBitmapTextureAtlas BarTextureAtlas;

    /**
     * Plain atlas, not buildable, so its one region is placed at an explicit position instead of
     * being packed.
     */
    private BitmapTextureAtlas splashTextureAtlas;
    private BuildableBitmapTextureAtlas menuTextureAtlas;
    private BuildableBitmapTextureAtlas menuOtherAtlas;

    /**
     * Created eagerly when the class loads, with all fields empty until prepareManager and the
     * loaders fill them.
     */
    private static final ResourcesManager INSTANCE = new ResourcesManager();

    // ===========================================================
    // Methods
    // ===========================================================

    // 字体 + 音乐 + 图片 加载
    public void loadMenuResources() {
        // Graphics are loaded before fonts, and each step sets its own asset base path.
        loadMenuGraphics();
        loadMenuAudio();
        loadMenuFonts();
    }

    public void loadGameResources() {
        loadNewGameGraphics();
        loadGameFonts();
    }

    private void loadMenuGraphics() {
        // The base path is a static setting of the factory shared by all loaders, so every loader
        // sets it again before creating regions.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");

        // Each createFromAsset only registers a source in the atlas; the pixels are placed and
        // uploaded by build and load below.
        menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "menu_background.png");

        menuOtherAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mPlayButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "play.png");
        soundMenuRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuOtherAtlas, activity, "menu_sound.png", 2, 1);
        mExitButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "exit.png");
        mShareButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "share.png");
        // build must come before load. A TextureAtlasBuilderException, raised when the sources do
        // not fit, is only logged and skips every later build and load in this block.
        try {
            // The BlackPawn arguments are border spacing, source spacing and source padding, so
            // each image gets one pixel of padding against bilinear bleeding.
            this.menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
            this.menuTextureAtlas.load();
            this.menuOtherAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
            this.menuOtherAtlas.load();

        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }


    }

    private void loadMenuAudio() {
    }

    private void loadMenuFonts() {
        FontFactory.setAssetBasePath("font/");
        // Each font gets its own 1024x1024 texture; the stroke font is 36 pixels, antialiased,
        // with a white fill and a 2 pixel white outline.
        final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        font = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.ttf", 36, true, Color.WHITE, 2, Color.WHITE);
        font.load();
    }

    private void loadNewGameGraphics() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/main/");
        // Three atlases: the background alone at 512x1024, the menu board pieces and dialog
        // buttons together, and the colored bars in the third.
        GameBackgroundTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mGameBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameBackgroundTextureAtlas, activity, "back.png");
        GameMenuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mBoardMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity, "menuboard.png");
        mExitMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity, "menu_exit.png");
        mRestartMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity, "menu_reset.png");
        mBtnYesRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(GameMenuTextureAtlas, activity, "btnyes.png", 2, 1);
        mBtnNoRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(GameMenuTextureAtlas, activity, "btnno.png", 2, 1);
        mBarPinkRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity, "bar_pink.png");
        mGameoverRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity, "gameover.png");

        mCommonTextureRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(GameMenuTextureAtlas, activity, "commontext.png", 1, 2);

        BarTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mBarRegion= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(BarTextureAtlas, activity, "bar.png", 1, 2);
        mBarGreyRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(BarTextureAtlas, activity, "bar_grey.png");
        mBarRedRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(BarTextureAtlas,activity,"bar_red.png");
        mBarGreenRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(BarTextureAtlas,activity,"bar_green.png");
        mBarBlueRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(BarTextureAtlas,activity,"bar_blue.png");
        mBarPurpleRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(BarTextureAtlas,activity,"bar_purple.png");
        mBarYellowRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(BarTextureAtlas,activity,"bar_yellow.png");
        try {
            // The background atlas is built with no padding, unlike the other two; all three are
            // built before any of them is loaded.
            this.GameBackgroundTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
            this.GameMenuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
            this.BarTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));

            this.GameBackgroundTextureAtlas.load();
            this.GameMenuTextureAtlas.load();
            this.BarTextureAtlas.load();

        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    private void loadGameFonts() {
        FontFactory.setAssetBasePath("font/");
        final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Same file and settings as font, but a separate Font object on its own texture.
        font2 = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.ttf", 36, true, Color.WHITE, 2, Color.WHITE);
        font2.load();
    }

    public void loadSplashScreen() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // 256x256 with BILINEAR, not the premultiplied-alpha option the other atlases use.
        splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
        splashTextureAtlas.load();
    }

    public void unloadSplashScreen() {
        // The region is nulled too, so loadSplashScreen must run again before the splash can be
        // shown.
        splashTextureAtlas.unload();
        splash_region = null;
    }

    public void unloadGameTextures() {
        this.GameBackgroundTextureAtlas.unload();
        this.GameMenuTextureAtlas.unload();
        this.BarTextureAtlas.unload();
        // System.gc only asks the VM for a collection once the atlases are released.
        System.gc();
    }

    public void unloadMenuTextures() {
        // Only the menu background atlas is released; menuOtherAtlas and the menu font stay
        // loaded.
        this.menuTextureAtlas.unload();
    }


    public void loadMenuTextures() {
        // Reloads the atlas created by loadMenuGraphics; before that method runs the field is
        // null.
        this.menuTextureAtlas.load();
    }

    /**
     * Static; writes all five references into the singleton and must run before any load method,
     * any BaseScene constructor and the first use of SFXManager, each of which reads them.
     */
    public static void prepareManager(Engine engine, GameActivity activity, ShakeCamera camera, Context context, VertexBufferObjectManager vbom) {
        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vbom = vbom;
        getInstance().context = context;
    }

    // ===========================================================
    // Getter & Setter
    // ===========================================================

    public static ResourcesManager getInstance() {
        return INSTANCE;
    }
}
