package app.component;

final class ComponentFactory implements k7.g_2 {

    private static final ComponentFactory INSTANCE = new ComponentFactory();

    private ComponentFactory() {
    }

    public static k7.g_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(k7.e_2 container) {
        // A new LibraryInfo is built on every call, but all of them share one registry instance.
        return new LibraryInfo(container.b(ArScene.class), VersionRegistry.getInstance());
    }
}
