/*
 * Turns forward directions, rotation matrices and axis-angle pairs into Quaternion values.
 * lookRotation builds three axes from a direction and an up hint, packs them into a Matrix33 as
 * columns and passes it to matrixToQuaternion. fromAxisAngle builds its result directly from the
 * half angle. The class holds no state, so one shared instance serves every caller.
 */
package geometry.rotation;

import matrix.Matrix33;
import matrix.Quaternion;
import matrix.Vector3;

public final class QuaternionFactory {
	public static final QuaternionFactory INSTANCE = new QuaternionFactory();
	/**
	 * Alias of INSTANCE; both fields refer to the same object.
	 */
	public static final QuaternionFactory instance = INSTANCE;

	/** Kotlin default-argument form of lookRotation: mask bit 2 defaults up to the Y axis. */
	public static Quaternion lookRotation$default(QuaternionFactory factory, Vector3 newZAxis, Vector3 up, int mask, Object marker) {
		// Only the bit with value 2 in mask is tested, and marker is never read; when that bit is
		// set, the passed up is ignored.
		return factory.lookRotation(newZAxis, (mask & 2) != 0 ? Vector3.Companion.unitY() : up);
	}

	private QuaternionFactory() {}
	
	/**
	 * Converts a rotation matrix into a Quaternion.
	 */
	public final Quaternion matrixToQuaternion(Matrix33 src) {
		Quaternion quaternion;

		float s;
		// The branches pick the largest of the trace and the three diagonal entries, which keeps s
		// well away from zero before the divisions. For the identity matrix the trace is 3, so s =
		// sqrt(4) * 0.5 = 1, every difference is 0, and the result is (0, 0, 0, 1).
		float trace = src.get(0, 0) + src.get(1, 1) + src.get(2, 2);

		if (trace > 0f) {
			s = (float) Math.sqrt(trace + 1.0f) * 0.5f;

			quaternion = new Quaternion(
				(src.get(1, 2) - src.get(2, 1)) / s * 0.25f,
				(src.get(2, 0) - src.get(0, 2)) / s * 0.25f,
				(src.get(0, 1) - src.get(1, 0)) / s * 0.25f,
				s
			);
		} else if (src.get(0, 0) > src.get(1, 1) && src.get(0, 0) > src.get(2, 2)) {
			s = (float) Math.sqrt(src.get(0, 0) - src.get(1, 1) - src.get(2, 2) + 1.0f) * 0.5f;

			quaternion = new Quaternion(
				s,
				(src.get(1, 0) + src.get(0, 1)) / s * 0.25f,
				(src.get(2, 0) + src.get(0, 2)) / s * 0.25f,
				(src.get(1, 2) - src.get(2, 1)) / s * 0.25f
			);
		} else if (src.get(1, 1) > src.get(2, 2)) {
			s = (float) Math.sqrt(src.get(1, 1) - src.get(0, 0) - src.get(2, 2) + 1.0f) * 0.5f;

			quaternion = new Quaternion(
				(src.get(1, 0) + src.get(0, 1)) / s * 0.25f,
				s,
				(src.get(2, 1) + src.get(1, 2)) / s * 0.25f,
				(src.get(2, 0) - src.get(0, 2)) / s * 0.25f
			);
		} else {
			s = (float) Math.sqrt(src.get(2, 2) - src.get(0, 0) - src.get(1, 1) + 1.0f) * 0.5f;

			quaternion = new Quaternion(
				(src.get(2, 0) + src.get(0, 2)) / s * 0.25f,
				(src.get(2, 1) + src.get(1, 2)) / s * 0.25f,
				s,
				(src.get(0, 1) - src.get(1, 0)) / s * 0.25f
			);
		}

		return quaternion;
	}

	public final Quaternion fromAxisAngle(Vector3 axis, float angleRad) {
		// angleRad / 2 is a float division, widened to double for sin and cos. An angle of pi
		// gives a half angle of pi/2, so the vector part is the whole axis and the scalar is about
		// 0.
		double halfAngle = angleRad / 2;
		return Quaternion.Companion.create(
			axis.scale((float) Math.sin(halfAngle)),
			(float) Math.cos(halfAngle)
		);
	}

	/**
	 * Returns a rotation whose Z axis is newZAxis, using up to choose the Y axis.
	 * Falls back to the X axis (1, 0, 0) and to up when the cross products are zero.
	 */
	public final Quaternion lookRotation(Vector3 newZAxis, Vector3 up) {
		// up x newZAxis is the zero vector when up is parallel to newZAxis, which is the case the
		// isZero test guards. With newZAxis = up = (0, 1, 0), X falls back to (1, 0, 0) and Y
		// becomes Z x X = (0, 0, -1).
		Vector3 newXAxis = up.cross(newZAxis).normalized();
		if (newXAxis.isZero()) {
			newXAxis = new Vector3(1.0f, 0.0f, 0.0f);
		}
		Vector3 newYAxis = newZAxis.cross(newXAxis).normalized();
		if (newYAxis.isZero()) {
			newYAxis = up;
		}

		Matrix33 rotationMatrix = Matrix33.Companion.fromColumns(newXAxis, newYAxis, newZAxis);

		return matrixToQuaternion(rotationMatrix);
	}

	public final Quaternion lookRotation(Vector3 newZAxis) {
		return lookRotation(newZAxis, Vector3.Companion.unitY());
	}
}
