/*
 * Stand-in for the SyroRio relay client com.raltetix.rsnetcl.SyroRioCLL (a JNI wrapper over the native rsnetcl
 * library, not to be had): the members syrorio/bridge/SyroRioClient and syrorio/client/SyroRioConnection call,
 * in plain Java over a TCP connection to the relay stand-in (stubs.server.RelayHub, wire form described there).
 * Like the native library it calls the registered callbacks by method name: the room's members on join (sync),
 * a member in / out, the end of the connection, and each data frame another member wrote (read callback, one
 * whole message: kind Integer.MAX_VALUE); its log lines go to the registered log callback.
 */
package com.raltetix.rsnetcl;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import syrorio.bridge.ResultCodes;

public class SyroRioCLL {
    /** Join could not reach the relay or was refused. */
    public static final int CONNECT_ERROR = -1;
    /** A write without a joined room. */
    public static final int NOT_JOINED = -2;

    public enum QOS_TYPE {
        LEVEL1, LEVEL2, LEVEL3, LEVEL4, LEVEL5, LEVEL6;

        /** 30 fps for level 1, 5 fps less per level down to 5 for level 6; any other level 60. */
        public static int getFpsFromQosLevel(int qosLevel) {
            return qosLevel >= 1 && qosLevel <= 6 ? 35 - 5 * qosLevel : 60;
        }
    }

    public enum LOG_LEVEL {
        VERBOSE(0), DEBUG(1), INFO(2), WARNING(3), ERROR(4);

        private final int code;

