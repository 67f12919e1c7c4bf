/*
 * Base type for dialog requests that carry an emitter. Its no-argument constructor is private, so
 * only nested classes and callers passing the marker can extend it. ContextRequest pairs the
 * Context a dialog is shown in with the CompletableEmitter that reports its outcome.
 */
package ui.dialog;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public abstract class DialogRequest<R> {
    private DialogRequest() {
    }

    /**
     * The marker is ignored; it only makes a non-private constructor available.
     */
    public DialogRequest(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    public final static class ContextRequest extends DialogRequest<Object> {
        private final Context context;

        private final io.reactivex.rxjava3.core.CompletableEmitter emitter;

        public ContextRequest(Context context, io.reactivex.rxjava3.core.CompletableEmitter emitter) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            this.context = context;
            this.emitter = emitter;
        }

        public final Context getContext() {
            return this.context;
        }

        public final io.reactivex.rxjava3.core.CompletableEmitter getEmitter() {
            return this.emitter;
        }
    }
}
