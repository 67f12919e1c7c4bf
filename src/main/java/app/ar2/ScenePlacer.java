/*
 * Turns a node to face a target position. It takes the direction from the node's world-space
 * origin to the target, builds a look rotation from it, and applies the rotation only when the
 * quaternion is valid. The same node is returned in every case.
 */
package app.ar2;

import app.selvotix.model.ArObject;
import geometry.rotation.QuaternionFactory;
import kotlin.jvm.internal.Intrinsics;
import matrix.Quaternion;
import matrix.Vector3;

public final class ScenePlacer {
  private ScenePlacer() {
  }

  public static final ScenePlacer INSTANCE = new ScenePlacer();

  public final ArObject placeNode(ArObject node, Vector3 position) {
    Intrinsics.checkNotNullParameter(node, "<this>");
    Intrinsics.checkNotNullParameter(position, "position");
    final Vector3 origin = Vector3.Companion.zero();
    Vector3 vector3 = position.minus(node.toWorldPosition(origin)).normalized();
    // second argument left to its default value
    Quaternion rotation = QuaternionFactory.lookRotation$default(QuaternionFactory.instance, vector3,
        null, 2, null);
    if (!rotation.isInvalid()) {
      node.getTransform().setRotation(rotation);
    }
    return node;
  }
}
