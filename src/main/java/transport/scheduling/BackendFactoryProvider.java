package transport.scheduling;

/**
 * Supplies k6.d_2 from the config provider, reading it on every get().
 */
public final class BackendFactoryProvider implements md.c_2<k6.d_2>{
    private final se.a_2<n6.a_2> configProvider;

    public BackendFactoryProvider(se.a_2<n6.a_2> configProvider){
        this.configProvider=configProvider;
    }

    /**
     * The wrapper's message states that a null from the module is not allowed.
     */
    public static k6.d_2 provideBackend(n6.a_2 config){
        return md.f_2.c(
                RuntimeModule.provideBackend(config),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static BackendFactoryProvider create(se.a_2<n6.a_2> configProvider){
        return new BackendFactoryProvider(configProvider);
    }

    @Override
    public k6.d_2 get(){
        return provideBackend(configProvider.get());
    }
}
