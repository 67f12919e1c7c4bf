package app.component;

public class ComponentBuilder {

    /**
     * Both arguments go straight to ArScene.create and are not checked here.
     */
    public static k7.d_2<?> create(String framework, String version) {
        return k7.d_2.g(ArScene.create(framework, version), ArScene.class);
    }
}
