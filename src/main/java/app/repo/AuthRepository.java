/*
 * Resolves an access code to an auth server through the AuthServerApi REST service. A code of the
 * wrong length becomes a Maybe error, a code whose last character does not route through an auth
 * server finishes empty, and any other code queries the server with its first three characters.
 */
package app.repo;

import rest.api.AuthServerApi;
import com.raltetix.remotecall.rtc.host.rest.data.ResponseAuthServer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import net.api.ApiServiceProvider;
import io.reactivex.rxjava3.core.Maybe;
import app.remote.AuthApi;

public final class AuthRepository implements AuthApi {
    private final ApiServiceProvider retrofit;

    public AuthRepository(ApiServiceProvider retrofit2) {
        Intrinsics.checkNotNullParameter(retrofit2, "retrofit");
        this.retrofit = retrofit2;
    }

    @Override
    public Maybe<ResponseAuthServer> fetchAuthServer(String accessCode) {
        Intrinsics.checkNotNullParameter(accessCode, "code");
        if (accessCode.length() != 6) {
            Maybe<ResponseAuthServer> error = Maybe.error(new IllegalArgumentException("access code requires length == 6"));
            Intrinsics.checkNotNullExpressionValue(error, "error(IllegalArgumentExc…e requires length == 6\"))");
            return error;
        } else if (!CollectionsKt.listOf(new Character[]{'5', '6', '7', '9'}).contains(StringsKt.last(accessCode))) {
            // Codes not ending in 5, 6, 7 or 9 are not resolved through an auth server.
            Maybe<ResponseAuthServer> empty = Maybe.empty();
            Intrinsics.checkNotNullExpressionValue(empty, "empty()");
            return empty;
        } else {
            // Kotlin's substring with an IntRange includes both ends, so 0..2 sends the first
            // three characters: "123459" queries "123", while "123458" finishes empty and never
            // reaches the network.
            return this.retrofit.createMousService(AuthServerApi.class).fetchAuthServer(StringsKt.substring(accessCode, new IntRange(0, 2)));
        }
    }
}
