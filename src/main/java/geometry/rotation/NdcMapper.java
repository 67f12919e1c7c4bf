package geometry.rotation;

import matrix.Vector3;

public final class NdcMapper {
	public static final NdcMapper INSTANCE = new NdcMapper();
	public static final NdcMapper instance = INSTANCE;

	private NdcMapper() {}

	// Maps Android view coordinates (Y from top to bottom) to OpenGL NDC (X and Y in [-1, 1]); Y is flipped
	public final Vector3 toNdc(float x, float y, float width, float height, float z) {
		// Example with width 1080: x 0 gives -1 and x 540 gives 0, while y 0 gives 1.
		return new Vector3(
			2f * x / width - 1f,
			(height - y) * 2f / height - 1f,
			z
		);
	}
}
