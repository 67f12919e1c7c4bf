/*
 * Builds a Matrix for a view from the real display size and the view's location on screen. Every
 * step is post-applied, so on a point they run in order: divide by the screen size, scale by 2 and
 * shift by -1 into the range -1 to 1, then scale by half the screen size and shift by half the
 * screen size minus the view's screen position.
 */
package app.ar;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.view.View;

import app.adapters.DisplayUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ViewMatrixCalculator {

    public static final ViewMatrixCalculator INSTANCE = new ViewMatrixCalculator();

    private ViewMatrixCalculator() {
    }

    private final int[] getViewLocation(View $this$getViewLocation) {
        final int[] viewpoint = new int[2];
        // getLocationOnScreen fills the array with the view's x then y position on screen in
        // pixels.
        $this$getViewLocation.getLocationOnScreen(viewpoint);
        return viewpoint;
    }

    private final Matrix normalizeMatrix(Matrix $this$normalizeMatrix) {
        // Post-applied after the divide by screen size, so a 0 to 1 value becomes -1 to 1; for
        // example 0.25 becomes -0.5.
        $this$normalizeMatrix.postScale(2, 2);
        $this$normalizeMatrix.postTranslate(-1, -1);
        return $this$normalizeMatrix;
    }


    private final Matrix applyViewTransform(Matrix $this$applyViewTransform,
                                            float left,
                                            float top,
                                            float viewWidth,
                                            float viewHeight) {
        float middleViewWidth = viewWidth / 2.0F;
        float middleViewHeight = viewHeight / 2.0F;

        $this$applyViewTransform.postScale(middleViewWidth, middleViewHeight);
        $this$applyViewTransform.postTranslate(left + middleViewWidth, top + middleViewHeight);

        return $this$applyViewTransform;
    }

    public final Matrix getViewMatrix(View $this$getViewMatrix) {
        Matrix matrix = new Matrix();

        Context context = $this$getViewMatrix.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Point displaySize = DisplayUtils.INSTANCE.realSize(context);

        final float screenWidth = displaySize.x;
        final float screenHeight = displaySize.y;

        // normalize x,y to 0.0f ~ 1.0f
        matrix.postScale(1.f / screenWidth, 1.f / screenHeight);

        normalizeMatrix(matrix);
        final int centerX = getViewLocation($this$getViewMatrix)[0];
        final int centerY = getViewLocation($this$getViewMatrix)[1];
        // Adding 0.0f leaves the value unchanged, so the half-size scale below uses the screen
        // size, not the view's size.
        final float width = screenWidth + 0.0f;
        final float height = screenHeight + 0.0f;
        // Undoes the normalisation and subtracts the view's position, so the whole matrix maps a
        // screen point to view-local coordinates. For example, screen width 1080 and view left
        // 100: x 600 becomes 0.5556, then 0.1111, then 60 after the scale by 540, then 500 after
        // adding 440, which equals 600 minus 100.
        applyViewTransform(matrix, -1.0f * centerX, -1.0f * centerY, width, height);

        return matrix;
    }
}
