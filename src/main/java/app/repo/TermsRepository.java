/*
 * Supplies terms data from two places. The list of terms comes from the HostRoomApi service, on
 * the auth server when one is given, and each document's text is read from the app's bundled
 * assets. The network path returns the service's own Single, while the asset path wraps a blocking
 * read in Single.fromCallable.
 */
package app.repo;

import android.content.res.AssetManager;

import rest.api.HostRoomApi;

import app.remote.TermsApi;

import com.raltetix.remotecall.rtc.host.rest.data.ResponseAuthServer;
import com.raltetix.remotecall.rtc.host.rest.data.ResponseTermsList;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import net.api.ApiServiceProvider;

import io.reactivex.rxjava3.core.Single;

import kotlin.text.Charsets;

public final class TermsRepository implements TermsApi {
    private final AssetManager assetManager;
    private final ApiServiceProvider retrofit;

    public TermsRepository(ApiServiceProvider retrofit2, AssetManager assetManager2) {
        Intrinsics.checkNotNullParameter(retrofit2, "retrofit");
        Intrinsics.checkNotNullParameter(assetManager2, "assetManager");
        this.retrofit = retrofit2;
        this.assetManager = assetManager2;
    }

    // Falls back to the global service when there is no auth server or it yields no service.
    private final HostRoomApi getService(ResponseAuthServer server) {
        HostRoomApi service;
        if (server != null) {
            service = this.retrofit.createAuthService(server, HostRoomApi.class);
            if (service != null) {
                return service;
            }
        }
        service = this.retrofit.createGlobalService(HostRoomApi.class);
        return service;
    }

    @Override
    public Single<ResponseTermsList> fetchTerms(ResponseAuthServer address, String languageCode) {
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");
        // A null address is allowed and selects the global service.
        return getService(address).fetchLegalNotice(languageCode);
    }

    @Override
    public Single<String> fetchTermsContent(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        // fromCallable waits until subscription to read, and an IOException from opening or
        // reading reaches the subscriber as onError rather than being thrown here.
        Single<String> fromCallable = Single.fromCallable(() -> readAsset(this, fileName));
        Intrinsics.checkNotNullExpressionValue(fromCallable, "fromCallable {\n         …)\n            }\n        }");
        return fromCallable;
    }

    // Reads the whole asset as a string and closes the stream.
    private static final String readAsset(TermsRepository repository, String fileName) throws IOException {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(fileName, "$fileName");
        InputStream stream = repository.assetManager.open(fileName);
        String content;
        try {
            Intrinsics.checkNotNullExpressionValue(stream, "it");
            byte[] bytes = ByteStreamsKt.readBytes(stream);
            Charset charset = Charsets.UTF_8;
            // The whole file is loaded into memory and decoded as UTF-8.
            content = new String(bytes, charset);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                // closeFinally closes the stream, and if closing also fails it adds that failure
                // to e as suppressed, so the original read error is the one rethrown.
                CloseableKt.closeFinally(stream, e);
            }
        }
        // On the success path the stream is closed with no cause, so a failure to close here is
        // thrown as it is.
        CloseableKt.closeFinally(stream, null);
        return content;
    }
}
