/*
 * Wraps one native client object and forwards almost every call to the static bindings in
 * SyroRioCLLJNI, with the stored handle as the first argument. A constructor gets the handle from
 * NewSyroRioCL. Join or AsyncJoin, the Write* family, Disjoin, callback registration, setters and
 * getters then all use that handle, and delete() releases it and sets the field to 0. The Write*
 * methods pick a MESSAGE_TYPE code and a droppable flag, so one native WriteData call serves
 * binary, audio and video. GetAudioData, GetTimeStamp and QOS_TYPE.getFpsFromQosLevel are plain
 * Java and never touch the handle.
 */
package com.raltetix.rsnetcl;

import logging.Logger2;

import java.util.Arrays;

import syrorio.bridge.ResultCodes;

/**
 * Java face of one native client instance. Every instance method passes nativeSyroRioCL as the
 * handle. After delete() the handle is 0, and only Disjoin(), DisjoinOnException() and delete()
 * check for that.
 */
public class SyroRioCLL {
    /**
     * Pointer value from NewSyroRioCL. A value of 0 means no native object is attached. It is
     * passed unchecked to every native call except the guarded ones.
     */
    private transient long nativeSyroRioCL = 0;

    /**
     * The codes 0 to 3 follow declaration order. Nothing in this class maps an int back to a
     * constant, so callers compare getState() values themselves.
     */
    public enum CONNECTION_STATE {
        CONNECTED_P2P(0),
        DISCONNECTED_P2P(1),
        CONNECTED_RELAY(2),
        DISCONNECTED_RELAY(3);

        private int state;

        private CONNECTION_STATE(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }
    }

    /**
     * The codes here differ from MESSAGE_TYPE's for the same names: BINARY is 7 here and 11 there,
     * and VIDEO and AUDIO are swapped (8/9 here, 9/8 there). The two enums cannot stand in for
     * each other.
     */
    public enum STEP_TYPE {
        UNKNOWN(0),
        CONNECT(1),
        CONNACK(2),
        PHASESPACE_SYNC_REQ(3),
        PHASESPACE_SYNC_RESP(4),
        PHASESPACE_IN(5),
        PHASESPACE_OUT(6),
        BINARY(7),
        VIDEO(8),
        AUDIO(9),
        TEXT(10),
        PING_REQ(11),
        PING_RESP(12);

        private int code;

