/*
 * Attaches a text label to an AR object and keeps label visibility in step across the nodes of the
 * anchor's group. onStart adds the label to the object and runs the group-wide visibility pass.
 * onUpdate removes both the label and this controller once the text is empty or the object has no
 * node. A touch move toggles this label after running that group pass, which walks the anchor's
 * store in order and shows a node's label only from the fourth node on.
 */
package app.ar.label;

import android.graphics.PointF;

import app.ar.modeling.PointGesture;
import app.selvotix.model.ArFrameState;
import app.selvotix.model.ArObject;
import app.selvotix.model.ArObjectGroup;
import layer.NodeMeta;
import app.texture.TextLabel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class TextLabelController extends PointGesture {
    /**
     * Its descriptor base must be non-null and an ArObjectGroup, because updateTextVisibility
     * walks that group's store.
     */
    private final ArObject anchorNode;
    private final TextLabel textLabel;

    public TextLabelController(String initText, ArObject arObject) {
        super(false, 1, null);
        Intrinsics.checkNotNullParameter(initText, "initText");
        Intrinsics.checkNotNullParameter(arObject, "arObject");
        anchorNode = arObject;
        // The label starts with initText and the TextLabel defaults for every other setting.
        textLabel = new TextLabel(initText, 0, 0f, null, null, null, 0, 0f, 0f, 510, null);
    }

    @Override
    public void onTouchMove(ArObject model, ArFrameState arScene, List<? extends PointF> points, int requestant) {
        Intrinsics.checkNotNullParameter(model, "arObject");
        Intrinsics.checkNotNullParameter(arScene, "arScene");
        Intrinsics.checkNotNullParameter(points, "points");
        // Flips this label. updateTextVisibility resets the label of the first controller on
        // every stored node, so the flipped value is applied after it.
        boolean visible = !getTextLabel().isVisible();
        updateTextVisibility();
        getTextLabel().setVisible(visible);
        super.onTouchMove(model, arScene, points, requestant);
    }

    @Override
    public void onStart(ArObject arObject, ArFrameState arScene) {
        Intrinsics.checkNotNullParameter(arObject, "<this>");
        Intrinsics.checkNotNullParameter(arScene, "arScene");
        arObject.add(textLabel);
        updateTextVisibility();
    }

    @Override
    public void onUpdate(ArObject arObject, ArFrameState arScene) {
        Intrinsics.checkNotNullParameter(arObject, "<this>");
        Intrinsics.checkNotNullParameter(arScene, "arScene");
        // An empty text, or an object with no node, ends this controller: both the label and this
        // component are taken off the object.
        if (getTextLabel().getText().length() == 0 || arObject.getNode() == null) {
            arObject.remove(textLabel);
            arObject.remove(this);
        }
    }

    /**
     * Gets text label.
     *
     * @return the text label
     */
    public final TextLabel getTextLabel() {
        return textLabel;
    }

    /**
     * Update label visibility.
     */
    public final void updateTextVisibility() {
        NodeMeta descriptorBase = anchorNode.getDescriptorBase();
        // Throws if the anchor has no descriptor base; the cast below further needs it to be an
        // ArObjectGroup.
        Intrinsics.checkNotNull(descriptorBase);
        int index = 0;
        for (Object anchorNodeObj : ((ArObjectGroup) descriptorBase).getStore().values()) {
            int i = index++;
            // Guards against the counter wrapping past Integer.MAX_VALUE into negative values.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ArObject node = (ArObject) anchorNodeObj;
            // collect the label controllers among the node's components
            ArrayList<Object> labelControllers = new ArrayList<>();
            for (Object component : node.getModelComponents()) {
                if (component instanceof TextLabelController) {
                    labelControllers.add(component);
                }
            }
            ((TextLabelController) CollectionsKt.first(labelControllers)).textLabel.setVisible(i > 2);
        }
    }
}
