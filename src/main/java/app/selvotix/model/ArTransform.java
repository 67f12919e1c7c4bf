/*
 * Mutable transform made of a position, a size, a rotation, a size weight and an alignment vector.
 * Every field is non-null, because the constructor and each setter reject null, and hashCode
 * relies on that. getScale and setScale are other names for the size field. getWorldTransform
 * builds a matrix from position, rotation and size only. Equality compares all five fields.
 */
package app.selvotix.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import matrix.Quaternion;
import matrix.Vector3;

public final class ArTransform {
    private Vector3 align;
    private Quaternion rotation;
    private Vector3 position;
    private Vector3 size;
    private Vector3 sizeWeight;

    public ArTransform() {
        // Mask 31 sets all five bits, so every field takes its default: zero position and align,
        // unit size and size weight, and rotation (0, 0, 0, 1).
        this(null, null, null, null, null, 31, null);
    }

    public final Vector3 getAlign() {
        return this.align;
    }

    public final Vector3 getPosition() {
        return this.position;
    }

    public final Quaternion getRotation() {
        return this.rotation;
    }

    public final Vector3 getSize() {
        return this.size;
    }

    public final Vector3 getSizeWeight() {
        return this.sizeWeight;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArTransform)) {
            return false;
        }
        ArTransform arTransform = (ArTransform) other;
        // Compares in the order position, size, rotation, size weight, align, returning false at
        // the first difference.
        if (!Intrinsics.areEqual(this.position, arTransform.position)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.size, arTransform.size)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rotation, arTransform.rotation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sizeWeight, arTransform.sizeWeight)) {
            return false;
        }
        return Intrinsics.areEqual(this.align, arTransform.align);
    }

    public final void setAlign(Vector3 vector3) {
        Intrinsics.checkNotNullParameter(vector3, "<set-?>");
        this.align = vector3;
    }

    @Override
    public int hashCode() {
        // Dereferences every field, which is possible because null is ruled out by the checks in
        // the constructor and setters.
        return (((((((this.position.hashCode() * 31) + this.size.hashCode()) * 31) + this.rotation.hashCode()) * 31) + this.sizeWeight.hashCode()) * 31) + this.align.hashCode();
    }

    public final void setPosition(Vector3 vector3) {
        Intrinsics.checkNotNullParameter(vector3, "<set-?>");
        this.position = vector3;
    }

    public final void setRotation(Quaternion quaternion) {
        Intrinsics.checkNotNullParameter(quaternion, "<set-?>");
        this.rotation = quaternion;
    }

    public final void setSize(Vector3 vector3) {
        Intrinsics.checkNotNullParameter(vector3, "<set-?>");
        this.size = vector3;
    }

    /** The size, as a scale. */
    public final Vector3 getScale() {
        // Returns the same object as getSize, not a copy.
        return this.size;
    }

    public final void setScale(Vector3 vector3) {
        // Goes through setSize, so the same null check applies.
        setSize(vector3);
    }

    /** Position, rotation and size as one matrix. */
    public final matrix.Matrix44 getWorldTransform() {
        // Builds a new Matrix44 on every call from the current position, rotation and size;
        // sizeWeight and align are not passed.
        return new matrix.Matrix44().set(this.position, this.rotation, this.size);
    }

    @Override
    public String toString() {
        // The printed name is Transform, not the class name.
        return "Transform(position=" + this.position + ", size=" + this.size + ", rotation=" + this.rotation + ", sizeWeight=" + this.sizeWeight + ", align=" + this.align + ")";
    }

    public final void setSizeWeight(Vector3 vector3) {
        Intrinsics.checkNotNullParameter(vector3, "<set-?>");
        this.sizeWeight = vector3;
    }

    public ArTransform(Vector3 position, Vector3 size, Quaternion rotation, Vector3 sizeWeight, Vector3 align) {
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(rotation, "rotation");
        Intrinsics.checkNotNullParameter(sizeWeight, "sizeWeight");
        Intrinsics.checkNotNullParameter(align, "align");
        this.position = position;
        this.size = size;
        this.rotation = rotation;
        this.sizeWeight = sizeWeight;
        this.align = align;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public ArTransform(Vector3 position, Vector3 size, Quaternion rotation, Vector3 sizeWeight, Vector3 align, int mask, DefaultConstructorMarker marker) {
        // Each default is a new object, so two default transforms never share a vector or
        // quaternion. For example, mask 2 replaces only size, with (1, 1, 1).
        this((mask & 1) != 0 ? new Vector3(0.0f, 0.0f, 0.0f) : position, (mask & 2) != 0 ? new Vector3(1.0f, 1.0f, 1.0f) : size, (mask & 4) != 0 ? new Quaternion(0.0f, 0.0f, 0.0f, 1.0f) : rotation, (mask & 8) != 0 ? new Vector3(1.0f, 1.0f, 1.0f) : sizeWeight, (mask & 16) != 0 ? new Vector3(0.0f, 0.0f, 0.0f) : align);
    }
}
