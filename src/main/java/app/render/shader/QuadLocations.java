/*
 * Caches a GL program handle, read once at construction, together with the locations of its
 * modelViewProjection, size and baseColor uniforms and its position attribute.
 */
package app.render.shader;

import android.opengl.GLES20;

public final class QuadLocations {
    private int modelViewProjection;
    private int position;
    private int size;
    private int baseColor;
    private final int program;

    /**
     * Needs a current GLES context and a linked program; any name the shader lacks or has
     * optimized away yields -1.
     */
    public QuadLocations(int program) {
        super();
        this.program = program;
        this.modelViewProjection = GLES20.glGetUniformLocation(program, "modelViewProjection");
        this.position = GLES20.glGetAttribLocation(program, "position");
        this.size = GLES20.glGetUniformLocation(program, "size");
        this.baseColor = GLES20.glGetUniformLocation(program, "baseColor");
    }

    public final int getBaseColor() {
        return this.baseColor;
    }

    public final int getModelViewProjection() {
        return this.modelViewProjection;
    }

    public final int getPosition() {
        return this.position;
    }

    public final int getProgram() {
        return this.program;
    }

    public final int getSize() {
        return this.size;
    }
}
