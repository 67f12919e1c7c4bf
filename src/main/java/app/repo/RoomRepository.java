/*
 * Sends room-join requests for an access code and picks which REST endpoint receives them.
 * fetchRoomInfo and enterRoom build the same RequestRoomInformation with ViewProfile.WV_MP,
 * convert the reply through toSuccessSingle and apply the scheduler transformer. The two differ
 * only in the auth server they hand to createService. The companion holds the ending-digit rule
 * that decides whether that server is used.
 */
package app.repo;

import rest.api.HostRoomApi;

import com.raltetix.remotecall.rtc.host.rest.data.RequestRoomInformation;
import com.raltetix.remotecall.rtc.host.rest.data.ResponseAuthServer;
import com.raltetix.remotecall.rtc.host.rest.data.ResponseRoomInformation;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import net.api.ApiServiceProvider;

import io.reactivex.rxjava3.core.Single;

import app.remote.RoomApi;

import app.rx.SingleResponseKt;

import scheduling.SchedulerContainer;

public final class RoomRepository implements RoomApi {
    public static final Companion Companion = new Companion(null);
    public static final int CODE_LENGTH = 8;
    private final ApiServiceProvider retrofit;
    private final SchedulerContainer schedulerContainer;

    public RoomRepository(ApiServiceProvider retrofit2, SchedulerContainer schedulerContainer2) {
        Intrinsics.checkNotNullParameter(retrofit2, "retrofit");
        Intrinsics.checkNotNullParameter(schedulerContainer2, "schedulerContainer");
        this.retrofit = retrofit2;
        this.schedulerContainer = schedulerContainer2;
    }

    @Override
    public Single<ResponseRoomInformation> fetchRoomInfo(String accessCode) {
        Intrinsics.checkNotNullParameter(accessCode, "code");
        // Passing null for the auth server makes createService pick the global service, whatever
        // the code is.
        Single<ResponseRoomInformation> compose = SingleResponseKt.toSuccessSingle(createService(accessCode, null).joinRoom(new RequestRoomInformation(accessCode, app.protocol.ViewProfile.WV_MP))).compose(this.schedulerContainer.singleTransformer());
        Intrinsics.checkNotNullExpressionValue(compose, "getService(code, null)\n …tainer.applySchedulers())");
        return compose;
    }

    @Override
    public Single<ResponseRoomInformation> enterRoom(String accessCode, ResponseAuthServer responseAuthServer) {
        Intrinsics.checkNotNullParameter(accessCode, "code");
        Intrinsics.checkNotNullParameter(responseAuthServer, "responseAuthServer");
        // Sends the same request body as fetchRoomInfo; only the choice of endpoint can differ.
        Single<ResponseRoomInformation> compose = SingleResponseKt.toSuccessSingle(createService(accessCode, responseAuthServer).joinRoom(new RequestRoomInformation(accessCode, app.protocol.ViewProfile.WV_MP))).compose(this.schedulerContainer.singleTransformer());
        Intrinsics.checkNotNullExpressionValue(compose, "getService(code, respons…tainer.applySchedulers())");
        return compose;
    }

    // The auth server's service is used only when a server is given and the code routes through it.
    public final HostRoomApi createService(String accessCode, ResponseAuthServer responseAuthServer) {
        Intrinsics.checkNotNullParameter(accessCode, "accessCode");
        // Example: with a server given, "12345679" uses the auth service and "12345678" the global
        // one. The null check runs first, so an empty code with no server never reaches
        // isAccessCode.
        return (responseAuthServer == null || !Companion.isAccessCode(accessCode)) ? (HostRoomApi) this.retrofit.createGlobalService(HostRoomApi.class) : (HostRoomApi) this.retrofit.createAuthService(responseAuthServer, HostRoomApi.class);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Public constructor that takes the marker; it creates the single Companion instance held
         * in the static field.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // True when the code ends in 5, 6, 7 or 9.
        public final boolean isAccessCode(String code) {
            Intrinsics.checkNotNullParameter(code, "<this>");
            // StringsKt.last throws NoSuchElementException on an empty string, so callers need a
            // non-empty code. AuthRepository checks the same digit set.
            return CollectionsKt.listOf(new Character[]{'5', '6', '7', '9'}).contains(StringsKt.last(code));
        }
    }
}
