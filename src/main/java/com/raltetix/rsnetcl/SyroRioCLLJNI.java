/*
 * Declares every native entry point SyroRioCLL forwards to, and loads the rsnetcl library when the
 * class is first initialized. All members are static, so no instance of this class is needed.
 * Object lifetime runs from a NewSyroRioCL overload to DeleteSyroRioCL, and the long returned by
 * the first is the jarg1 of nearly every other method. Overloads differ by trailing parameters, so
 * each maps to its own native symbol, and SyroRioCLL picks one by how many arguments its caller
 * supplied.
 */
package com.raltetix.rsnetcl;

/**
 * Raw native bindings. The first argument of every instance-bound method is the pointer from
 * NewSyroRioCL, and nothing on this side checks it. The method names and parameter types form the
 * native symbol signatures, so renaming or retyping any declaration breaks linking when that
 * method is first called.
 */
public class SyroRioCLLJNI {

    static {
        // Runs once during class initialization. If the library cannot be found,
        // UnsatisfiedLinkError is thrown, class initialization fails, and later uses of the class
        // fail too.
        System.loadLibrary("rsnetcl");
    }

    /**
     * Returns the native pointer as a long. SyroRioCLL stores it and later hands it to
     * DeleteSyroRioCL.
     */
    public final static native long NewSyroRioCL();

    /**
     * The only release call shown. Passing the same pointer twice is prevented on the Java side
     * only by SyroRioCLL.delete() zeroing its field.
     */
    public final static native void DeleteSyroRioCL(long jarg1);

    public final static native long NewSyroRioCL(int jarg1, int jarg2);

    /**
     * These overloads take 7, 8 or 9 arguments; the eighth and ninth are the bWriteOnly and option
     * values from SyroRioCLL.
     */
    public final static native int Join(long jarg1, String jarg2, String jarg3, String jarg4, byte jarg5, String jarg6, String jarg7);

    public final static native int Join(long jarg1, String jarg2, String jarg3, String jarg4, byte jarg5, String jarg6, String jarg7,
                                        boolean jarg8);

    public final static native int Join(long jarg1, String jarg2, String jarg3, String jarg4, byte jarg5, String jarg6, String jarg7,
                                        boolean jarg8, int jarg9);

    public final static native int AsyncJoin(long jarg1, String jarg2, String jarg3, String jarg4, byte jarg5, String jarg6, String jarg7);

    public final static native int AsyncJoin(long jarg1, String jarg2, String jarg3, String jarg4, byte jarg5, String jarg6, String jarg7,
                                             boolean jarg8);

    public final static native int AsyncJoin(long jarg1, String jarg2, String jarg3, String jarg4, byte jarg5, String jarg6, String jarg7,
                                             boolean jarg8, int jarg9);

    /**
     * The only AsyncJoin overload with a callback target object and method name as jarg10 and
     * jarg11.
     */
    public final static native int AsyncJoin(long jarg1, String jarg2, String jarg3, String jarg4, byte jarg5, String jarg6, String jarg7,
                                             boolean jarg8, int jarg9, Object jarg10, String jarg11);

    public final static native int WriteText(long jarg1, byte jarg2, String jarg3);

    public final static native int WriteText(long jarg1, byte jarg2, String jarg3, int jarg4);

    public final static native int WriteText(long jarg1, byte jarg2, String jarg3, int jarg4, int jarg5);

    public final static native int WriteText(long jarg1, byte jarg2, String jarg3, int jarg4, int jarg5, long[] timeStamps);

    /**
     * jarg2 is the MESSAGE_TYPE code chosen by the SyroRioCLL Write* method, and the last boolean
     * is its droppable flag.
     */
    public final static native int WriteData(long jarg1, int jarg2, byte jarg3, byte[] jarg4, boolean jarg5);

    public final static native int WriteData(long jarg1, int jarg2, byte jarg3, byte[] jarg4, int jarg5, boolean jarg6);

    public final static native int WriteData(long jarg1, int jarg2, byte jarg3, byte[] jarg4, int jarg5, int jarg6, boolean jarg7);

    public final static native int WriteData(long jarg1, int jarg2, byte jarg3, byte[] jarg4, int jarg5, int jarg6, long[] jarg7,
                                             boolean jarg8);

    /**
     * The Disjoin overloads carry none, one, two or three extra arguments: option, milliseconds
     * and a reset flag, in that order.
     */
    public final static native int Disjoin(long jarg1);

    public final static native int Disjoin(long jarg1, int jarg2);

    public final static native int Disjoin(long jarg1, int jarg2, int jarg3);

    public final static native int Disjoin(long jarg1, int jarg2, int jarg3, boolean jarg4);

    public final static native void SetStunServer(long jarg1, String jarg2, int jarg3);

    public final static native void SetStunServers(long jarg1, String[] jarg2, int[] jarg3, int jarg4);

    public final static native void SetTimeout(long jarg1, int jarg2, int jarg3);

    /**
     * SyroRioCLL.GetTimeStamp computes the value in Java and does not call this.
     */
    public final static native long GetTimeStamp(long jarg1, byte[] jarg2);

    /**
     * The target object comes first, followed by seven callback method names in the order
     * SyroRioCLL.RegisterEventCallback passes them.
     */
    public final static native void RegisterEventCallback(long jarg1, Object jarg2, String jarg3, String jarg4, String jarg5, String jarg6,
                                                          String jarg7, String jarg8, String jarg9);

    public final static native void RegisterReadCallback(long jarg1, Object jarg2, String jarg3);

    public final static native void RegisterExceptionCallback(long jarg1, Object jarg2, String jarg3);

    public final static native void SetSocket(long jarg1, int jarg2);

    public final static native int GetLastError(long jarg1);

    /**
     * The caller provides the byte buffer and its size as separate arguments.
     */
    public final static native int StrError(long jarg1, int jarg2, byte[] jarg3, int jarg4);

    public final static native int GetLastErrorStr(long jarg1, int jarg2, byte[] jarg3, int jarg4);

    public final static native int QosLevel(long jarg1);

    public final static native void SetQosLevel(long jarg1, int jarg2);

    public final static native String UserID(long jarg1);

    public final static native String RoomID(long jarg1);

    public final static native long UserTag(long jarg1);

    public final static native String UserInfo(long jarg1);

    /**
     * SyroRioCLL.GetAudioData copies the bytes in Java and does not call this.
     */
    public final static native byte[] GetAudioData(long jarg1, byte[] jarg2);

    public final static native void SetEnableAudioCodec(long jarg1, boolean jarg2);

    public final static native void SetAEC(long jarg1, boolean jarg2);

    public final static native int GetConnectionType(long jarg1);

    public final static native void SetAudioRecord(long jarg1, boolean jarg2);

    public final static native void SetVideoRecord(long jarg1, boolean jarg2);

    public final static native String Version(long jarg1);

    public final static native int AwaitAsyncJoin(long jarg1);

    /**
     * The only declaration here without a pointer argument. jarg3 receives a LOG_LEVEL code.
     */
    public final static native void RegisterLogCallback(Object jarg1, String jarg2, int jarg3);
}
