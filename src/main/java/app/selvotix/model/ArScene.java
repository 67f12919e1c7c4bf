/*
 * Holds the state of an AR view. It owns the object hierarchy, a SceneNode whose groups and
 * objects are read and written through the ArLayerContent defaults. It also owns separate holders
 * for lighting, projection, point cloud, depth, object drawing and face data. Each holder is
 * created once with the scene and reached through a getter, so callers change its fields in place.
 * Point groups live in a list that is replaced as a whole, and addArObject makes sure a default
 * group exists before it places an object.
 */
package app.selvotix.model;

import android.graphics.PointF;
import android.media.Image;
import com.google.ar.core.AugmentedFace;
import com.google.ar.core.PointCloud;
import scene.graph.SceneNode;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import layer.ArLayerContent;
import matrix.Quaternion;
import app.ar.modeling.RectBatchRenderer;

public class ArScene implements ArLayerContent<ArScene, ArObjectGroup, ArObject> {
    /**
     * Built with this scene passed in; getContainer returns it, and getGroups and getArObjects
     * read through the ArLayerContent defaults.
     */
    private final SceneNode<ArScene, ArObjectGroup, ArObject> container = new SceneNode<>(null, this, null, 5, null);
    private final Lighting lighting = new Lighting();
    private final ProjectionState projection = new ProjectionState();
    /**
     * Mask 7 picks all three defaults: updatable true, recording threshold 0.2 and no point cloud.
     */
    private final PointCloudState pointCloudState = new PointCloudState(false, 0.0f, null, 7, null);
    /**
     * Mask 7 picks all three defaults: not updatable, no image and texture id -1.
     */
    private final DepthState depthState = new DepthState(false, null, 0, 7, null);
    private final ArObjectState objectState = new ArObjectState();
    private final FaceState faceState = new FaceState();
    private boolean ready;
    private final Camera2 transforms = new Camera2(null, null, null, null, null, 0.0f, 0.0f, 127, null);
    /**
     * Starts empty. setPoints swaps in a whole list, so code that appends must build a new list
     * from getPoints first, as ArScenePalette does.
     */
    private List<ArPointGroup> points = CollectionsKt.emptyList();
    /**
     * Mask 1 makes this group visible. It is kept apart from the points list and is not one of its
     * entries.
     */
    private ArPointGroup selected = new ArPointGroup(false, 1, null);

    /**
     * Touch point, anchor, paint, size and two flags for placing objects. touchPoint and anchor
     * may be null and their setters accept null, while paint may not be null.
     */
    public static final class ArObjectState {
        private RectBatchRenderer anchor;
        /**
         * Mask 15 gives the same all-default paint as BelteTraPaint().
         */
        private BelteTraPaint paint = new BelteTraPaint(0.0f, 0, 0.0f, false, 15, null);
        private boolean selected;
        private float size = 30.0f;
        /**
         * Null until setTouchPoint is called, so readers must handle null.
         */
        private PointF touchPoint;

        public final PointF getTouchPoint() {
            return this.touchPoint;
        }

        public final RectBatchRenderer getAnchor() {
            return this.anchor;
        }

        public final BelteTraPaint getPaint() {
            return this.paint;
        }

        public final boolean isSelected() {
            return this.selected;
        }

        public final float getSize() {
            return this.size;
        }

        public final void setTouchPoint(PointF pointF) {
            this.touchPoint = pointF;
        }

        public final void setAnchor(RectBatchRenderer rectBatchRenderer) {
            this.anchor = rectBatchRenderer;
        }

        public final void setPaint(BelteTraPaint belteTraPaint) {
            // Rejects null, so getPaint never returns null.
            Intrinsics.checkNotNullParameter(belteTraPaint, "<set-?>");
            this.paint = belteTraPaint;
        }

        public final void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Starts false, so object drawing is off until setEnabled(true) is called.
         */
        private boolean enabled;

        /** Whether the agent's object drawing (AR create mode) is on. */
        public final boolean isEnabled() {
            return this.enabled;
        }

        public final void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /**
     * The face may be null, since setFace stores its argument without a check.
     */
    public static final class FaceState {
        private AugmentedFace face;
        private boolean tracked;

        public final boolean isTracked() {
            return this.tracked;
        }

        public final void setFace(AugmentedFace augmentedFace) {
            this.face = augmentedFace;
        }
    }

    /**
     * Starts enabled with intensity 0. The two colors are four-float quaternions that are replaced
     * whole through setters rejecting null.
     */
    public static final class Lighting {
        private Quaternion ambientColor = new Quaternion(0.99403125f, 1.0f, 0.984361f, 0.7173412f);
        private Quaternion diffuseColor = new Quaternion(0.25f, 0.866f, 0.433f, 0.0f);
        private boolean enabled = true;
        private float intensity;

        public final Quaternion getAmbientColor() {
            return this.ambientColor;
        }

