package transport.scheduling;

public abstract class RuntimeModule{
    /**
     * Builds the backend factory from config. BackendFactoryProvider calls it and checks for null.
     */
    static k6.d_2 provideBackend(n6.a_2 config){
        return k6.d_2.f(config);
    }

}
