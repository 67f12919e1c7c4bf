/*
 * Lets a type expose a single ArTransform and read or write its parts through it. The DefaultImpls
 * helpers forward each getter and setter to getTransform(). Every call therefore fetches the
 * transform again, and a change lands on whatever object it returns at that moment.
 */
package app.selvotix.model;

import kotlin.jvm.internal.Intrinsics;
import matrix.Quaternion;
import matrix.Vector3;

public interface ArTransformProvider {
    /**
     * Must not return null, since every DefaultImpls helper calls a method on the result right
     * away.
     */
    ArTransform getTransform();

    /**
     * Static helpers that implementers call to satisfy the accessors, each taking the provider as
     * its first argument.
     */
    static final class DefaultImpls {
        public static Vector3 getAlign(ArTransformProvider arTransformProvider) {
            return arTransformProvider.getTransform().getAlign();
        }

        public static Vector3 getPosition(ArTransformProvider arTransformProvider) {
            return arTransformProvider.getTransform().getPosition();
        }

        public static Quaternion getRotation(ArTransformProvider arTransformProvider) {
            return arTransformProvider.getTransform().getRotation();
        }

        public static Vector3 getSize(ArTransformProvider arTransformProvider) {
            return arTransformProvider.getTransform().getSize();
        }

        public static Vector3 getSizeWeight(ArTransformProvider arTransformProvider) {
            return arTransformProvider.getTransform().getSizeWeight();
        }

        /**
         * The value is checked for null before the transform is fetched, and ArTransform's own
         * setter checks it again.
         */
        public static void setAlign(ArTransformProvider arTransformProvider, Vector3 value) {
            Intrinsics.checkNotNullParameter(value, "value");
            arTransformProvider.getTransform().setAlign(value);
        }

        public static void setPosition(ArTransformProvider arTransformProvider, Vector3 value) {
            Intrinsics.checkNotNullParameter(value, "value");
            arTransformProvider.getTransform().setPosition(value);
        }

        public static void setRotation(ArTransformProvider arTransformProvider, Quaternion value) {
            Intrinsics.checkNotNullParameter(value, "value");
            arTransformProvider.getTransform().setRotation(value);
        }

        public static void setSize(ArTransformProvider arTransformProvider, Vector3 value) {
            Intrinsics.checkNotNullParameter(value, "value");
            arTransformProvider.getTransform().setSize(value);
        }
    }
}