        public final Quaternion getDiffuseColor() {
            return this.diffuseColor;
        }

        public final float getIntensity() {
            return this.intensity;
        }

        public final boolean isEnabled() {
            return this.enabled;
        }

        public final void setAmbientColor(Quaternion quaternion) {
            Intrinsics.checkNotNullParameter(quaternion, "<set-?>");
            this.ambientColor = quaternion;
        }

        public final void setDiffuseColor(Quaternion quaternion) {
            Intrinsics.checkNotNullParameter(quaternion, "<set-?>");
            this.diffuseColor = quaternion;
        }

        public final void setIntensity(float intensity) {
            this.intensity = intensity;
        }

        public final void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /**
     * setVisible and setUpdatable write the same flag, so either one turns updating on or off.
     */
    public static final class PointCloudState {
        private PointCloud pointCloud;
        private float recordingThreshold;
        private boolean updatable;

        public PointCloudState() {
            // Mask 7 applies every default, giving updatable true, threshold 0.2 and no cloud.
            this(false, 0.0f, null, 7, null);
        }

        public final float getRecordingThreshold() {
            return this.recordingThreshold;
        }

        public final boolean isUpdatable() {
            return this.updatable;
        }

        public final void setPointCloud(PointCloud pointCloud) {
            this.pointCloud = pointCloud;
        }

        public final void setUpdatable(boolean updatable) {
            this.updatable = updatable;
        }

        /** The point-cloud guide is shown while the cloud is updated. */
        public final void setVisible(boolean visible) {
            this.updatable = visible;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PointCloudState)) {
                return false;
            }
            PointCloudState pointCloudState = (PointCloudState) other;
            if (this.updatable != pointCloudState.updatable) {
                return false;
            }
            // Boxed comparison, so equality follows Float.equals rather than ==.
            if (!Intrinsics.areEqual(Float.valueOf(this.recordingThreshold), Float.valueOf(pointCloudState.recordingThreshold))) {
                return false;
            }
            return Intrinsics.areEqual(this.pointCloud, pointCloudState.pointCloud);
        }

        @Override
        public int hashCode() {
            int updatableHash = this.updatable ? 1 : 0;
            // Hashes in the same order as equals: the flag, then the threshold bits, then the
            // cloud's hash, or 0 when it is null.
            int floatToIntBits = ((updatableHash * 31) + Float.floatToIntBits(this.recordingThreshold)) * 31;
            PointCloud pointCloud = this.pointCloud;
            return floatToIntBits + (pointCloud == null ? 0 : pointCloud.hashCode());
        }

        @Override
        public String toString() {
            return "PointCloudState(updatable=" + this.updatable + ", recordingThreshold=" + this.recordingThreshold + ", pointCloud=" + this.pointCloud + ")";
        }

        public PointCloudState(boolean updatable, float recordingThreshold, PointCloud pointCloud) {
            this.updatable = updatable;
            this.recordingThreshold = recordingThreshold;
            this.pointCloud = pointCloud;
        }

        // Each set bit of mask replaces the matching argument with its default value.
        public PointCloudState(boolean updatable, float recordingThreshold, PointCloud pointCloud, int mask, DefaultConstructorMarker marker) {
            // For example, mask 2 with threshold 0.5 gives 0.2. Bit value 1 forces updatable to
            // true even when false is passed.
            this((mask & 1) != 0 ? true : updatable, (mask & 2) != 0 ? 0.2f : recordingThreshold, (mask & 4) != 0 ? null : pointCloud);
        }
    }

    /**
     * The view size starts at 400 wide by 800 high, with fov 30, orientation 0 and mirroring off.
     */
    public static final class ProjectionState {
        private int height = 800;
        /**
         * The array is final and getMatrix hands it out directly, so callers fill these nine
         * values in place and every reader sees the same array.
         */
        private final float[] matrix = new float[9];
        private boolean mirrored;
        private int orientation;
        private int width = 400;
        private float fov = 30.0f;

        private int timestamp;

        /** The current frame's time stamp. */
        public final int getTimestamp() {
            return this.timestamp;
        }

        /**
         * Plain int storage that the caller sets for each frame; nothing here checks it or
         * advances it.
         */
        public final void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }

        public final boolean isMirrored() {
            return this.mirrored;
        }

        public final int getOrientation() {
            return this.orientation;
        }

        public final int getHeight() {
            return this.height;
        }

        public final float[] getMatrix() {
            return this.matrix;
        }

        public final int getWidth() {
            return this.width;
        }

        public final void setMirrored(boolean mirrored) {
            this.mirrored = mirrored;
        }

        public final void setFov(float fov) {
            this.fov = fov;
        }

        public final void setOrientation(int orientation) {
            this.orientation = orientation;
        }

        public final void setHeight(int height) {
            this.height = height;
        }

        public final void setWidth(int width) {
            this.width = width;
        }

        /**
         * Starts false and is only changed through setCompatibilityMode.
         */
        private boolean compatibilityMode;

