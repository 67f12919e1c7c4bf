/*
 * Draws a TextureView whose measured width can be stretched to a set aspect ratio. setAspectRatio
 * stores the ratio and posts a relayout. On the next measure pass, onMeasure reads the stored
 * ratio to pick the width, while the height always stays what the parent offers.
 */
package com.raltetix.remotecall.rtc.host.fragment_util.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AutoFitTextureView extends TextureView {
    private int ratioHeight;
    private int ratioWidth;

    public AutoFitTextureView(Context context, AttributeSet attributeSet) {
        // Mask 4 makes the masked constructor pass 0 as defStyleAttr.
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    private static final void relayout(AutoFitTextureView autoFitTextureView) {
        autoFitTextureView.requestLayout();
    }

    /**
     * Zero for either side turns the ratio off. The layout request is posted, so the new ratio
     * takes effect on a later measure pass, not at once.
     */
    public final void setAspectRatio(int width, int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        this.ratioWidth = width;
        this.ratioHeight = height;
        post(() -> relayout(this));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int size2 = MeasureSpec.getSize(heightMeasureSpec);
        int aspectWidth = this.ratioWidth;
        // Widen to the aspect ratio only when a ratio is set and the view is not wider than tall
        if (!(aspectWidth == 0 || this.ratioHeight == 0 || size > size2)) {
            // Example: a 4:3 ratio in a 1080 by 1920 spec gives 4*1920/3 = 2560, so the width
            // grows past the offered 1080. Integer division rounds down.
            size = Math.max(size, (aspectWidth * size2) / this.ratioHeight);
        }
        setMeasuredDimension(size, size2);
    }

    public AutoFitTextureView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public AutoFitTextureView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
