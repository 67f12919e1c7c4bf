/*
 * Renders multi-line text, optionally over a bitmap, into a new ARGB_8888 bitmap that
 * applyMaterial hands to the AR material. createBitmap measures each line with a Paint sized
 * textSize times scale, sizes the canvas to the larger of the text block and the bitmap with at
 * least 1 px per side, optionally fills it when a palette instance exists, centers the bitmap,
 * then draws the lines centered on top. The four setters mark the texture dirty so TextureBase
 * rebuilds the material on its next modeling pass, and applyMaterial clears the flag.
 */
package app.texture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import app.selvotix.model.ArScenePalette;
import app.ar.modeling.BitmapTexture;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

public class TextTexture extends TextureBase {
    private String text;
    private int color;
    private float textSize;
    private Bitmap bitmap;
    /**
     * Multiplies textSize when the Paint is set up; no setter changes it, so it stays as
     * constructed.
     */
    private float scale;

    public TextTexture(String text, int color, float textSize, Bitmap bitmap, float scale) {
        this.text = text;
        this.color = color;
        this.textSize = textSize;
        this.bitmap = bitmap;
        this.scale = scale;
    }

    /**
     * Draws lines from last to first, stacking upward: each baseline is the vertical center of
     * totalHeight plus the canvas height, minus that line's bounds bottom, minus the heights of
     * lines already drawn. The block is centered horizontally line by line, and vertically when
     * the bitmap is taller than the text.
     */
    private void drawTextLines(Canvas canvas, Paint paint, List<TextLine> lines,
                               float width, float height) {
        int totalHeight = 0;
        for (TextLine line : lines) {
            totalHeight += line.getLineHeight();
        }
        int currentHeight = 0;
        for (TextLine line : CollectionsKt.reversed(lines)) {
            String labelText = line.getLabelText();
            Rect bounds = line.getBounds();
            final int textWidth = line.getMeasuredWidth();
            final int textHeight = line.getLineHeight();

            float horizontalCenterAlign = (width - textWidth) / 2;
            // Example: line heights 20 and 30 with a 100 px tall bitmap give total 50 and a start
            // of (50 + 100) / 2 = 75; the last line, bounds bottom 5, sits at baseline 70; the
            // first, bounds bottom 4, at 75 - 4 - 30 = 41, so the block spans about 25 to 75.
            float verticalCenterAlign = (totalHeight + height) / 2 - bounds.bottom - currentHeight;
            canvas.drawText(labelText, horizontalCenterAlign, verticalCenterAlign, paint);
            currentHeight += textHeight;
        }
    }

    @Override
    public void applyMaterial(@NotNull BitmapTexture material) {
        // A new bitmap is built on each call from the current text, color, size and source bitmap.
        material.setBitmap(createBitmap());
        setDirty(false);
    }

    public Bitmap createBitmap() {
        Paint paint = new Paint();
        paint.setColor(getColor());
        // Lines are measured and drawn at this scaled size, so the canvas grows with scale.
        paint.setTextSize(getTextSize() * this.scale);

        // A null source bitmap counts as 0 x 0, so only the text decides the size.
        int bitmapWidth = bitmap != null ? bitmap.getWidth() : 0;
        int bitmapHeight = bitmap != null ? bitmap.getHeight() : 0;

        List<TextLine> lines = measureLines(paint);
        // the widest line decides the text width
        TextLine widestLine = null;
        Iterator<TextLine> iterator = lines.iterator();
        if (iterator.hasNext()) {
            widestLine = iterator.next();
            int maxWidth = widestLine.getMeasuredWidth();
            while (iterator.hasNext()) {
                TextLine line = iterator.next();
                int lineWidth = line.getMeasuredWidth();
                // The strict comparison keeps the first of several equally wide lines.
                if (maxWidth < lineWidth) {
                    widestLine = line;
                    maxWidth = lineWidth;
                }
            }
        }
        // Splitting always yields at least one line, so this holds even for empty text. Empty
        // text with no bitmap would give a 0 x 0 size, which Bitmap.createBitmap rejects, so each
        // side is kept at least 1 px.
        Intrinsics.checkNotNull(widestLine);
        int width = widestLine.getMeasuredWidth();
        int height = 0;
        for (TextLine line : lines) {
            height += line.getLineHeight();
        }
        // Taking the maximum with the bitmap size lets the bitmap fit uncropped; for example text
        // 120 x 40 over a 200 x 30 bitmap gives a 200 x 40 canvas.
        width = Math.max(width, Math.max(bitmapWidth, 1));
        height = Math.max(height, Math.max(bitmapHeight, 1));

        Bitmap bitmapWithText = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapWithText);

