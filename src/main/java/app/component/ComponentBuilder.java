/*
 * Wraps an ArScene made from a framework name and a version as a ready Firebase component
 * registered under the ArScene type.
 */
package app.component;

public class ComponentBuilder {

    public static com.google.firebase.components.Component<?> create(String framework, String version) {
        return com.google.firebase.components.Component.of(ArScene.create(framework, version), ArScene.class);
    }
}
