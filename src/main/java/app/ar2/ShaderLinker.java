/*
 * Compiles a vertex shader and a fragment shader from source and links them into an OpenGL ES 2.0
 * program, returning the program id, or null if linking fails. A shader whose compile status is
 * zero is deleted and not attached. Shaders that compile are attached, the program is linked, and
 * the shaders are then marked for deletion. GL calls need a current context on the calling thread.
 */
package app.ar2;

import android.opengl.GLES20;

import kotlin.jvm.internal.Intrinsics;

public final class ShaderLinker {
  public static final ShaderLinker INSTANCE = new ShaderLinker();

  private ShaderLinker() {
  }

  public final Integer linkProgram(String vertexShader,
      String fragmentShader) {
    Intrinsics.checkNotNullParameter(vertexShader, "vertexShader");
    Intrinsics.checkNotNullParameter(fragmentShader, "fragmentShader");
    int shader = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER);
    GLES20.glShaderSource(shader, vertexShader);
    GLES20.glCompileShader(shader);
    int[] compiled = new int[1];
    GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
    Integer vertexShaderId;
    if (compiled[0] != 0) {
      vertexShaderId = shader;
    } else {
      GLES20.glDeleteShader(shader);
      vertexShaderId = null;
    }
    shader = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER);
    GLES20.glShaderSource(shader, fragmentShader);
    GLES20.glCompileShader(shader);
    // Reuses the compiled array; the query overwrites its one slot with the fragment shader's
    // status.
    GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
    Integer fragmentShaderId;
    if (compiled[0] != 0) {
      fragmentShaderId = shader;
    } else {
      GLES20.glDeleteShader(shader);
      fragmentShaderId = null;
    }
    int program = GLES20.glCreateProgram();
    if (vertexShaderId != null) {
      GLES20.glAttachShader(program, vertexShaderId);
    }
    if (fragmentShaderId != null) {
      GLES20.glAttachShader(program, fragmentShaderId);
    }
    GLES20.glLinkProgram(program);
    // Deleting right after linking is allowed because GL keeps attached shaders alive until the
    // program itself is deleted.
    if (vertexShaderId != null) {
      GLES20.glDeleteShader(vertexShaderId);
    }
    if (fragmentShaderId != null) {
      GLES20.glDeleteShader(fragmentShaderId);
    }
    int[] linked = new int[1];
    GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
    // A link status of zero means failure, so the program is deleted and null is returned.
    if (linked[0] != 0) {
      return program;
    } else {
      GLES20.glDeleteProgram(program);
      return null;
    }
  }
}
