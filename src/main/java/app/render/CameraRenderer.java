/*
 * Updates a scene's camera projection, position and orientation once per ARCore frame. updateFrame
 * fills the projection, reads the ARCore view matrix, and recovers position and rotation from it
 * through Companion's elimination. Each new position is pushed into a short history, which two
 * lazily evaluated sequence pipelines re-read to decide whether the camera is moving. The
 * positionHistory, smoothedOffset and viewMatrix fields persist across calls, so one instance
 * should serve one scene. While the pipeline reports movement, each step is cancelled by an
 * accumulated offset. The view and view-projection matrices are rebuilt last.
 */
package app.render;

import android.opengl.Matrix;

import com.google.ar.core.Camera;
import com.google.ar.core.Frame;

import app.ar2.SequenceUtil;
import app.selvotix.model.ArFrameState;
import app.selvotix.model.Camera2;
import geometry.rotation.QuaternionFactory;
import kotlin.Pair;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import matrix.Matrix33;
import matrix.Matrix44;
import matrix.Quaternion;
import matrix.Vector3;

import java.util.Iterator;

/**
 * Updates the scene camera's projection, position and orientation from an ARCore frame.
 */
public final class CameraRenderer {

	/**
	 * Reused on every frame as the target of ARCore's view matrix.
	 */
	private final Matrix44 viewMatrix = new Matrix44();
	/**
	 * Recent raw camera positions, oldest first, held across frames.
	 */
	private final ArrayDeque<Vector3> positionHistory = new ArrayDeque<>(10);
	/**
	 * asSequence re-iterates the deque on each pass, so both derived sequences see the current
	 * history rather than a snapshot.
	 */
	private final Sequence<Vector3> positionFlow = CollectionsKt.asSequence(positionHistory);
	/**
	 * Distances between history points come from PointDistanceCopy; BothZero then marks windows
	 * whose first and last distances are both zero. SettledReducer folds this sequence.
	 */
	private final Sequence<Boolean> stableFlow = SequenceUtil.INSTANCE.conv1D(SequenceUtil.INSTANCE.conv1D(positionFlow, 2, 1, 0, PointDistanceCopy.INSTANCE), 2, 1, 0, BothZero.INSTANCE);
	/**
	 * Correction added to every raw position; it accumulates across frames and is never reset
	 * here.
	 */
	private Vector3 smoothedOffset = new Vector3(0f, 0f, 0f);
	/**
	 * Keeps the last four positions, takes point distances (PointDistanceLast), then two rounds of
	 * absolute differences. The result is passed through m with MovementThreshold (above 0.002)
	 * and through m with SettledReducer.
	 */
	private final Sequence<Float> movingFlow = SequencesKt.m(SequencesKt.m(SequenceUtil.INSTANCE.conv1D(SequenceUtil.INSTANCE.conv1D(SequenceUtil.INSTANCE.conv1D(SequencesKt.filterIndexed(positionFlow, new ProjectionPredicate()), 2, 1, 0, PointDistanceLast.INSTANCE), 2, 1, 0, FloatDeltaLast.INSTANCE), 2, 1, 0, FloatDeltaLastCopy.INSTANCE), MovementThreshold.INSTANCE), new SettledReducer());

	/**
	 * Fallback projection with a 50 degree vertical field of view, near plane 1 and far plane
	 * 1000000.
	 */
	private void buildProjection(float[] out, int offset, float aspect) {
		float[] tmp = new float[16];
		Matrix.setIdentityM(tmp, 0);
		Matrix.perspectiveM(tmp, 0, 50, aspect, 1, 1000000);
		// out receives the transpose of the column-major matrix that perspectiveM builds.
		Matrix.transposeM(out, 0, tmp, 0);
	}