        public final boolean isCompatibilityMode() {
            return this.compatibilityMode;
        }

        public final void setCompatibilityMode(boolean compatibilityMode) {
            this.compatibilityMode = compatibilityMode;
        }
    }

    /**
     * isEnabled reads the updatable flag, so depth counts as enabled exactly when
     * setUpdatable(true) was last called.
     */
    public static final class DepthState {
        private Image image;
        private int textureId;
        private boolean updatable;

        public DepthState() {
            // Mask 7 gives the defaults: not updatable, no image and texture id -1.
            this(false, null, 0, 7, null);
        }

        public final Image getImage() {
            return this.image;
        }

        public final int getTextureId() {
            return this.textureId;
        }

        public final boolean isUpdatable() {
            return this.updatable;
        }

        public final void setImage(Image image) {
            this.image = image;
        }

        public final void setTextureId(int textureId) {
            this.textureId = textureId;
        }

        public final void setUpdatable(boolean updatable) {
            this.updatable = updatable;
        }

        /** Whether depth is in use (the depth image is updated). */
        public final boolean isEnabled() {
            return this.updatable;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DepthState)) {
                return false;
            }
            DepthState depthState = (DepthState) other;
            if (this.updatable != depthState.updatable) {
                return false;
            }
            if (!Intrinsics.areEqual(this.image, depthState.image)) {
                return false;
            }
            return this.textureId == depthState.textureId;
        }

        @Override
        public int hashCode() {
            int updatableHash = this.updatable ? 1 : 0;
            int result = updatableHash * 31;
            Image image = this.image;
            // Hashes in the same order as equals: the flag, then the image's hash or 0 for null,
            // then the texture id.
            return ((result + (image == null ? 0 : image.hashCode())) * 31) + this.textureId;
        }

        @Override
        public String toString() {
            return "DepthState(updatable=" + this.updatable + ", image=" + this.image + ", textureId=" + this.textureId + ")";
        }

        public DepthState(boolean updatable, Image image, int textureId) {
            this.updatable = updatable;
            this.image = image;
            this.textureId = textureId;
        }

        // Each set bit of mask replaces the matching argument with its default value.
        public DepthState(boolean updatable, Image image, int textureId, int mask, DefaultConstructorMarker marker) {
            // The default texture id is -1, not 0, so mask 4 yields -1 even when 0 is passed.
            this((mask & 1) != 0 ? false : updatable, (mask & 2) != 0 ? null : image, (mask & 4) != 0 ? -1 : textureId);
        }
    }

    /**
     * Always adds the object to the first group that getGroups yields, so which group that is
     * depends on the set's iteration order.
     */
    public final void addArObject(ArObject arObject) {
        Intrinsics.checkNotNullParameter(arObject, "arObject");
        // With no groups yet, a group with all four flags true is added through setGroups. The
        // next getGroups call must return it, because CollectionsKt.first throws
        // NoSuchElementException on an empty collection.
        if (getGroups().isEmpty()) {
            setGroups(SetsKt.plus(getGroups(), new ArObjectGroup(false, false, false, false, 15, null)));
        }
        ((ArObjectGroup) CollectionsKt.first(getGroups())).addArObject(arObject);
    }

    public final FaceState getFaceState() {
        return this.faceState;
    }

    /**
     * Returns the stored list itself; replace it through setPoints rather than editing it.
     */
    public final List<ArPointGroup> getPoints() {
        return this.points;
    }

    public final DepthState getDepthState() {
        return this.depthState;
    }

    public final ArObjectState getObjectState() {
        return this.objectState;
    }

    public final ProjectionState getProjection() {
        return this.projection;
    }

    @Override
    public SceneNode<ArScene, ArObjectGroup, ArObject> getContainer() {
        return this.container;
    }

    /**
     * Every call goes through ArLayerContent.DefaultImpls instead of reading a field on this
     * class.
     */
    public Set<ArObjectGroup> getGroups() {
        return ArLayerContent.DefaultImpls.getGroups(this);
    }

    public Set<ArObject> getArObjects() {
        return ArLayerContent.DefaultImpls.getArObjects(this);
    }

    public final ArPointGroup getSelectedGroup() {
        return this.selected;
    }

    public final PointCloudState getPointCloudState() {
        return this.pointCloudState;
    }

    public final Camera2 getTransforms() {
        return this.transforms;
    }

    public final void setPoints(List<ArPointGroup> list) {
        // Rejects null, so getPoints never returns null.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.points = list;
    }

    public void setGroups(Set<ArObjectGroup> set) {
        ArLayerContent.DefaultImpls.setGroups(this, set);
    }

    /**
     * Plain flag with no checks; nothing in this class reads it besides isReady.
     */
    public final void setReady(boolean ready) {
        this.ready = ready;
    }

    public final Lighting getLighting() {
        return this.lighting;
    }

    public final boolean isReady() {
        return this.ready;
    }
}
