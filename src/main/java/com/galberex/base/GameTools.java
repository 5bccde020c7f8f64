/*
 * Stateless helpers for a 480 by 800 camera: point distances, rounding to two decimals, the angle
 * from one point to another, and moving an entity's position into centered, bottom-up coordinates.
 */
package com.galberex.base;

import com.badlogic.gdx.math.Vector2;

import org.andengine.entity.Entity;

public class GameTools {

    public static final int CAMERA_WIDTH = 480;
    public static final int CAMERA_HEIGHT = 800;

    // 根据二维平面坐标点 查找两点直接的距离 （就是传统的两点勾股定理）
    public float DistanceFromOneToOne(float startx, float starty, float endx, float endy) {
        float px = startx - endx;
        float py = starty - endy;
        return (float) Math.sqrt(px * px + py * py);
    }

    // 保留小数点后两位
    public float KeepTwoDecimals(float number) {
        // Math.round returns an int, so 3.14159f becomes 314, then 3.14f after the float division
        // by 100.
        return (float) Math.round(number * 100) / 100;
    }

    // 旋转角度 根据两个点（cocos2d x y轴和andngine x y轴是旋转的）
    public float rotateFromPointToPoint(float fromx, float fromy, float tox, float toy) {
        float k1 = toy - fromy;
        float k2 = tox - fromx;
        // When tox equals fromx the float division gives infinity and atan yields plus or minus 90
        // degrees; if both points coincide the result is NaN.
        float tan = k1 / k2;
        float angle = (float) Math.atan(tan);
        float rotation = (float) Math.toDegrees(angle);
        // atan covers only -90 to 90 degrees, so targets to the left add 180: from (0,0) to
        // (-1,-1) gives 45 + 180, returned as -225.
        if (tox < fromx) {
            rotation = (float) Math.toDegrees(angle) + 180;
        }
        return -rotation;
    }

    public float getDistance(Vector2 Src, Vector2 Des) {

        return (float) Math.sqrt((Des.x - Src.x) * (Des.x - Src.x) + (Des.y - Src.y) * (Des.y - Src.y));

    }

    public void TransferPosition(Entity entity)
    {
        // Treats the current position as a top-left corner in y-down space: an entity at (0,0)
        // with size 100x50 moves to (50, 775).
        entity.setPosition(entity.getX()+entity.getWidth()* 0.5f,CAMERA_HEIGHT-entity.getY()-entity.getHeight()*0.5f);
    }
}
