/*
 * Draws a six-cell code entry, with an underline for each cell and the text's character at that
 * index centered above it. onDraw recomputes the cell width from the padded width and the spacing
 * on every pass. It then measures the character widths into a shared array and steps an x position
 * across the cells. Spacing, border width and the two paints are set once in the constructor.
 */
package com.raltetix.remotecall.rtc.host.fragment_util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.raltetix.remotecall.rtc.host.R;

import java.util.Iterator;

import kotlin.collections.IntIterator;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

public final class OtpTextView extends AppCompatTextView {
    private float borderWidth;
    private final float[] charWidths;
    private float cellSpacing;
    private float cellWidth;
    private final int digitCount = 6;
    private final Paint linePaint;
    private final Paint textPaint;
    private float textY;

    public OtpTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    public OtpTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.cellSpacing = 8.0f;
        this.textY = 10.0f;
        this.borderWidth = 1.0f;
        this.charWidths = new float[6];
        // Density turns the default spacing and border width into pixels. Both paints copy the
        // view's own paint, so they keep its text size and typeface.
        float density = context.getResources().getDisplayMetrics().density;
        this.borderWidth *= density;
        Paint paint = new Paint(getPaint());
        paint.setStrokeWidth(7.0f);
        paint.setColor(Color.parseColor("#D0D7E3"));
        this.linePaint = paint;
        Paint paint2 = new Paint(getPaint());
        paint2.setColor(ContextCompat.getColor(context, R.color.colorBlueMain));
        this.textPaint = paint2;
        this.cellSpacing *= density;
    }

    public OtpTextView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = (float) ((getWidth() - getPaddingRight()) - getPaddingLeft());
        float spacing = this.cellSpacing;
        float divisor;
        // A negative spacing means gaps as wide as a cell
        if (spacing < 0.0f) {
            divisor = (float) ((this.digitCount * 2) - 1);
        } else {
            // Example: a 360 px inner width at density 2 gives a spacing of 16, so 360 - 16*5 =
            // 280, and 280/6 ≈ 46.7 px per cell.
            width -= spacing * ((float) (this.digitCount - 1));
            divisor = (float) this.digitCount;
        }
        this.cellWidth = width / divisor;
        // The baseline sits at 70% of the full height, with padding ignored.
        this.textY = (float) (getHeight() * 0.7);
        int paddingLeft = getPaddingLeft(); // 시작 x 좌표
        int height = getHeight();

        CharSequence text = getText();
        int length = text.length();

        int startX = paddingLeft;

        // These per-character widths are used below to center each glyph in its cell.
        getPaint().getTextWidths(getText(), 0, length, this.charWidths);

        Iterator<Integer> it = RangesKt.until(0, this.digitCount).iterator();
        while (it.hasNext()) {
            int nextInt = ((IntIterator) it).nextInt();

            // The underline runs along y = height, the bottom edge of the view.
            canvas.drawLine(
                    (float) startX,
                    (float) height,
                    startX + cellWidth,
                    (float) height,
                    this.linePaint);

            // Cells past the text length keep only their underline, and characters after the sixth
            // are never drawn.
            if (getText().length() > nextInt) {
                canvas.drawText(
                        text,
                        nextInt,
                        nextInt + 1,
                        startX + cellWidth/ 2 - charWidths[nextInt] / 2,
                        this.textY,
                        this.textPaint
                );
            }

            float cellSpacing2 = this.cellSpacing;
            // The advance is cut to an int, so a 46.7 px cell plus a 16 px gap moves 62 px per
            // step, and the lost fractions add up across the cells.
            startX += cellSpacing2 < 0.0f ? (int) (this.cellWidth * 2) : (int) (this.cellWidth + cellSpacing2);
        }
    }
}
