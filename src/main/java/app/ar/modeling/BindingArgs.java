/*
 * Carries the frame state and the shader program locations that onBind hooks receive, as an
 * immutable pair with field-wise equality.
 */
package app.ar.modeling;

import app.selvotix.model.ArFrameState;
import app.render.shader.ProgramLocations;

import java.util.Objects;

public final class BindingArgs {
    private final ArFrameState scene;
    private final ProgramLocations glArgs;

    /**
     * Neither argument is checked; both are stored as given.
     */
    public BindingArgs(final ArFrameState scene, final ProgramLocations glArgs) {
        super();
        this.scene = scene;
        this.glArgs = glArgs;
    }

    public final ProgramLocations getGlArgs() {
        return glArgs;
    }

    public final ArFrameState getScene() {
        return scene;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BindingArgs)) {
            return false;
        }
        final BindingArgs that = (BindingArgs)other;
        return Objects.equals(scene, that.scene) && Objects.equals(glArgs, that.glArgs);
    }

    @Override
    public int hashCode() {
        // hashCode calls each field's hashCode directly, so both fields must be non-null here,
        // while equals accepts nulls through Objects.equals.
        return scene.hashCode() * 31 + glArgs.hashCode();
    }

    @Override
    public String toString() {
        return "BindingArgs(scene=" + scene + ", glArgs=" + glArgs + ')';
    }
}
