/*
 * Window function at the start of the camera's moving pipeline: it gives the straight-line
 * distance between a window's first and last positions. For example, (1,0,0) and (1,0,2) give 2.
 */
package app.render;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import matrix.Vector3;

final class PointDistanceLast extends Lambda implements Function1 {
	public static final PointDistanceLast INSTANCE = new PointDistanceLast();
	PointDistanceLast() { super(1); }

	public final Float invoke(List<Vector3> it) {
		Intrinsics.checkNotNullParameter(it, "it");

		return Math.abs(CollectionsKt.last(it).minus(CollectionsKt.first(it)).length());
	}

	@Override
	public Object invoke(Object o) {
		return invoke((List) o);
	}
}
