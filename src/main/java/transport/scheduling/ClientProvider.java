package transport.scheduling;

import android.content.Context;

import k6.p_2;

/**
 * Supplies the client. Each get() reads all four providers and builds a new client through
 * ClientModule.
 */
public final class ClientProvider implements md.c_2<p_2>{
    private final se.a_2<Context> contextProvider;
    private final se.a_2<l6.c_2> eventStoreProvider;
    private final se.a_2<k6.d_2> backendProvider;
    private final se.a_2<n6.a_2> configProvider;

    /**
     * Providers are only stored here and are not read until get().
     */
    public ClientProvider(se.a_2<Context> contextProvider,
                          se.a_2<l6.c_2> eventStoreProvider,
                          se.a_2<k6.d_2> backendProvider,
                          se.a_2<n6.a_2> configProvider){
        this.contextProvider=contextProvider;
        this.eventStoreProvider=eventStoreProvider;
        this.backendProvider=backendProvider;
        this.configProvider=configProvider;
    }

    public static ClientProvider create(se.a_2<Context> contextProvider,
    se.a_2<l6.c_2> eventStoreProvider,
    se.a_2<k6.d_2> backendProvider,
    se.a_2<n6.a_2> configProvider){
        return new ClientProvider(
                contextProvider,
                eventStoreProvider,
                backendProvider,
                configProvider);
    }

    /**
     * Guards the module result with the non-null check named in its message, so a null fails here.
     */
    public static p_2 provideClient(Context applicationContext,
    l6.c_2 eventStore,
    k6.d_2 backend,
    n6.a_2 config){
        return md.f_2.c(
                ClientModule.provideClient(applicationContext,
                eventStore,
                backend,
                config),
        "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public p_2 get(){
        // All four providers are read on every call, so nothing is cached between calls.
        return provideClient(contextProvider.get(),
                eventStoreProvider.get(),
                backendProvider.get(),
                configProvider.get());
    }
}
