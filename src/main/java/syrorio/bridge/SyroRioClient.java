/*
 * Wraps one native SyroRioCLL instance. Callers create it with create2, register callbacks, join a
 * room, write data and disjoin, then release it with delete2. join first opens an optional proxy
 * relay through RsProxyAuth and hands the resulting socket to the native client before joining.
 * The native client and the current proxy session are the state shared across methods. delete2
 * clears both, which returns the object to its uncreated state so create2 can run again.
 */
package syrorio.bridge;

import com.raltetix.commons.net.socket.rsnetcl.protocol.SyroRioConnectionParams;
import com.raltetix.commons.net.socket.rsnetcl.protocol.SyroRioProxyInfo;
import com.raltetix.rsnetcl.SyroRioCLL;
import com.raltetix.rspxauth.RsProxyAuth;
import com.raltetix.rspxauth.RsProxyAuthInfo;

import syrorio.exception.NotCreatedException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import logging.Logger2;

/**
 * Wraps one SyroRioCLL client. Most calls do nothing while create2() has not run, but join() throws
 * NotCreatedException instead.
 */
public final class SyroRioClient {

    public static final Companion companion = new Companion(null);

    /**
     * Used only to label create and delete log lines.
     */
    private final String clientName;
    /**
     * Null means not created; isCreated and every forwarding method test this field.
     */
    private SyroRioCLL client;
    /**
     * Latest proxy session; each proxied join replaces it, and delete2 releases it.
     */
    private RsProxyAuth proxyAuth;

    // Opens a relay connection through the configured proxy; returns the socket or -1.
    private final int connectViaProxy(SyroRioConnectionParams params, int timeout) {
        // Without proxy settings there is nothing to connect through, so the -1 failure sentinel
        // is returned.
        SyroRioProxyInfo proxyInfo = params.getProxyInfo();
        if (proxyInfo == null) {
            return -1;
        }
        RsProxyAuthInfo rsProxyAuthInfo = new RsProxyAuthInfo();
        rsProxyAuthInfo.setProxyIP(proxyInfo.getAddress());
        rsProxyAuthInfo.setProxyPort(proxyInfo.getPort());
        rsProxyAuthInfo.setProxyUser(proxyInfo.getId());
        rsProxyAuthInfo.setProxyPass(proxyInfo.getPwd());
        rsProxyAuthInfo.setServerIP(params.getUri());
        String port = params.getPort();
        Intrinsics.checkNotNullExpressionValue(port, "params.port");
        // The server port is parsed from a string: "8080" gives 8080, and a non-numeric value such
        // as "abc" falls back to 80.
        Integer intOrNull = StringsKt.toIntOrNull(port);
        rsProxyAuthInfo.setServerPort(intOrNull != null ? intOrNull.intValue() : 80);
        // Any earlier proxy session is deleted before the new one replaces it, so at most one
        // session is held at a time.
        if (this.proxyAuth != null) {
            this.proxyAuth.delete();
        }
        RsProxyAuth rsProxyAuth = new RsProxyAuth();
        this.proxyAuth = rsProxyAuth;
        int connectProxyForRelay = rsProxyAuth.connectProxyForRelay(rsProxyAuthInfo, timeout);
        // A result above zero is treated as the relay socket; zero or a negative value maps to -1,
        // so callers test a single sentinel.
        if (connectProxyForRelay <= 0) {
            return -1;
        }
        return Integer.valueOf(connectProxyForRelay).intValue();
    }

    private final SyroRioCLL getNetClient() {
        if (isCreated()) {
            SyroRioCLL syroRioCLL = this.client;
            if (syroRioCLL == null) {
                Intrinsics.throwUninitializedPropertyAccessException("syroRioCLL");
                return null;
            }
            return syroRioCLL;
        }
        return null;
    }


    public SyroRioClient(String clientName) {
        Intrinsics.checkNotNullParameter(clientName, "name");
        this.clientName = clientName;
    }

    private final boolean isCreated() {
        return this.client != null;
    }

    private final boolean setupProxy(SyroRioConnectionParams params) {
        if (params.getProxyInfo() != null) {
            // The proxy connection is given a timeout of 5; a -1 result makes join return
            // proxyError.
            int connectViaProxy = connectViaProxy(params, 5);

            Logger2.debug("proxySocketAddress." + connectViaProxy);
            if (connectViaProxy == -1) {
                return false;
            }
            // The socket is handed to the native client so that Join runs over the proxy relay; if
            // no client has been created, the socket is not passed on.
            SyroRioCLL netClient = getNetClient();
            if (netClient != null) {
                netClient.SetSocket(connectViaProxy);
            }
            return true;
        }
        // No proxy is configured, so join connects directly.
        return true;
    }

    public final void create2() {
        // The client must be assigned before the log line, because getVersion returns its
        // placeholder message until this field is set.
        this.client = new SyroRioCLL();

        Logger2.debug("SyroRioCLL create(" + this.clientName + ") ndk.v" + getVersion() + ", sdk.v2.3.0.1201.2");
    }

    public final void delete2() {
        Logger2.debug("SyroRioCLL delete(" + this.clientName + ")");
        // The native client is deleted before the proxy session. Both fields are then nulled, so
        // isCreated turns false and a second delete2 does nothing.
        SyroRioCLL netClient = getNetClient();
        if (netClient != null) {
            netClient.delete();
        }
        this.client = null;
        RsProxyAuth rsProxyAuth = this.proxyAuth;
        if (rsProxyAuth != null) {
            rsProxyAuth.delete();
        }
        this.proxyAuth = null;
    }

    public final void disjoin() {
        SyroRioCLL netClient = getNetClient();
        if (netClient != null) {
            netClient.Disjoin();
        }
    }