	/**
	 * Updates the scene camera from the given frame. Without an ARCore camera a fixed
	 * perspective projection and a default pose are used.
	 */
	public void updateFrame(Frame frame, ArFrameState scene) {
		Intrinsics.checkNotNullParameter(scene, "scene");
		// When isReady() is true the frame is ignored, and every transform keeps its previous
		// value.
		if (scene.isReady()) { return; }

		Camera camera = frame != null ? frame.getCamera() : null;
		float[] projMatrix = scene.getTransforms().getProjection().getValues();
		if (camera != null) {
			// ARCore's projection uses the scene's own near and far planes.
			camera.getProjectionMatrix(projMatrix, 0, scene.getTransforms().getNear(), scene.getTransforms().getFar());
		}
		else {
			// Multiplying by 1.0f forces float division; for example, 1920 by 1080 gives an aspect
			// of about 1.778.
			buildProjection(projMatrix, 0, scene.getProjection().getWidth() * 1.0f / scene.getProjection().getHeight());
		}

		// update modelview matrix.
		if (camera != null) {
			camera.getViewMatrix(viewMatrix.getValues(), 0);
			// Position and rotation are recovered from the view matrix itself.
			Pair<Vector3, Quaternion> pose = Companion.estimatePose(viewMatrix);
			Vector3 source = pose.a();
			Quaternion quarternion = pose.b();

			positionHistory.f(source);
			// A null result from u means no movement, and the offset is left unchanged.
			Float isMoving = SequencesKt.u(movingFlow);
			// While moving, the latest step is subtracted from the accumulated offset.
			if(isMoving != null) {
				// This keeps the reported position fixed: with offset (0,0,0) and a step
				// (0.01,0,0), the offset becomes (-0.01,0,0). Raw plus offset then equals the
				// previous reported position.
				smoothedOffset = smoothedOffset.plus(positionHistory.get(positionHistory.size() - 1).minus(positionHistory.get(positionHistory.size() - 2)).negate());
			}
			// t() runs only once more than nine positions are held.
			if(positionHistory.size() > 9) positionHistory.t();

			// Reported position is the raw position shifted by the accumulated correction.
			scene.getTransforms().setPosition(source.plus(smoothedOffset));
			scene.getTransforms().setQuaternion(quarternion);
		} else {
			// Without a camera, a fixed pose one unit along negative z is used.
			scene.getTransforms().setPosition(new Vector3(0f, 0f, -1f));
			scene.getTransforms().setQuaternion(new Quaternion());
		}

		Camera2 transforms = scene.getTransforms();
		// Must follow the position and rotation writes above; the view is rebuilt from them and
		// then combined with the projection into viewProjection.
		Companion.applyTransform(transforms.getView(), transforms.getPosition(), transforms.getQuaternion());
		transforms.getView().multiply(transforms.getProjection(), transforms.getViewProjection());
	}

	// Accepts only the last four entries of the position history.
	private final class ProjectionPredicate extends Lambda implements Function2 {
		ProjectionPredicate() { super(2); }

		public final Boolean invoke(int index, Vector3 position) {
			Intrinsics.checkNotNullParameter(position, "<anonymous parameter 1>");
			// With ten positions held, indices 6 to 9 pass. With three held the bound is negative,
			// so all pass.
			return index >= positionHistory.size() - 4;
		}

		@Override
		public Object invoke(Object o, Object o1) {
			return invoke(((Number) o).intValue(), (Vector3) o1);
		}
	}

	// Accepts a value only if no window of the stable sequence reports the position at rest.
	private final class SettledReducer extends Lambda implements Function1 {
		SettledReducer() { super(1); }

		public final Boolean invoke(float value) {
			Iterator<Boolean> iterator = stableFlow.iterator();
			if (!iterator.hasNext()) {
				// An empty stable sequence throws instead of yielding a result.
				throw new UnsupportedOperationException("Empty sequence can't be reduced.");
			}
			boolean stable = iterator.next();
			while (iterator.hasNext()) {
				boolean next = iterator.next();
				// An OR across all windows: for example, false, true, false gives true, so the
				// value is rejected.
				stable = stable || next;
			}
			return !stable;
		}

