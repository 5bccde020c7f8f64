/*
 * Abstract base for every scene: the constructor copies the engine, activity, vertex buffer
 * manager and camera out of the ResourcesManager singleton into protected fields, then calls
 * createScene. ResourcesManager.prepareManager must already have run, or these fields are null
 * when createScene uses them.
 */
package com.galberex.base;

import android.app.Activity;

import com.galberex.manager.ResourcesManager;
import com.galberex.manager.SceneManager;
import com.jallalio.activity.ShakeCamera;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * 基础基景类，所有场景类都继承他.
 * 在这个场景里添加了一些子类需要用到的资源管理器对象，
 * 所以子类不需要通过资源管理器实例对这些东西进行访问.
 */
public abstract class BaseScene extends Scene
{
    protected ResourcesManager resourcesManager;
    protected Engine engine;
    protected Activity activity;
    protected VertexBufferObjectManager vbom;
    protected ShakeCamera camera;


    public BaseScene()
    {
        this.resourcesManager = ResourcesManager.getInstance();
        this.engine = resourcesManager.engine;
        this.activity = resourcesManager.activity;
        this.vbom = resourcesManager.vbom;
        this.camera = resourcesManager.camera;
        // Runs from the superclass constructor, so a subclass's own field initializers have not
        // yet run when createScene executes.
        createScene();
    }

    public abstract void createScene();

    public abstract void onBackKeyPressed();

    public abstract SceneManager.SceneType getSceneType();

    public abstract void disposeScene();

}