        LOG_LEVEL(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public enum MESSAGE_TYPE {
        BINARY(11), VIDEO(9), AUDIO(8), TEXT(10);

        private final int code;

        MESSAGE_TYPE(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public enum DISCONNECT_TYPE {
        UNKNOWN(0), REQUEST_USER(1), FORCE_USER(2), FORCE_SERVER(3), TIMEOUT(4);

        private final int code;

        DISCONNECT_TYPE(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    private static Object logTarget;
    private static String logMethod;
    private static LOG_LEVEL logLevel = LOG_LEVEL.ERROR;

    private Socket socket;
    private DataOutputStream out;
    private int qosLevel;
    private Object eventTarget;
    private String[] eventMethods;
    private Object readTarget;
    private String readMethod;
    private volatile boolean deleted;

    public String Version() {
        return "relay-stand-in";
    }

    public void SetSocket(int socket) {
        // A proxy socket of the native library; the stand-in connects directly.
    }

    public void SetQosLevel(int qosLevel) {
        this.qosLevel = qosLevel;
    }

    public void RegisterEventCallback(Object obj, String onSync, String onIn, String onOut, String onQos, String onDisconnect,
                                      String onConnectionState, String custom) {
        eventTarget = obj;
        eventMethods = new String[] {onSync, onIn, onOut, onQos, onDisconnect, onConnectionState};
    }

    public void RegisterReadCallback(Object obj, String onRead) {
        readTarget = obj;
        readMethod = onRead;
    }

    public void RegisterExceptionCallback(Object obj, String onException) {
        // The stand-in reports a lost connection through the disconnect callback only.
    }

    /** Joins room roomId on the relay at serverIp:port; 0 (success) once the relay has answered with the members. */
    public synchronized int Join(String serverIp, String port, String roomId, byte roomType, String userId, String userInfo) {
        try {
            Socket s = new Socket();
            s.connect(new InetSocketAddress(serverIp, Integer.parseInt(port)), 5000);
            DataOutputStream o = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
            o.writeUTF(roomId);
            o.writeUTF(userId);
            o.writeUTF(userInfo == null ? "" : userInfo);
            o.flush();
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            in.readLong();
            Member[] members = new Member[in.readInt()];
            for (int i = 0; i < members.length; i++) {
                long tag = in.readLong();
                members[i] = new Member((byte) 1, "relay", roomId, in.readUTF(), tag, in.readUTF());
            }
            socket = s;
            out = o;
            call(eventTarget, eventMethods == null ? null : eventMethods[0], (Object) members);
            Thread reader = new Thread(() -> read(in, roomId), "relay-read " + roomId);
            reader.setDaemon(true);
            reader.start();
            log(LOG_LEVEL.INFO, "joined " + roomId + " with " + members.length + " member(s)");
            return ResultCodes.success;
        } catch (IOException | RuntimeException e) {
            log(LOG_LEVEL.ERROR, "join " + roomId + " failed: " + e);
            return CONNECT_ERROR;
        }
    }

    private void read(DataInputStream in, String roomId) {
        try {
            while (true) {
                int op = in.readByte();
                if (op == 'I') {
                    long tag = in.readLong();
                    call(eventTarget, eventMethods[1], new Member((byte) 1, "relay", roomId, in.readUTF(), tag, in.readUTF()));
                } else if (op == 'O') {
                    long tag = in.readLong();
                    call(eventTarget, eventMethods[2], tag, in.readUTF(), in.readInt());
                } else {
                    long from = in.readLong();
                    int type = in.readByte();
                    byte command = in.readByte();
                    byte[] data = new byte[in.readInt()];
                    in.readFully(data);
                    call(readTarget, readMethod, Integer.MAX_VALUE, type, from, command, data.length, data, data.length);
                }
            }
        } catch (IOException e) {
            // the connection ended
        }
        call(eventTarget, eventMethods == null ? null : eventMethods[4]);
    }

    public int WriteBinary(byte command, byte[] data, int offset, int dataLength) {
        return write(MESSAGE_TYPE.BINARY, command, data, offset, dataLength, null);
    }

    public int WriteBinary(byte command, byte[] data, int offset, int dataLength, long[] receivers) {
        return write(MESSAGE_TYPE.BINARY, command, data, offset, dataLength, receivers);
    }

    public int WriteVideo(byte command, byte[] data, int offset, int dataLength) {
        return write(MESSAGE_TYPE.VIDEO, command, data, offset, dataLength, null);
    }

    public int WriteVideo(byte command, byte[] data, int offset, int dataLength, long[] receivers) {
        return write(MESSAGE_TYPE.VIDEO, command, data, offset, dataLength, receivers);
    }

    /** A dataLength of 0 writes the data from offset to its end. */
    private int write(MESSAGE_TYPE type, byte command, byte[] data, int offset, int dataLength, long[] receivers) {
        DataOutputStream o = out;
        if (o == null) return NOT_JOINED;
        int length = dataLength > 0 ? dataLength : data.length - offset;
        try {
            synchronized (o) {
                o.writeByte('D');
                o.writeByte(type.getCode());
                o.writeByte(command);
                o.writeInt(receivers == null ? 0 : receivers.length);
                if (receivers != null) for (long r : receivers) o.writeLong(r);
                o.writeInt(length);
                o.write(data, offset, length);
                o.flush();
            }
            return ResultCodes.success;
        } catch (IOException e) {
            return CONNECT_ERROR;
        }
    }

    public int Disjoin() {
        return leave(true);
    }

    public int DisjoinOnException() {
        return leave(false);
    }

    private synchronized int leave(boolean tell) {
        if (socket == null) return ResultCodes.success;
        try {
            if (tell) {
                synchronized (out) {
                    out.writeByte('L');
                    out.flush();
                }
            }
        } catch (IOException ignored) {
        }
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        socket = null;
        out = null;
        return ResultCodes.success;
    }

    public int StrError(int errorCode, byte[] buffer, int bufferBytes) {
        String text = errorCode == CONNECT_ERROR ? "relay not reachable" : errorCode == NOT_JOINED ? "not joined" : "error " + errorCode;
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(b, 0, buffer, 0, Math.min(b.length, bufferBytes));
        return ResultCodes.success;
    }

    public synchronized void delete() {
        if (!deleted) leave(false);
        deleted = true;
    }

    /** The library's log lines at level and above go to the method of that name on obj (name, message, level, pid, tid). */
    public static void RegisterLogCallback(Object obj, String methodname, LOG_LEVEL level) {
        logTarget = obj;
        logMethod = methodname;
        logLevel = level;
    }

    private static void log(LOG_LEVEL level, String message) {
        if (level.getCode() >= logLevel.getCode()) {
            call(logTarget, logMethod, "rsnetcl", message, level.getCode(), android.os.Process.myPid(), Thread.currentThread().getName());
        }
    }

    /** Calls the callback method of that name on target, as the native library does. */
    private static void call(Object target, String name, Object... args) {
        if (target == null || name == null || name.isEmpty()) return;
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                    try {
                        m.setAccessible(true);
                        m.invoke(target, args);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("callback " + name + " failed", e.getCause() != null ? e.getCause() : e);
                    }
                    return;
                }
            }
        }
    }
}
