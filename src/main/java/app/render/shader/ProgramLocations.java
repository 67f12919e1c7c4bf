/*
 * Looks up the uniform and attribute locations of a linked GL program by their shader variable
 * names and keeps them with the program handle. It does this once, at construction, so draw code
 * can bind data by integer location without a string lookup each frame. The getters only return
 * these cached values.
 */
package app.render.shader;

import android.opengl.GLES20;

public final class ProgramLocations {
    private final int program;
    private final int modelView;
    private final int modelViewProjection;
    private final int uvTransform;
    private final int position;
    private final int normal;
    private final int textureCoordinate;
    private final int lighting;
    private final int material;
    private final int colorCorrection;
    private final int texture;
    private final int baseColor;
    private final int depthTexture;

    /**
     * This must run on a thread with a current GLES context, after the program has linked. Each
     * query returns -1 when the name is not an active variable, and that -1 stays cached, so GL
     * ignores any later glUniform call on it rather than failing.
     */
    public ProgramLocations(int program) {
        super();
        this.program = program;
        this.modelView = GLES20.glGetUniformLocation(program, "modelView");
        this.modelViewProjection = GLES20.glGetUniformLocation(program, "modelViewProjection");
        this.uvTransform = GLES20.glGetUniformLocation(program, "uvTranform");
        // The position, normal and textureCoordinate entries are attribute locations from
        // glGetAttribLocation. All the others are uniform locations, so they feed different GL
        // calls: vertex attribute pointers versus glUniform*.
        this.position = GLES20.glGetAttribLocation(program, "position");
        this.normal = GLES20.glGetAttribLocation(program, "normal");
        this.textureCoordinate = GLES20.glGetAttribLocation(program, "textureCoordinate");
        this.lighting = GLES20.glGetUniformLocation(program, "lighting");
        this.material = GLES20.glGetUniformLocation(program, "material");
        this.colorCorrection = GLES20.glGetUniformLocation(program, "colorCorrection");
        this.texture = GLES20.glGetUniformLocation(program, "texture");
        this.baseColor = GLES20.glGetUniformLocation(program, "baseColor");
        this.depthTexture = GLES20.glGetUniformLocation(program, "depthTexture");
    }

    public final int getBaseColor() {
        return this.baseColor;
    }

    public final int getColorCorrection() {
        return this.colorCorrection;
    }

    public final int getLighting() {
        return this.lighting;
    }

    public final int getMaterial() {
        return this.material;
    }

    public final int getModelView() {
        return this.modelView;
    }

    public final int getModelViewProjection() {
        return this.modelViewProjection;
    }

    public final int getNormal() {
        return this.normal;
    }

    public final int getPosition() {
        return this.position;
    }

    public final int getProgram() {
        return this.program;
    }

    public final int getTexture() {
        return this.texture;
    }

    public final int getTextureCoordinate() {
        return this.textureCoordinate;
    }

    public final int getUvTransform() {
        return this.uvTransform;
    }
}