		@Override
		public Object invoke(Object o) {
			return invoke(((Number) o).floatValue());
		}
	}

	/**
	 * Static pose helpers shared by updateFrame; the public methods only delegate.
	 */
	static final class Companion {

		public static void applyTransform(Matrix44 out, Vector3 origin, Quaternion rotation) {
			multiplyTransform(out, origin, rotation);
		}

		public static Pair<Vector3, Quaternion> estimatePose(Matrix44 matrix) {
			return extractPose(matrix);
		}

		/**
		 * Sets the matrix to the negated position, rotated by the orientation with negated w.
		 */
		private static void multiplyTransform(Matrix44 out, Vector3 origin, Quaternion rotation) {
			out.setTranslation(origin.negate()).rotate(rotation.copy(rotation.getX(), rotation.getY(), rotation.getZ(), -rotation.getW()));
		}

		// compute camera pose information.
		private static Pair<Vector3, Quaternion> extractPose(Matrix44 matrix) {
			// The first three columns of the upper 3x3 serve both as plane normals for the
			// position and as the rotation matrix below.
			Vector3 v0 = new Vector3(matrix.get(0, 0), matrix.get(1, 0), matrix.get(2, 0));
			Vector3 v1 = new Vector3(matrix.get(0, 1), matrix.get(1, 1), matrix.get(2, 1));
			Vector3 v2 = new Vector3(matrix.get(0, 2), matrix.get(1, 2), matrix.get(2, 2));
			// Dividing by each column's z coordinate turns each equation v_i·p + matrix(3,i) = 0
			// into u·x + v·y + z + w = 0.
			float u01 = v0.getX() / v0.getZ(),
					v01 = v0.getY() / v0.getZ(),
					u11 = v1.getX() / v1.getZ(),
					v11 = v1.getY() / v1.getZ(),
					u21 = v2.getX() / v2.getZ(),
					v21 = v2.getY() / v2.getZ(),
					w0 = matrix.get(3, 0) / v0.getZ(),
					w1 = matrix.get(3, 1) / v1.getZ(),
					w2 = matrix.get(3, 2) / v2.getZ();
			// Subtracting equations 0 and 1, and then 1 and 2, removes z and gives y as a line in
			// x twice; equating those two lines gives x.
			final float sm = computeRatio((w1 - w0) / (v01 - v11), (w2 - w1) / (v11 - v21), (u01 - u11) / (v01 - v11), (u11 - u21) / (v11 - v21));
			// Substituting x into the line from equations 0 and 1 gives y.
			final float s1 = computeOffset((u11 - u01) / (v01 - v11), (w1 - w0) / (v01 - v11), sm);
			// Equation 0 then gives z = -(w0 + u01·x + v01·y).
			final float st = computeTranslation(w0, u01, v01, sm, s1);
			return new Pair<>(new Vector3(sm, s1, st), QuaternionFactory.INSTANCE.matrixToQuaternion(Matrix33.Companion.fromColumns(v0, v1, v2)));
		}
	}

	/**
	 * For lines y = e0 - e2·x and y = e1 - e3·x, this is the x where they meet.
	 */
	private static float computeRatio(float e0, float e1, float e2, float e3) {
		return (e0 - e1) / (e2 - e3);
	}

	/**
	 * The line's value at x = e2, with slope e0 and intercept e1.
	 */
	private static float computeOffset(float e0, float e1, float e2) {
		return e0 * e2 + e1;
	}

	/**
	 * Solves u·x + v·y + z + w = 0 for z, with w = e0, u = e1, v = e2, x = e3 and y = e4.
	 */
	private static float computeTranslation(float e0, float e1, float e2, float e3, float e4) {
		return -(e0 + e1 * e3 + e2 * e4);
	}
}
