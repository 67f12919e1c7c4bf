/*
 * Holds the state of a 3D camera: position, orientation quaternion, view, projection and
 * view-projection matrices, and near and far clip distances. Position and orientation can be
 * replaced through setters. The three matrices are final references, and near and far are set only
 * at construction. Nothing in the class recomputes the matrices when position or orientation
 * change.
 */
package app.selvotix.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import matrix.Matrix44;
import matrix.Quaternion;
import matrix.Vector3;

public final class Camera2 {
    private Vector3 position;
    private Quaternion quaternion;
    private final Matrix44 view;
    private final Matrix44 projection;
    private final Matrix44 viewProjection;
    private float near;
    private float far;

    public Camera2(Vector3 position, Quaternion quaternion, Matrix44 view, Matrix44 projection, Matrix44 viewProjection, float near, float far) {
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(quaternion, "quaternion");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(projection, "projection");
        Intrinsics.checkNotNullParameter(viewProjection, "viewProjection");
        this.position = position;
        this.quaternion = quaternion;
        this.view = view;
        this.projection = projection;
        this.viewProjection = viewProjection;
        this.near = near;
        this.far = far;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public Camera2(Vector3 position, Quaternion quaternion, Matrix44 view, Matrix44 projection, Matrix44 viewProjection, float near, float far, int mask, DefaultConstructorMarker marker) {
        // Example: mask 96 (32 + 64) keeps the given vectors and matrices but sets near to 0.2 and
        // far to 100. Mask 127 takes every default, with each matrix a new Matrix44.
        this((mask & 1) != 0 ? new Vector3(0.0f, 0.0f, 0.0f) : position, (mask & 2) != 0 ? new Quaternion(0.0f, 0.0f, 0.0f, 0.0f, 15, null) : quaternion, (mask & 4) != 0 ? new Matrix44(null, 1, null) : view, (mask & 8) != 0 ? new Matrix44(null, 1, null) : projection, (mask & 16) != 0 ? new Matrix44(null, 1, null) : viewProjection, (mask & 32) != 0 ? 0.2f : near, (mask & 64) != 0 ? 100.0f : far);
    }

    public final float getFar() {
        return this.far;
    }

    /** The near clip distance. */
    public final float getNearClip() {
        // Returns the same field as getNear.
        return this.near;
    }

    /** Where the camera is now. */
    public final Vector3 current() {
        // Returns the same field as getPosition.
        return this.position;
    }

    public final float getNear() {
        return this.near;
    }

    public final Vector3 getPosition() {
        return this.position;
    }

    public final Matrix44 getProjection() {
        // The getters return the stored objects themselves, so any change made through a returned
        // object changes the camera's own object.
        return this.projection;
    }

    public final Quaternion getQuaternion() {
        return this.quaternion;
    }

    public final Matrix44 getView() {
        return this.view;
    }

    public final Matrix44 getViewProjection() {
        return this.viewProjection;
    }

    public final void setPosition(Vector3 vector3) {
        Intrinsics.checkNotNullParameter(vector3, "<set-?>");
        this.position = vector3;
    }

    public final void setQuaternion(Quaternion quaternion) {
        Intrinsics.checkNotNullParameter(quaternion, "<set-?>");
        this.quaternion = quaternion;
    }
}