    public final void disjoinOnException() {
        SyroRioCLL netClient = getNetClient();
        if (netClient != null) {
            netClient.DisjoinOnException();
        }
    }

    public final String getErrorString(int errorCode) {
        // StrError fills a fixed 64-byte buffer. The String is decoded from all 64 bytes, so
        // unused zero bytes stay in the result; without a client, every byte is zero.
        byte[] buffer = new byte[64];
        SyroRioCLL netClient = getNetClient();
        if (netClient != null) {
            netClient.StrError(errorCode, buffer, 64);
        }
        return new String(buffer, Charsets.UTF_8);
    }

    public final String getVersion() {
        if (isCreated()) {
            SyroRioCLL syroRioCLL = this.client;
            if (syroRioCLL == null) {
                Intrinsics.throwUninitializedPropertyAccessException("syroRioCLL");
                syroRioCLL = null;
            }
            String version = syroRioCLL.Version();
            Intrinsics.checkNotNullExpressionValue(version, "syroRioCLL.Version()");
            return version;
        }
        // Before creation, a fixed message is returned in place of a version, and callers cannot
        // tell the two apart by type.
        return "Must called after create() method called.";
    }

    public final int join(SyroRioConnectionParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // Proxy setup runs before the creation check, so a failing proxy returns proxyError (-25)
        // even when the client was never created.
        if (!setupProxy(params)) {
            return ResultCodes.proxyError;
        }
        SyroRioCLL netClient = getNetClient();
        if(netClient != null){
            // roomType is narrowed to a byte, and the native Join result code is returned
            // unchanged.
            return netClient.Join(params.getUri(), params.getPort(), params.getRoomId(), (byte) params.getRoomType(), params.getUserId(), params.getUserInfo());
        }else{
            throw new NotCreatedException("Must called after create() method called.");
        }
    }

    public final void setQosLevel(int level) {
        SyroRioCLL netClient = getNetClient();
        if (netClient != null) {
            netClient.SetQosLevel(level);
        }
    }

    public final void registerEventCallback(Object cls, String syncCallbackFunctionName, String inCallbackFunctionName, String outCallbackFunctionName, String qosCallbackFunctionName, String disconnectCallbackFunctionName, String connectionStateCallbackFunctionName, String customCallbackFunctionName) {
        Intrinsics.checkNotNullParameter(cls, "cls");
        Intrinsics.checkNotNullParameter(syncCallbackFunctionName, "syncCallbackFunctionName");
        Intrinsics.checkNotNullParameter(inCallbackFunctionName, "inCallbackFunctionName");
        Intrinsics.checkNotNullParameter(outCallbackFunctionName, "outCallbackFunctionName");
        Intrinsics.checkNotNullParameter(qosCallbackFunctionName, "qosCallbackFunctionName");
        Intrinsics.checkNotNullParameter(disconnectCallbackFunctionName, "disconnectCallbackFunctionName");
        Intrinsics.checkNotNullParameter(connectionStateCallbackFunctionName, "connectionStateCallbackFunctionName");
        Intrinsics.checkNotNullParameter(customCallbackFunctionName, "customCallbackFunctionName");
        // The object and all seven callback method names go to the native client together. A null
        // argument throws before this point, and nothing is registered while the client is
        // uncreated.
        SyroRioCLL netClient = getNetClient();
        if (netClient != null) {
            netClient.RegisterEventCallback(cls, syncCallbackFunctionName, inCallbackFunctionName, outCallbackFunctionName, qosCallbackFunctionName, disconnectCallbackFunctionName, connectionStateCallbackFunctionName, customCallbackFunctionName);
        }
    }

    public final void registerExceptionCallback(Object cls, String exceptionCallbackFunctionName) {
        Intrinsics.checkNotNullParameter(cls, "cls");
        Intrinsics.checkNotNullParameter(exceptionCallbackFunctionName, "exceptionCallbackFunctionName");
        SyroRioCLL netClient = getNetClient();
        if (netClient != null) {
            netClient.RegisterExceptionCallback(cls, exceptionCallbackFunctionName);
        }
    }

    public final void registerReadCallback(Object cls, String readCallbackFunctionName) {
        Intrinsics.checkNotNullParameter(cls, "cls");
        Intrinsics.checkNotNullParameter(readCallbackFunctionName, "readCallbackFunctionName");
        SyroRioCLL netClient = getNetClient();
        if (netClient != null) {
            netClient.RegisterReadCallback(cls, readCallbackFunctionName);
        }
    }

    public final boolean writeBinary(int type, byte[] data, long[] extraArgs) {
        SyroRioCLL syroRioCLL = getNetClient();
        if (syroRioCLL == null) {
            return false;
        }
        int result;
        // A null extraArgs selects the shorter WriteBinary overload. type is cast to a byte, so
        // 300 becomes 44.
        if (extraArgs != null) {
            result = syroRioCLL.WriteBinary((byte) type, data, 0, 0, extraArgs);
        } else {
            result = syroRioCLL.WriteBinary((byte) type, data, 0, 0);
        }
        // Only a result equal to success (0) gives true; any other code, and the uncreated case,
        // give false.
        return result == ResultCodes.success;
    }

    public final boolean writeVideo(int type, byte[] data, long[] extraArgs) {
        SyroRioCLL syroRioCLL = getNetClient();
        if (syroRioCLL == null) {
            return false;
        }
        int result;
        // Same dispatch as writeBinary: extraArgs chooses the overload, and only code 0 counts as
        // success.
        if (extraArgs != null) {
            result = syroRioCLL.WriteVideo((byte) type, data, 0, 0, extraArgs);
        } else {
            result = syroRioCLL.WriteVideo((byte) type, data, 0, 0);
        }
        return result == ResultCodes.success;
    }

    /**
     * Holds no members; the marker constructor only forwards to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
