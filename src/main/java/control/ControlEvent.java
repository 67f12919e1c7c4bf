/*
 * Control events. Eight events take no arguments and each exists as one shared instance. Three
 * events carry an RxJava emitter through which the receiver can answer the code that raised them:
 * NetworkReconnect holds an ObservableEmitter<Boolean>, RequestDrawOverlay a
 * SingleEmitter<Completable>, and RequestControl a SingleEmitter<Single<Controllable>> plus a
 * debug flag. Those three build equals, hashCode and toString from their fields, so two events
 * wrapping the same emitter compare equal.
 */
package control;

import com.raltetix.control.Controllable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

/**
 * The DefaultConstructorMarker argument is ignored, and every nested subclass passes null.
 */
public abstract class ControlEvent {
    private ControlEvent() {
    }

    public ControlEvent(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Each argument-free event has a private constructor and a single INSTANCE, and it keeps
     * Object's equals, so handlers can tell these events apart by identity or by instanceof.
     */
    public static final class Cancel extends ControlEvent {
        public static final ControlEvent.Cancel INSTANCE = new ControlEvent.Cancel();

        private Cancel() {
            super(null);
        }
    }

    public static final class Dismiss extends ControlEvent {
        public static final ControlEvent.Dismiss INSTANCE = new ControlEvent.Dismiss();

        private Dismiss() {
            super(null);
        }
    }

    public static final class Reset extends ControlEvent {
        public static final ControlEvent.Reset INSTANCE = new ControlEvent.Reset();

        private Reset() {
            super(null);
        }
    }

    public static final class Granted extends ControlEvent {
        public static final ControlEvent.Granted INSTANCE = new ControlEvent.Granted();

        private Granted() {
            super(null);
        }
    }

    public static final class Denied extends ControlEvent {
        public static final ControlEvent.Denied INSTANCE = new ControlEvent.Denied();

        private Denied() {
            super(null);
        }
    }

    public static final class Retry extends ControlEvent {
        public static final ControlEvent.Retry INSTANCE = new ControlEvent.Retry();

        private Retry() {
            super(null);
        }
    }

    public static final class Start extends ControlEvent {
        public static final ControlEvent.Start INSTANCE = new ControlEvent.Start();

        private Start() {
            super(null);
        }
    }

    public static final class Stop extends ControlEvent {
        public static final ControlEvent.Stop INSTANCE = new ControlEvent.Stop();

        private Stop() {
            super(null);
        }
    }

    /**
     * Equality and hashCode depend only on the emitter, and two events are equal when Intrinsics.c
     * accepts their emitters.
     */
    public static final class NetworkReconnect extends ControlEvent {
        private final ObservableEmitter<Boolean> emitter;

        /**
         * checkNotNullParameter rejects a null emitter here, which is why hashCode can call
         * emitter.hashCode without a null check.
         */
        public NetworkReconnect(ObservableEmitter<Boolean> emitter) {
            super(null);
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            this.emitter = emitter;
        }

        public final ObservableEmitter<Boolean> getEmitter() {
            return this.emitter;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof ControlEvent.NetworkReconnect)) {
                    return false;
                } else {
                    ControlEvent.NetworkReconnect that = (ControlEvent.NetworkReconnect)other;
                    return Intrinsics.areEqual(this.emitter, that.emitter);
                }
            } else {
                return true;
            }
        }

        public int hashCode() {
            return this.emitter.hashCode();
        }

        public String toString() {
            return "NetworkReconnect(emitter=" + this.emitter + ")";
        }
    }

    /**
     * Whoever handles this event can answer through the emitter with a Completable or with an
     * error.
     */
    public static final class RequestDrawOverlay extends ControlEvent {
        private final SingleEmitter<Completable> emitter;

        public RequestDrawOverlay(SingleEmitter<Completable> emitter) {
            super(null);
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            this.emitter = emitter;
        }

        public final SingleEmitter<Completable> getEmitter() {
            return this.emitter;
        }

        /**
         * Same rule as NetworkReconnect: identity first, then the type check, then emitter
         * equality. hashCode comes from the emitter alone, so equal events always share a hash.
         */
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof ControlEvent.RequestDrawOverlay)) {
                    return false;
                } else {
                    ControlEvent.RequestDrawOverlay that = (ControlEvent.RequestDrawOverlay)other;
                    return Intrinsics.areEqual(this.emitter, that.emitter);
                }
            } else {
                return true;
            }
        }

        public int hashCode() {
            return this.emitter.hashCode();
        }

        public String toString() {
            return "RequestDrawOverlay(emitter=" + this.emitter + ")";
        }
    }

    public static final class RequestControl extends ControlEvent {
        private final SingleEmitter<Single<Controllable>> emitter;
        /**
         * Carried along with the emitter, and it takes part in equals and hashCode.
         */
        private final boolean debug;

        public RequestControl(SingleEmitter<Single<Controllable>> emitter, boolean debug) {
            super(null);
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            this.emitter = emitter;
            this.debug = debug;
        }

        public final SingleEmitter<Single<Controllable>> getEmitter() {
            return this.emitter;
        }

        public final boolean isDebug() {
            return this.debug;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof ControlEvent.RequestControl)) {
                    return false;
                } else {
                    ControlEvent.RequestControl that = (ControlEvent.RequestControl)other;
                    if (!Intrinsics.areEqual(this.emitter, that.emitter)) {
                        return false;
                    } else {
                        // Both fields must match, so the same emitter with different debug flags
                        // gives false.
                        return this.debug == that.debug;
                    }
                }
            } else {
                return true;
            }
        }

        public int hashCode() {
            int result = this.emitter.hashCode();
            boolean debugFlag = this.debug;
            byte debugHash = (byte)(debugFlag ? 1 : 0);
            // Combines the two fields with a multiplier of 31, the flag adding 1 when true and 0
            // when false. Example: an emitter hash of 10 gives 10 * 31 + 1 = 311 with debug true
            // and 310 with debug false.
            return result * '\u001f' + (debugHash != 0 ? 1 : debugHash);
        }

        public String toString() {
            return "RequestControl(emitter=" + this.emitter + ", isDebug=" + this.debug + ")";
        }
    }
}
