/*
 * Wraps a record-state code, so most callers handle it as a plain int and box it into a
 * RecordState object only when an object is needed. The companion hands out the four known codes.
 * The static _impl methods give equality, hashing and text for the raw int, and the instance
 * overrides delegate to them.
 */
package com.raltetix.remotecall.rtc.host.pns.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RecordState {
    public static final Companion Companion = new Companion(null);
    private final int state;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The codes are confirm 0, reject 1, start 2 and stop 3. constructor_impl does no range
         * check, so any int passes through.
         */
        public final int confirm_47stC7Q() {
            return RecordState.constructor_impl(0);
        }

        public final int reject_47stC7Q() {
            return RecordState.constructor_impl(1);
        }

        public final int start_47stC7Q() {
            return RecordState.constructor_impl(2);
        }

        public final int stop_47stC7Q() {
            return RecordState.constructor_impl(3);
        }
    }

    private RecordState(int value) {
        this.state = value;
    }

    public static final RecordState box_impl(int value) {
        return new RecordState(value);
    }

    public static int constructor_impl(int value) {
        return value;
    }

    /**
     * A boxed RecordState equals only another RecordState with the same code, never an Integer.
     */
    public static boolean equals_impl(int value, Object obj) {
        return (obj instanceof RecordState) && value == ((RecordState) obj).unbox_impl();
    }

    public static final boolean equals_impl0(int first, int second) {
        return first == second;
    }

    public static int hashCode_impl(int value) {
        return value;
    }

    /**
     * Example: code 2 prints as RecordState(state=2).
     */
    public static String toString_impl(int value) {
        return "RecordState(state=" + value + ')';
    }

    @Override
    public boolean equals(Object obj) {
        return equals_impl(this.state, obj);
    }

    @Override
    public int hashCode() {
        return hashCode_impl(this.state);
    }

    @Override
    public String toString() {
        return toString_impl(this.state);
    }

    public final int unbox_impl() {
        return this.state;
    }
}
