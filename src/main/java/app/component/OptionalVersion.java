/*
 * Returns KotlinVersion.f as text, or null when the Kotlin class cannot be loaded at runtime.
 */
package app.component;

public final class OptionalVersion {

    public static String readVersion() {
        try {
            return kotlin.KotlinVersion.f.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
