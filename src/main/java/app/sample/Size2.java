/*
 * Immutable width and height pair; the values are stored unchecked, so negative values are
 * accepted.
 */
package app.sample;

public class Size2 {

    public final int width;
    public final int height;

    public Size2(int w, int h) {
        width = w; height = h;
    }
}
