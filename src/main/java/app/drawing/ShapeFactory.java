/*
 * Turns one received drawing message into a Shape. DrawInfo.getType selects the kind, its color
 * and thickness go to the shape unchanged, and the list of translated touches supplies the
 * geometry. Freehand paths keep every touch, while arrows, lines, rectangles and ovals use only
 * the first and last touch. Type codes other than 0 to 4 raise a RuntimeException.
 */
package app.drawing;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.raltetix.remotecall.rtc.host.pns.data.MessageDataDrawing;

import app.ar.TranslatedTouch;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ShapeFactory {

    /**
     * Single shared instance; the private constructor keeps any other instance from being made.
     */
    public static final ShapeFactory instance = new ShapeFactory();

    private ShapeFactory() { }

    public final Shape create(MessageDataDrawing.DrawInfo paintInfo, List<TranslatedTouch> coordinates) {
        Intrinsics.checkNotNullParameter(paintInfo, "paintInfo");
        Intrinsics.checkNotNullParameter(coordinates, "coordinates");

        switch (paintInfo.getType()) {
            // Type 0, freehand: an empty coordinates list is accepted here and only fails later,
            // when PathShape builds its Path.
            case 0: {
                int colorValue = paintInfo.getColorValue();
                int thickness = paintInfo.getThickness();
                // coordinates is a Collection, so the capacity is its size; the 10 applies only to
                // iterables that are not collections.
                List<PointF> points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(coordinates, 10));
                for (TranslatedTouch touch : coordinates) {
                    // Each touch point is copied into a new PointF, so the shape does not share
                    // the touch's point object.
                    points.add(new PointF(touch.getPoint()));
                }
                return new PathShape(colorValue, thickness, points);
            }

            // For types 1 to 4, an empty list makes CollectionsKt.first throw
            // NoSuchElementException. With an arrow, the head lands on the last touch.
            case 1:
                // Shapes built from two points use only the touches picked by CollectionsKt.V and CollectionsKt.e0.
                // Any other touches are ignored.
                return new ArrowShape(
                        paintInfo.getColorValue(),
                        paintInfo.getThickness(),
                        new PointF(((TranslatedTouch) CollectionsKt.first(coordinates)).getPoint()),
                        new PointF(((TranslatedTouch) CollectionsKt.last(coordinates)).getPoint()));

            case 2:
                return new LineShape(
                        paintInfo.getColorValue(),
                        paintInfo.getThickness(),
                        new PointF(((TranslatedTouch) CollectionsKt.first(coordinates)).getPoint()),
                        new PointF(((TranslatedTouch) CollectionsKt.last(coordinates)).getPoint()));

            case 3:
                // Corners are taken without reordering: a first touch at (10,20) and a last touch
                // at (50,80) give Rect(10, 20, 50, 80).
                return new RectShape(
                        paintInfo.getColorValue(),
                        paintInfo.getThickness(),
                        new Rect(
                                ((TranslatedTouch) CollectionsKt.first(coordinates)).getPoint().x,
                                ((TranslatedTouch) CollectionsKt.first(coordinates)).getPoint().y,
                                ((TranslatedTouch) CollectionsKt.last(coordinates)).getPoint().x,
                                ((TranslatedTouch) CollectionsKt.last(coordinates)).getPoint().y));

            case 4:
                return new OvalShape(
                        paintInfo.getColorValue(),
                        paintInfo.getThickness(),
                        new RectF(
                            ((TranslatedTouch) CollectionsKt.first(coordinates)).getPoint().x,
                            ((TranslatedTouch) CollectionsKt.first(coordinates)).getPoint().y,
                            ((TranslatedTouch) CollectionsKt.last(coordinates)).getPoint().x,
                            ((TranslatedTouch) CollectionsKt.last(coordinates)).getPoint().y));

            default:
                // The message embeds paintInfo's toString so the rejected message can be
                // identified.
                throw new RuntimeException("Unidentified drawing type: " + paintInfo);
        }
    }
}