        private STEP_TYPE(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public enum QOS_TYPE {
        LEVEL1(1),
        LEVEL2(2),
        LEVEL3(3),
        LEVEL4(4),
        LEVEL5(5),
        LEVEL6(6);

        private int code;

        private QOS_TYPE(int code) {
            this.code = code;
        }

        /**
         * Maps levels 1 to 6 to 30, 25, 20, 15, 10 and 5, that is 35 minus 5 times the level. For
         * example, level 4 gives 35 - 20 = 15. It takes a raw int, so the result of QosLevel() can
         * be passed straight in.
         */
        public static int getFpsFromQosLevel(int qosLevel) {
            if (qosLevel == LEVEL1.getCode()) {
                return 30;
            } else if (qosLevel == LEVEL2.getCode()) {
                return 25;
            } else if (qosLevel == LEVEL3.getCode()) {
                return 20;
            } else if (qosLevel == LEVEL4.getCode()) {
                return 15;
            } else if (qosLevel == LEVEL5.getCode()) {
                return 10;
            } else if (qosLevel == LEVEL6.getCode()) {
                return 5;
            }

            // Any value outside 1 to 6, including 0, negatives and 7, falls through to 60.
            return 60;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * The codes do not follow declaration order: HEAD is 1, TAIL is 0, and WHOLE uses
     * Integer.MAX_VALUE instead of a small index.
     */
    public enum ORDER_TYPE {
        WHOLE(Integer.MAX_VALUE),
        HEAD(1),
        TAIL(0);

        private int code;

        private ORDER_TYPE(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public enum RXTX_TYPE {
        NONE(0),
        WR(1),
        WONLY(2),
        RONLY(3);

        private int code;

        private RXTX_TYPE(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * The codes rise with severity from 0 to 4. RegisterLogCallback sends getCode(), not the
     * constant itself.
     */
    public enum LOG_LEVEL {
        VERBOSE(0),
        DEBUG(1),
        INFO(2),
        WARNING(3),
        ERROR(4);

        private int code;

        private LOG_LEVEL(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * These are the type codes the Write* methods hand to SyroRioCLLJNI.WriteData. Changing a value
     * changes what the native layer receives.
     */
    public enum MESSAGE_TYPE {
        BINARY(11),
        VIDEO(9),
        AUDIO(8),
        TEXT(10);

        private int code;

        private MESSAGE_TYPE(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * No method here takes this enum. Disjoin receives a plain int option, and DisjoinOnException
     * passes 0, the same value as NON_BLOCK's code.
     */
    public enum DISJOIN_TYPE {
        NON_BLOCK(0),
        BLOCK(1),
        TIMEOUT(2);

        private int code;

        private DISJOIN_TYPE(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public enum DISCONNECT_TYPE {
        UNKNOWN(0),
        REQUEST_USER(1),
        FORCE_USER(2),
        FORCE_SERVER(3),
        TIMEOUT(4);

        private int code;

        private DISCONNECT_TYPE(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public enum COMMAND_TYPE {
        JOIN(0), DISJOIN(1), WRITE(2), READ(3);

        private int code;

        private COMMAND_TYPE(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Static, so it needs no handle and can be called before any instance exists. A null level
     * throws NullPointerException at getCode() before reaching native code.
     */
    public static void RegisterLogCallback(Object obj, String methodname, LOG_LEVEL level) {
        SyroRioCLLJNI.RegisterLogCallback(obj, methodname, level.getCode());
    }

    /**
     * NewSyroRioCL runs first, and its result goes to the protected constructor, which logs it and
     * stores it.
     */
    public SyroRioCLL() {
        this(SyroRioCLLJNI.NewSyroRioCL());
    }

    /**
     * opt and maxConnection reach the native constructor unchanged; no range check is done here.
     */
    public SyroRioCLL(int opt, int maxConnection) {
        this(SyroRioCLLJNI.NewSyroRioCL(opt, maxConnection));
    }

    /**
     * Adopts the given pointer without validation. With 0, only Disjoin(), DisjoinOnException()
     * and delete() avoid passing it on.
     */
    protected SyroRioCLL(long cPtr) {
        Logger2.log("SyroRioCLL create." + cPtr);
        this.nativeSyroRioCL = cPtr;
    }

    /**
     * Only this overload passes a callback object and method name. Together with the other Join
     * and AsyncJoin overloads, each forwards to the native overload with the same trailing
     * parameters. Leaving out bWriteOnly or option selects a shorter native signature; no defaults
     * are filled in on this side.
     */
    public int AsyncJoin(String strServerIP, String strID, String strUserID, byte e, String strUserInfo, String strTag, boolean bWriteOnly, int option, Object objectCallback, String methodName) {
        return SyroRioCLLJNI.AsyncJoin(nativeSyroRioCL, strServerIP, strID, strUserID, e, strUserInfo, strTag, bWriteOnly, option, objectCallback, methodName);
    }

    public int Join(String strServerIP, String strID, String strUserID, byte e, String strUserInfo, String strTag, boolean bWriteOnly, int option) {
        return SyroRioCLLJNI.Join(nativeSyroRioCL, strServerIP, strID, strUserID, e, strUserInfo, strTag, bWriteOnly, option);
    }

    public int AsyncJoin(String strServerIP, String strID, String strUserID, byte e, String strUserInfo, String strTag, boolean bWriteOnly, int option) {
        return SyroRioCLLJNI.AsyncJoin(nativeSyroRioCL, strServerIP, strID, strUserID, e, strUserInfo, strTag, bWriteOnly, option);
    }

    public int AsyncJoin(String strServerIP, String strID, String strUserID, byte e, String strUserInfo, String strTag, boolean bWriteOnly) {
        return SyroRioCLLJNI.AsyncJoin(nativeSyroRioCL, strServerIP, strID, strUserID, e, strUserInfo, strTag, bWriteOnly);
    }

    public int AsyncJoin(String strServerIP, String strID, String strUserID, byte e, String strUserInfo, String strTag) {
        return SyroRioCLLJNI.AsyncJoin(nativeSyroRioCL, strServerIP, strID, strUserID, e, strUserInfo, strTag);
    }

    public int Join(String strServerIP, String strID, String strUserID, byte e, String strUserInfo, String strTag, boolean bWriteOnly) {
        return SyroRioCLLJNI.Join(nativeSyroRioCL, strServerIP, strID, strUserID, e, strUserInfo, strTag, bWriteOnly);
    }

    public int Join(String strServerIP, String strID, String strUserID, byte e, String strUserInfo, String strTag) {
        return SyroRioCLLJNI.Join(nativeSyroRioCL, strServerIP, strID, strUserID, e, strUserInfo, strTag);
    }

    /**
     * Text goes through the native WriteText, not WriteData with MESSAGE_TYPE.TEXT, so the TEXT
     * code 10 is never sent by this class.
     */
    public int WriteText(byte command, String strData) {
        return SyroRioCLLJNI.WriteText(nativeSyroRioCL, command, strData);
    }

    /**
     * Sends MESSAGE_TYPE.BINARY's code 11 with the droppable flag false.
     */
    public int WriteBinary(byte command, byte[] data) {
        return SyroRioCLLJNI.WriteData(nativeSyroRioCL, MESSAGE_TYPE.BINARY.getCode(), command, data, false);
    }

    public int WriteAudio(byte command, byte[] data) {
        return SyroRioCLLJNI.WriteData(nativeSyroRioCL, MESSAGE_TYPE.AUDIO.getCode(), command, data, false);
    }

    public int WriteVideo(byte command, byte[] data) {
        return SyroRioCLLJNI.WriteData(nativeSyroRioCL, MESSAGE_TYPE.VIDEO.getCode(), command, data, false);
    }

    /**
     * Differs from WriteVideo(byte, byte[]) only in the final true flag. Each Dropable variant
     * likewise mirrors its plain counterpart.
     */
    public int WriteVideoDropable(byte command, byte[] data) {
        return SyroRioCLLJNI.WriteData(nativeSyroRioCL, MESSAGE_TYPE.VIDEO.getCode(), command, data, true);
    }

    public int WriteAudioDropable(byte command, byte[] data) {
        return SyroRioCLLJNI.WriteData(nativeSyroRioCL, MESSAGE_TYPE.AUDIO.getCode(), command, data, true);
    }

    /**
     * The offset is passed through as given; nothing here checks it against data.length.
     */
    public int WriteAudio(byte command, byte[] data, int offset) {
        return SyroRioCLLJNI.WriteData(nativeSyroRioCL, MESSAGE_TYPE.AUDIO.getCode(), command, data, offset, false);
    }

    public int WriteVideo(byte command, byte[] data, int offset) {
        return SyroRioCLLJNI.WriteData(nativeSyroRioCL, MESSAGE_TYPE.VIDEO.getCode(), command, data, offset, false);
    }

    public int WriteBinary(byte command, byte[] data, int offset) {
        return SyroRioCLLJNI.WriteData(nativeSyroRioCL, MESSAGE_TYPE.BINARY.getCode(), command, data, offset, false);
    }

    public int WriteAudioDropable(byte command, byte[] data, int offset) {
        return SyroRioCLLJNI.WriteData(nativeSyroRioCL, MESSAGE_TYPE.AUDIO.getCode(), command, data, offset, true);
    }

    public int WriteText(byte command, String strData, int offset) {
        return SyroRioCLLJNI.WriteText(nativeSyroRioCL, command, strData, offset);
    }

    public int WriteVideoDropable(byte command, byte[] data, int offset) {
        return SyroRioCLLJNI.WriteData(nativeSyroRioCL, MESSAGE_TYPE.VIDEO.getCode(), command, data, offset, true);
    }

    /**
     * offset and dataLength are forwarded unchecked, so range rules are whatever the native side
     * enforces.
     */
    public int WriteText(byte command, String strData, int offset, int dataLength) {
        return SyroRioCLLJNI.WriteText(nativeSyroRioCL, command, strData, offset, dataLength);
    }

    public int WriteBinary(byte command, byte[] data, int offset, int dataLength) {
        return SyroRioCLLJNI.WriteData(nativeSyroRioCL, MESSAGE_TYPE.BINARY.getCode(), command, data, offset, dataLength, false);
    }

    public int WriteAudio(byte command, byte[] data, int offset, int dataLength) {
        return SyroRioCLLJNI.WriteData(nativeSyroRioCL, MESSAGE_TYPE.AUDIO.getCode(), command, data, offset, dataLength, false);
    }

    public int WriteVideo(byte command, byte[] data, int offset, int dataLength) {
        return SyroRioCLLJNI.WriteData(nativeSyroRioCL, MESSAGE_TYPE.VIDEO.getCode(), command, data, offset, dataLength, false);
    }

    public int WriteVideoDropable(byte command, byte[] data, int offset, int dataLength) {
        return SyroRioCLLJNI.WriteData(nativeSyroRioCL, MESSAGE_TYPE.VIDEO.getCode(), command, data, offset, dataLength, true);
    }

    public int WriteAudioDropable(byte command, byte[] data, int offset, int dataLength) {
        return SyroRioCLLJNI.WriteData(nativeSyroRioCL, MESSAGE_TYPE.AUDIO.getCode(), command, data, offset, dataLength, true);
    }

    /**
     * The timestamp array reference goes to native code as-is; this method neither reads nor fills
     * it.
     */
    public int WriteText(byte command, String strData, int offset, int dataLength, long[] timestamp) {
        return SyroRioCLLJNI.WriteText(nativeSyroRioCL, command, strData, offset, dataLength, timestamp);
    }

    public int WriteBinary(byte command, byte[] data, int offset, int dataLength, long[] timestamp) {
        return SyroRioCLLJNI.WriteData(nativeSyroRioCL, MESSAGE_TYPE.BINARY.getCode(), command, data, offset, dataLength, timestamp, false);
    }

    public int WriteAudio(byte command, byte[] data, int offset, int dataLength, long[] timestamp) {
        return SyroRioCLLJNI.WriteData(nativeSyroRioCL, MESSAGE_TYPE.AUDIO.getCode(), command, data, offset, dataLength, timestamp, false);
    }

    public int WriteVideo(byte command, byte[] data, int offset, int dataLength, long[] timestamp) {
        return SyroRioCLLJNI.WriteData(nativeSyroRioCL, MESSAGE_TYPE.VIDEO.getCode(), command, data, offset, dataLength, timestamp, false);
    }

    public int WriteVideoDropable(byte command, byte[] data, int offset, int dataLength, long[] timestamp) {
        return SyroRioCLLJNI.WriteData(nativeSyroRioCL, MESSAGE_TYPE.VIDEO.getCode(), command, data, offset, dataLength, timestamp, true);
    }

    public int WriteAudioDropable(byte command, byte[] data, int offset, int dataLength, long[] timestamp) {
        return SyroRioCLLJNI.WriteData(nativeSyroRioCL, MESSAGE_TYPE.AUDIO.getCode(), command, data, offset, dataLength, timestamp, true);
    }

    /**
     * The argument-taking Disjoin overloads have no zero-handle guard and call native code even
     * after delete().
     */
    public int Disjoin(int option, int milisecond, boolean netReset) {
        return SyroRioCLLJNI.Disjoin(nativeSyroRioCL, option, milisecond, netReset);
    }

    public int Disjoin(int option, int milisecond) {
        return SyroRioCLLJNI.Disjoin(nativeSyroRioCL, option, milisecond);
    }

    public int Disjoin(int option) {
        return SyroRioCLLJNI.Disjoin(nativeSyroRioCL, option);
    }

    public int Disjoin() {
        // After delete() this returns success without a native call, so a repeated teardown never
        // passes 0 to Disjoin.
        if (nativeSyroRioCL == 0) return ResultCodes.success;

        return SyroRioCLLJNI.Disjoin(nativeSyroRioCL);
    }

    public void SetStunServer(String strAddr, int nPort) {
        SyroRioCLLJNI.SetStunServer(nativeSyroRioCL, strAddr, nPort);
    }

    /**
     * numOfStun is sent separately from the two arrays; nothing here compares it with
     * strAddr.length or nPort.length.
     */
    public void SetStunServers(String[] strAddr, int[] nPort, int numOfStun) {
        SyroRioCLLJNI.SetStunServers(nativeSyroRioCL, strAddr, nPort, numOfStun);
    }

    // Skips the 12-byte header in front of the audio payload.
    public byte[] GetAudioData(byte[] audioHeader) {
        // Pure Java; it does not call the native GetAudioData. For a 20-byte input, bytes 12 to 19
        // come back as an 8-byte array. Exactly 12 bytes gives an empty array, and fewer than 12
        // throws.
        return Arrays.copyOfRange(audioHeader, 12, audioHeader.length);
    }

    public void SetTimeout(int module, int timeout) {
        SyroRioCLLJNI.SetTimeout(nativeSyroRioCL, module, timeout);
    }

    // Reads the first 8 bytes as a big-endian timestamp.
    public long GetTimeStamp(byte[] audioHeader) {
        // Pure Java; it does not call the native GetTimeStamp. Input shorter than 8 bytes throws
        // ArrayIndexOutOfBoundsException.
        long timestamp = 0;
        for (int i = 0; i < 8; ++i) {
            // The & 0xff stops sign extension of negative bytes. For example, bytes 00 00 00 00 00
            // 00 01 2C give (1 << 8) + 0x2C = 300. A set high bit in byte 0 makes the result
            // negative.
            timestamp = (timestamp << 8) + (audioHeader[i] & 0xff);
        }
        return timestamp;
    }

    /**
     * The target object and the seven method names reach native code in exactly this parameter
     * order, so swapping arguments at a call site registers names in the wrong slots.
     */
    public void RegisterEventCallback(Object obj, String onWrite, String onOldData, String onSendBufferEmpty, String onCheckDoneAuth, String onForceDisconn, String onConnStateChanged, String bRecordAudio) {
        SyroRioCLLJNI.RegisterEventCallback(nativeSyroRioCL, obj, onWrite, onOldData, onSendBufferEmpty, onCheckDoneAuth, onForceDisconn, onConnStateChanged, bRecordAudio);
    }

    public void RegisterReadCallback(Object obj, String onRead) {
        SyroRioCLLJNI.RegisterReadCallback(nativeSyroRioCL, obj, onRead);
    }

    public void RegisterExceptionCallback(Object obj, String onRead) {
        SyroRioCLLJNI.RegisterExceptionCallback(nativeSyroRioCL, obj, onRead);
    }

    public void SetSocket(int Socket) {
        SyroRioCLLJNI.SetSocket(nativeSyroRioCL, Socket);
    }

    public int GetLastError() {
        return SyroRioCLLJNI.GetLastError(nativeSyroRioCL);
    }

    /**
     * The buffer and its size travel separately; nBufBytes is not checked against strBuf.length
     * here.
     */
    public int StrError(int nErrCode, byte[] strBuf, int nBufBytes) {
        return SyroRioCLLJNI.StrError(nativeSyroRioCL, nErrCode, strBuf, nBufBytes);
    }

    public int GetLastErrorStr(int nErrCode, byte[] strBuf, int nBufBytes) {
        return SyroRioCLLJNI.GetLastErrorStr(nativeSyroRioCL, nErrCode, strBuf, nBufBytes);
    }

    public int QosLevel() {
        return SyroRioCLLJNI.QosLevel(nativeSyroRioCL);
    }

    public void SetQosLevel(int qosLevel) {
        SyroRioCLLJNI.SetQosLevel(nativeSyroRioCL, qosLevel);
    }

    public String UserID() {
        return SyroRioCLLJNI.UserID(nativeSyroRioCL);
    }

    public String RoomID() {
        return SyroRioCLLJNI.RoomID(nativeSyroRioCL);
    }

    public long UserTag() {
        return SyroRioCLLJNI.UserTag(nativeSyroRioCL);
    }

    public String UserInfo() {
        return SyroRioCLLJNI.UserInfo(nativeSyroRioCL);
    }

    public void SetEnableAudioCodec(boolean enable) {
        SyroRioCLLJNI.SetEnableAudioCodec(nativeSyroRioCL, enable);
    }

    public void SetAEC(boolean enable) {
        SyroRioCLLJNI.SetAEC(nativeSyroRioCL, enable);
    }

    public int GetConnectionType() {
        return SyroRioCLLJNI.GetConnectionType(nativeSyroRioCL);
    }

    public void SetAudioRecord(boolean bRecord) {
        SyroRioCLLJNI.SetAudioRecord(nativeSyroRioCL, bRecord);
    }

    public void SetVideoRecord(boolean bRecord) {
        SyroRioCLLJNI.SetVideoRecord(nativeSyroRioCL, bRecord);
    }

    public String Version() {
        return SyroRioCLLJNI.Version(nativeSyroRioCL);
    }

    public int AwaitAsyncJoin() {
        return SyroRioCLLJNI.AwaitAsyncJoin(nativeSyroRioCL);
    }

    /**
     * Uses the same zero guard as Disjoin(), then calls the four-argument native Disjoin with
     * option 0, 0 ms and netReset true.
     */
    public int DisjoinOnException() {

        if (nativeSyroRioCL == 0) return ResultCodes.success;

        return SyroRioCLLJNI.Disjoin(nativeSyroRioCL, 0, 0, true);
    }

    /**
     * synchronized so two threads cannot both see a nonzero handle and release it twice. The log
     * line runs before the check, so a second call logs 0.
     */
    public synchronized void delete() {
        Logger2.log("SyroRioCLL delete." + nativeSyroRioCL);
        if (nativeSyroRioCL != 0) {
            SyroRioCLLJNI.DeleteSyroRioCL(nativeSyroRioCL);
            // Cleared only after DeleteSyroRioCL returns, so the guarded methods then return early
            // instead of using a freed pointer.
            nativeSyroRioCL = 0;
        }
    }

}
