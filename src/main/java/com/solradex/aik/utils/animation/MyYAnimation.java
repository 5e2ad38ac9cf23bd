/*
 * Spins a view one full turn around its vertical axis over 500 ms, slowing toward the end, with
 * the view's centre as the pivot.
 */
package com.solradex.aik.utils.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class MyYAnimation extends Animation {

    int centerX;
    int centerY;
    Camera camera = new Camera();

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The pivot is half the view's own size, e.g. a 200x100 view gives (100, 50).
        centerX = width / 2;
        centerY = height / 2;
        // Set inside initialize, so it overrides any duration or interpolator a caller set before
        // the animation starts.
        this.setDuration(500);
        this.setInterpolator(new DecelerateInterpolator());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        // save/restore stops each frame's rotation from adding to the last one.
        camera.save();
        /**
         * 绕Y轴旋转camera，interpolatedTime从0到1.0对应0到360度
         */
        camera.rotateY(360 * interpolatedTime);

        /**
         * 将camera里的矩阵拷贝到matrix里
         */
        camera.getMatrix(matrix);
        // 以中心点为旋转中心
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
        camera.restore();
    }
}
