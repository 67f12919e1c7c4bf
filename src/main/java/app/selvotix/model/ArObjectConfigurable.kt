package app.selvotix.model

import matrix.Quaternion
import matrix.Vector3

/**
 * An AR object's placement as the AR commands change it: position, rotation and scale, all kept in
 * its one ArTransform.
 */
interface ArObjectConfigurable : ArTransformProvider {
    var position: Vector3
        get() = transform.position
        set(value) {
            transform.position = value
        }

    var rotation: Quaternion
        get() = transform.rotation
        set(value) {
            transform.rotation = value
        }

    var scale: Vector3
        get() = transform.size
        set(value) {
            transform.size = value
        }
}
