package usecase;

import app.remote.AuthApi;
import app.remote.PreferenceStore;
import app.remote.RoomApi;
import app.rtc.session.GetRoomInfoResponse;
import app.rtc.session.RoomParams;
import app.usecase.SingleUseCase;

import com.raltetix.remotecall.rtc.host.rest.data.ResponseAuthServer;
import com.raltetix.remotecall.rtc.host.rest.data.ResponseRoomInformation;

import gf.l_2;

import hf.p_2;
import hf.q_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import od.k_2;
import od.o_2;
import od.w_2;

import scheduling.SchedulerContainer;

/**
 * Enters a room by code; the auth-server step runs only for known hosts.
 */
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
        p_2.h(roomRepository, "roomRepository");
        p_2.h(authServerRepository, "authServerRepository");
        p_2.h(settingsRepository, "settingsRepository");
        p_2.h(scheduler, "scheduler");
        this.roomRepository = roomRepository;
        this.authServerRepository = authServerRepository;
        this.settingsRepository = settingsRepository;
    }

    @Override
    protected w_2<GetRoomInfoResponse> buildSingle(RoomParams value) {
        p_2.h(value, "value");

        String code = value.getCode();
        // The value from getToken is treated as the host to match against the fixed names.
        String host = settingsRepository.getToken();
        k_2<ResponseAuthServer> authServerRequest =
                this.fetchAuthServer(host, code);
        return this.request(code, authServerRequest);
    }

    /**
     * For an auth-server response, enters the room with the captured code and that response.
     */
    class EnterRoomMapper
            extends q_2<o_2<? extends ResponseRoomInformation>>
            implements l_2<ResponseAuthServer, o_2<? extends ResponseRoomInformation>> {

        String code;

        public EnterRoomMapper(String code) {
            super(1);
            this.code = code;
        }

        @Override
        public final o_2<? extends ResponseRoomInformation> invoke(final ResponseAuthServer it) {
            p_2.h(it, "it");
            return getRoomRepository(RoomUseCase.this).enterRoom(code, it).L();
        }
    }

    private final w_2<GetRoomInfoResponse> request(
            String code,
            k_2<ResponseAuthServer> requestAuthServer
    ) {
        l_2 enterRoom = new EnterRoomMapper(code);

        // fetchRoomInfo(code) is called here on every request, even when the auth path supplies
        // the room.
        w_2 room = requestAuthServer.q(
                item -> toRoomSource(enterRoom, item)
        ).D(roomRepository.fetchRoomInfo(code));

        // Rooms whose getSendViewerScreen is true are rejected before they reach the mapper.
        gf.p_2 check = ScreenShareModeCheck.INSTANCE;
        w_2 checked =
                room.m(
                        (information, error) -> acceptRoomInfo(check, information, error)
                );
        l_2 mapper = RoomInfoMapper.INSTANCE;

        w_2 result =
                checked.z(
                        item -> toRoomInfoResponse(mapper, item)
                );
        p_2.g(result, "private fun request(code\u2026e\n            )\n        }");

        return result;
    }

    private static o_2 toRoomSource(l_2 function, Object item) {
        p_2.h(function, "$tmp0");
        return (o_2) function.invoke(item);
    }

    private static void acceptRoomInfo(gf.p_2 function, Object information, Object error) {
        p_2.h(function, "$tmp0");
        function.invoke(information, error);
    }

    private static GetRoomInfoResponse toRoomInfoResponse(l_2 function, Object item) {
        p_2.h(function, "$tmp0");
        return (GetRoomInfoResponse) function.invoke(item);
    }

    private final k_2<ResponseAuthServer> fetchAuthServer(
            String host,
            String code
    ) {
        k_2<ResponseAuthServer> authServer;
        // Unknown hosts skip the auth server and get k_2.n() instead.
        if (isKnownServiceHost(host)) {
            authServer = authServerRepository.fetchAuthServer(code);
        } else {
            authServer = k_2.n();
            p_2.g(authServer, "empty()");
        }

        return authServer;
    }

    /**
     * True once qf.m_2.H accepts the host with either of the two fixed names; false when neither
     * does.
     */
    private final boolean isKnownServiceHost(String host) {
        List hosts = ue.q_2.l(new String[]{"service-one.example", "service-two.example"});
        boolean result = false;
        if (hosts instanceof Collection && hosts.isEmpty()) {
            return result;
        } else {
            Iterator iterator = hosts.iterator();
            do {
                if (!iterator.hasNext()) {
                    return result;
                }
            } while (!qf.m_2.H(host, (String) iterator.next(), false, 2, null));
            result = true;
            return result;
        }
    }

    /**
     * Static accessor lets EnterRoomMapper reach roomRepository through the outer instance.
     */
    public static final RoomApi getRoomRepository(RoomUseCase useCase) {
        return useCase.roomRepository;
    }
}
