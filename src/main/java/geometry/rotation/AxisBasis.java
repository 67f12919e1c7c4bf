package geometry.rotation;

import matrix.Matrix33;
import matrix.Vector3;

/**
 * targetZAxis becomes the third column without being normalized, so the result is orthonormal only
 * for a unit-length target.
 */
public final class AxisBasis {

	/**
	 * Builds a Matrix33 basis whose third column is exactly targetZAxis.
	 * The other two columns depend on how targetZAxis relates to the supplied axes.
	 *
	 * @param targetZAxis    The direction that must be the Z axis of the resulting basis
	 * @param localXAxis     Defaults to the unit X axis
	 * @param localYAxis     Defaults to the unit Y axis
	 * @param localZAxis     Defaults to the unit Z axis
	 */
	public static final Matrix33 basisFromAxes(
		Vector3 targetZAxis,
		Vector3 localXAxis,
		Vector3 localYAxis,
		Vector3 localZAxis
	) {
		// These six checks use exact equals, so a direction slightly off an axis falls through to
		// the projection branches. With the default unit axes each gives a right-handed frame; for
		// example, a target of X yields columns (-Z, Y, X).
		if (targetZAxis.equals(localXAxis)) {
			return Matrix33.Companion.fromColumns(localZAxis.negate(), localYAxis, targetZAxis);
		}
		if (targetZAxis.equals(localXAxis.negate())) {
			return Matrix33.Companion.fromColumns(localZAxis, localYAxis, targetZAxis);
		}
		if (targetZAxis.equals(localYAxis)) {
			return Matrix33.Companion.fromColumns(localXAxis, localZAxis.negate(), targetZAxis);
		}
		if (targetZAxis.equals(localYAxis.negate())) {
			return Matrix33.Companion.fromColumns(localXAxis, localZAxis, targetZAxis);
		}
		if (targetZAxis.equals(localZAxis)) {
			return Matrix33.Companion.fromColumns(localXAxis, localYAxis, targetZAxis);
		}
		if (targetZAxis.equals(localZAxis.negate())) {
			return Matrix33.Companion.fromColumns(localXAxis.negate(), localYAxis, targetZAxis);
		}
		// This is an exact float comparison. If projection returns the part along targetZAxis, a
		// target of (0, 0.6, 0.8) keeps X and turns Y into (0, 0.8, -0.6).
		if (targetZAxis.dot(localXAxis) == 0f) {
			// Z is perpendicular to local X axis
			Vector3 newXAxis = localYAxis.minus(targetZAxis.projection(localYAxis)).normalized();
			return Matrix33.Companion.fromColumns(localXAxis, newXAxis, targetZAxis);
		} else if (targetZAxis.dot(localYAxis) == 0f) {
			// Z is perpendicular to local Y axis
			Vector3 newYAxis = localXAxis.minus(targetZAxis.projection(localXAxis)).normalized();
			return Matrix33.Companion.fromColumns(newYAxis, localYAxis, targetZAxis);
		} else if (targetZAxis.dot(localZAxis) == 0f) {
			// Z is perpendicular to local Z axis
			Vector3 newYAxis = localYAxis.minus(targetZAxis.projection(localYAxis)).normalized();
			return Matrix33.Companion.fromColumns(localZAxis, newYAxis, targetZAxis);
		} else {
			// Z is not perpendicular to any of the axes
			Vector3 newYAxis = localYAxis.minus(targetZAxis.projection(localYAxis)).normalized();
			Vector3 newXAxis = localXAxis.minus(targetZAxis.projection(localXAxis)).minus(newYAxis.projection(localXAxis)).normalized();
			return Matrix33.Companion.fromColumns(newXAxis, newYAxis, targetZAxis);
		}
	}

	public static final Matrix33 basisFromAxes(Vector3 targetZAxis, Vector3 localXAxis, Vector3 localYAxis) {
		return basisFromAxes(targetZAxis, localXAxis, localYAxis, Vector3.Companion.unitZ());
	}

	public static final Matrix33 basisFromAxes(Vector3 targetZAxis, Vector3 localXAxis) {
		return basisFromAxes(targetZAxis, localXAxis, Vector3.Companion.unitY());
	}

	public static final Matrix33 basisFromAxes(Vector3 targetZAxis) {
		return basisFromAxes(targetZAxis, Vector3.Companion.unitX());
	}
}
