/*
 * An ArNode that can issue its own draw call given shader locations.
 */
package app.ar.modeling;

import app.render.shader.ProgramLocations;

public abstract class GlArObject extends ArNode {

    public abstract void draw(final ProgramLocations gl);

}
