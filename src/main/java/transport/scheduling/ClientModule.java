package transport.scheduling;

import android.content.Context;

import k6.p_2;

public abstract class ClientModule{
    /**
     * Each call creates a new k6.c_2 from the context, store and backend factory.
     */
    static p_2 provideClient(Context applicationContext,
                             l6.c_2 eventStore,
                             k6.d_2 backendFactory,
                             n6.a_2 config){
        p_2 client = new k6.c_2(
                applicationContext,
                eventStore,
                backendFactory);
        return client;
    }
}
