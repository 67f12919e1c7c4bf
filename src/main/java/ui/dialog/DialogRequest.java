package ui.dialog;

import android.content.Context;

import hf.p_2;

/**
 * Subclasses outside this file must use the public constructor, whose argument is ignored. Nested
 * classes reach the private one.
 */
public abstract class DialogRequest<R> {
    private DialogRequest() {
    }

    public DialogRequest(hf.h_2 marker) {
        this();
    }

    public final static class ContextRequest extends DialogRequest<Object> {
        private final Context context;

        private final od.c_2 emitter;

        /**
         * Both context and emitter are required.
         */
        public ContextRequest(Context context, od.c_2 emitter) {
            p_2.h(context, "context");
            p_2.h(emitter, "emitter");
            this.context = context;
            this.emitter = emitter;
        }

        public final Context getContext() {
            return this.context;
        }

        public final od.c_2 getEmitter() {
            return this.emitter;
        }
    }
}
