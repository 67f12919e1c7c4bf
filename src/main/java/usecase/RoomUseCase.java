/*
 * Looks up a room by code and returns it as GetRoomInfoResponse. build() reads the server address
 * from PreferenceStore. When that address contains one of two fixed names, the auth server for the
 * code is fetched and the room is entered with it; any other host, or an auth lookup that
 * completes empty, falls back to RoomApi.fetchRoomInfo. Each room result is then checked by
 * ScreenShareModeCheck, which can fail the Single, and mapped by RoomInfoMapper.
 */
package usecase;

import app.remote.AuthApi;
import app.remote.PreferenceStore;
import app.remote.RoomApi;
import app.rtc.session.GetRoomInfoResponse;
import app.rtc.session.RoomParams;
import app.usecase.SingleUseCase;

import com.raltetix.remotecall.rtc.host.rest.data.ResponseAuthServer;
import com.raltetix.remotecall.rtc.host.rest.data.ResponseRoomInformation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Single;

import scheduling.SchedulerContainer;

public final class RoomUseCase extends SingleUseCase<RoomParams, GetRoomInfoResponse> {
    private final RoomApi roomRepository;
    private final AuthApi authServerRepository;
    private final PreferenceStore settingsRepository;

    public RoomUseCase(
            RoomApi roomRepository,
            AuthApi authServerRepository,
            PreferenceStore settingsRepository,
            SchedulerContainer scheduler
    ) {
        super(scheduler);
        Intrinsics.checkNotNullParameter(roomRepository, "roomRepository");
        Intrinsics.checkNotNullParameter(authServerRepository, "authServerRepository");
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        this.roomRepository = roomRepository;
        this.authServerRepository = authServerRepository;
        this.settingsRepository = settingsRepository;
    }

    @Override
    protected Single<GetRoomInfoResponse> build(RoomParams value) {
        Intrinsics.checkNotNullParameter(value, "value");

        String code = value.getCode();
        // The server address is the host to match against the fixed names.
        String host = settingsRepository.getServerAddress();
        Maybe<ResponseAuthServer> authServerRequest =
                this.fetchAuthServer(host, code);
        return this.request(code, authServerRequest);
    }

    /**
     * Turns an auth-server response into the room entered with the captured code. toMaybe keeps
     * the Single's one value or error, so this path never yields empty and never triggers the
     * fetchRoomInfo fallback.
     */
    class EnterRoomMapper
            extends Lambda<MaybeSource<? extends ResponseRoomInformation>>
            implements Function1<ResponseAuthServer, MaybeSource<? extends ResponseRoomInformation>> {

        String code;

        public EnterRoomMapper(String code) {
            super(1);
            this.code = code;
        }

        @Override
        public final MaybeSource<? extends ResponseRoomInformation> invoke(final ResponseAuthServer it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return getRoomRepository(RoomUseCase.this).enterRoom(code, it).toMaybe();
        }
    }

    private final Single<GetRoomInfoResponse> request(
            String code,
            Maybe<ResponseAuthServer> requestAuthServer
    ) {
        Function1 enterRoom = new EnterRoomMapper(code);

        // fetchRoomInfo(code) is called here while building, whatever the host, but its Single is
        // subscribed only when the auth Maybe completes empty. Example: an unknown host gives
        // Maybe.empty and so uses fetchRoomInfo; a known host with an auth response uses
        // enterRoom.
        Single room = requestAuthServer.flatMap(
                item -> toRoomSource(enterRoom, item)
        ).switchIfEmpty(roomRepository.fetchRoomInfo(code));

        kotlin.jvm.functions.Function2 check = ScreenShareModeCheck.INSTANCE;
        // doOnEvent sees both success and error. On success with sendViewerScreen true, the check
        // throws RcException and the Single fails with it before map runs. An upstream error
        // passes a null room, so the check does nothing and the error continues.
        Single checked =
                room.doOnEvent(
                        (information, error) -> acceptRoomInfo(check, information, error)
                );
        Function1 mapper = RoomInfoMapper.INSTANCE;

        Single result =
                checked.map(
                        item -> toRoomInfoResponse(mapper, item)
                );
        Intrinsics.checkNotNullExpressionValue(result, "private fun request(code\u2026e\n            )\n        }");

        return result;
    }

    private static MaybeSource toRoomSource(Function1 function, Object item) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (MaybeSource) function.invoke(item);
    }

    private static void acceptRoomInfo(kotlin.jvm.functions.Function2 function, Object information, Object error) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(information, error);
    }

    private static GetRoomInfoResponse toRoomInfoResponse(Function1 function, Object item) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (GetRoomInfoResponse) function.invoke(item);
    }

    private final Maybe<ResponseAuthServer> fetchAuthServer(
            String host,
            String code
    ) {
        Maybe<ResponseAuthServer> authServer;
        // Unknown hosts skip the auth server and get Maybe.empty() instead.
        if (isKnownServiceHost(host)) {
            authServer = authServerRepository.fetchAuthServer(code);
        } else {
            authServer = Maybe.empty();
            Intrinsics.checkNotNullExpressionValue(authServer, "empty()");
        }

        return authServer;
    }

    /**
     * True once kotlin.text.StringsKt.H accepts the host with either of the two fixed names; false when neither
     * does.
     */
    private final boolean isKnownServiceHost(String host) {
        // The match is a case-sensitive substring test (ignoreCase false). A host that contains
        // one of these names anywhere, even inside a longer name, counts as known; a host that
        // differs only in letter case does not.
        List hosts = kotlin.collections.CollectionsKt.listOf(new String[]{"service-one.example", "service-two.example"});
        boolean result = false;
        if (hosts instanceof Collection && hosts.isEmpty()) {
            return result;
        } else {
            // The loop stops at the first name the host contains and returns true. Running out of
            // names leaves result false.
            Iterator iterator = hosts.iterator();
            do {
                if (!iterator.hasNext()) {
                    return result;
                }
            } while (!kotlin.text.StringsKt.contains(host, (String) iterator.next(), false));
            result = true;
            return result;
        }
    }

    /**
     * Accessor that EnterRoomMapper uses to reach the private roomRepository field.
     */
    public static final RoomApi getRoomRepository(RoomUseCase useCase) {
        return useCase.roomRepository;
    }
}
