package net.api;

import com.raltetix.remotecall.rtc.host.rest.data.ResponseAuthServer;

import retrofit2.Retrofit;

/**
 * Hands out REST services: on the global server (its base URL follows the server-address setting),
 * on the fixed lookup server ("mous"), or on a customer's auth server.
 */
public final class ApiServiceProvider {
    private volatile Retrofit globalRetrofit;
    private final Retrofit mousRetrofit;

    public ApiServiceProvider(Retrofit globalRetrofit, Retrofit mousRetrofit) {
        this.globalRetrofit = globalRetrofit;
        this.mousRetrofit = mousRetrofit;
    }

    /** Re-points the global services at a new base URL (the server address changed). */
    public final void setBaseUrl(String baseUrl) {
        this.globalRetrofit = ApiClientFactory.INSTANCE.createRetrofit(baseUrl);
    }

    public final <T> T createGlobalService(Class<T> service) {
        return globalRetrofit.create(service);
    }

    public final <T> T createMousService(Class<T> service) {
        return mousRetrofit.create(service);
    }

    /** A service on the auth server the lookup returned; useSsl == 1 means https. */
    public final <T> T createAuthService(ResponseAuthServer authServer, Class<T> service) {
        String baseUrl = (authServer.getUseSsl() == 1 ? "https://" : "http://")
                + authServer.getAuthServerAddr() + ":" + authServer.getAuthServerPort() + "/";
        return ApiClientFactory.INSTANCE.createRetrofit(baseUrl).create(service);
    }
}
