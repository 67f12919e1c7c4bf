/*
 * Shared Firebase factory that builds LibraryInfo objects: it passes the container's result of b
 * for ArScene, plus the VersionRegistry singleton, to LibraryInfo's package-private constructor.
 */
package app.component;

final class ComponentFactory implements com.google.firebase.components.ComponentFactory {

    private static final ComponentFactory INSTANCE = new ComponentFactory();

    private ComponentFactory() {
    }

    public static com.google.firebase.components.ComponentFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(com.google.firebase.components.ComponentContainer container) {
        return new LibraryInfo(container.b(ArScene.class), VersionRegistry.getInstance());
    }
}