        // Only the presence of the palette singleton decides the fill; its contents are not read.
        boolean isPaletteEnabled = ArScenePalette.Companion.getInstance() != null;
        if (isPaletteEnabled) {
            RectF rectF = new RectF(0f, 0f, width, height);
            Paint paintFillGray = new Paint();
            paintFillGray.setColor(0x55FFFFFF);
            // Drawn first, so it lies under the bitmap and the text across the whole canvas.
            canvas.drawRect(rectF, paintFillGray);
        }

        // The canvas is never smaller than the bitmap, so both offsets are non-negative; the extra
        // 1 shifts the bitmap down one pixel.
        if (bitmap != null) canvas.drawBitmap(bitmap, (width - bitmapWidth) / 2.f, (height - bitmapHeight) / 2.f + 1, null);
        // Text is drawn last so it sits above the bitmap and the fill.
        drawTextLines(canvas, paint, lines, width, height);

        return bitmapWithText;
    }

    public final int getColor() {
        return this.color;
    }

    public final float getTextSize() {
        return this.textSize;
    }

    public final float getScale() {
        return this.scale;
    }

    public final String getText() {
        return this.text;
    }

    /**
     * Splits on \n only, so a \r before it stays in the line; empty text yields one empty line and
     * a trailing newline adds an empty last line. The first pass fills each line's Rect with its
     * text bounds, and the second builds new TextLines that keep the same Rect, the advance width
     * from measureText truncated to int, and a height of bounds bottom minus top, which is 0 for
     * an empty line.
     */
    protected final List<TextLine> measureLines(Paint paint) {
        List<String> lines = StringsKt.split(text, new String[]{"\n"}, false, 0);
        List<TextLine> labelTexts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lines, 10));
        // create label text default
        for (String line : lines) {
            labelTexts.add(new TextLine(line, new Rect(), 0, 0));
        }
        // measure bounds
        for (TextLine labelText : labelTexts) {
            paint.getTextBounds(labelText.getLabelText(), 0, labelText.getLabelText().length(), labelText.getBounds());
        }
        // measure width
        List<TextLine> labelTexts2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(labelTexts, 10));
        for (TextLine labelText : labelTexts) {
            float measuredWidth = paint.measureText(labelText.getLabelText());
            labelTexts2.add(new TextLine(labelText.getLabelText(), labelText.getBounds(), (int) measuredWidth, labelText.getBounds().bottom - labelText.getBounds().top));
        }
        return labelTexts2;
    }

    /**
     * Null is accepted and removes the background bitmap on the next rebuild.
     */
    public final void setBitmap(@Nullable Bitmap value) {
        setDirty(true);
        this.bitmap = value;
    }

    public final void setTextSize(float value) {
        setDirty(true);
        textSize = value;
    }

    public final void setColor(int value) {
        setDirty(true);
        this.color = value;
    }

    public final void setText(@NotNull String value) {
        setDirty(true);
        this.text = value;
    }

    /**
     * Value holder for one measured line; getLineHeight and getHeight, getBounds and getRect, and
     * getLabelText and getText return the same fields.
     */
    protected static final class TextLine {
        private final String text;
        private final Rect rect;
        private final int width;
        private final int height;

        public TextLine(String text, Rect rect, int width, int height) {
            this.text = text;
            this.rect = rect;
            this.width = width;
            this.height = height;
        }

        public final String getText() {
            return this.text;
        }

        public final Rect getRect() {
            return this.rect;
        }

        public final int getWidth() {
            return this.width;
        }

        public final int getHeight() {
            return this.height;
        }

        public final int getLineHeight() {
            return this.height;
        }

        public final Rect getBounds() {
            return this.rect;
        }

        public final String getLabelText() {
            return this.text;
        }

        public final int getMeasuredWidth() {
            return this.width;
        }

        /**
         * Compares text, rect by value, width and height, matching the fields hashCode mixes.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TextLine)) {
                return false;
            }
            TextLine textLine = (TextLine) other;
            if (!Intrinsics.areEqual(this.text, textLine.text)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.rect, textLine.rect)) {
                return false;
            }
            if (this.width != textLine.width) {
                return false;
            }
            return this.height == textLine.height;
        }

        @Override
        public int hashCode() {
            return (((((this.text.hashCode() * 31) + this.rect.hashCode()) * 31) + this.width) * 31) + this.height;
        }

        @Override
        public String toString() {
            return "TextSize(text=" + this.text + ", rect=" + this.rect + ", width=" + this.width + ", height=" + this.height + ')';
        }
    }
}
