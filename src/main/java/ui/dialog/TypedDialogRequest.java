package ui.dialog;

import android.content.Context;

import hf.p_2;

import java.io.Serializable;
import java.util.List;

import od.q_2;

/**
 * Uses the same constructor scheme as DialogRequest: the public constructor ignores its argument
 * and delegates to the private one.
 */
public abstract class TypedDialogRequest<R> {
    private TypedDialogRequest() {
    }

    public TypedDialogRequest(hf.h_2 marker) {
        this();
    }

    public static class ValueRequest<T extends od.h_2<?>> extends TypedDialogRequest<T> {
    }

    public static abstract class EmitterRequest<R> extends ValueRequest<q_2<R>> {

        public final static class ValueEmitterRequest<T, E> extends EmitterRequest<T> {

            private final Context context;

            private final q_2<T> emitter;
            private final E value;

            /**
             * Context and emitter are required, but value is not checked and may be null.
             */
            public ValueEmitterRequest(Context context, q_2<T> emitter, E value) {
                p_2.h(context, "context");
                p_2.h(emitter, "emitter");
                this.context = context;
                this.emitter = emitter;
                this.value = value;
            }

            public final Context getContext() {
                return this.context;
            }

            public final q_2<T> getEmitter() {
                return this.emitter;
            }

            public final E getValue() {
                return this.value;
            }
        }


        public final static class ButtonsEmitterRequest<T extends Serializable> extends EmitterRequest<T> {
            private final Context context;

            private final q_2<T> emitter;

            private final DialogBuilder.DialogAttributes<T> attributes;

            public ButtonsEmitterRequest(Context context, q_2<T> emitter, List<? extends ButtonItem<T>> buttons) {
                p_2.h(context, "context");
                p_2.h(emitter, "emitter");
                p_2.h(buttons, "buttons");
                this.context = context;
                this.emitter = emitter;
                // Mask 11 (bits 1, 2 and 8) leaves title and message empty and makes the dialog
                // cancelable. Only the buttons come from the caller.
                this.attributes = new DialogBuilder.DialogAttributes<>(null, null, buttons, false, 11, null);
            }

            /**
             * When bit 4 of mask is set, the list argument is ignored and q_2.i() is used instead.
             * The marker is unused.
             */
            public /* synthetic */ ButtonsEmitterRequest(Context context, q_2 emitter, List list, int mask, hf.h_2 marker) {
                this(context, emitter, (mask & 4) != 0 ? ue.q_2.i() : list);
            }

            public final DialogBuilder.DialogAttributes<T> getAttributes() {
                return this.attributes;
            }

            public final Context getContext() {
                return this.context;
            }

            public final q_2<T> getEmitter() {
                return this.emitter;
            }
        }

        private EmitterRequest() {
        }

        public EmitterRequest(hf.h_2 marker) {
            this();
        }
    }

    public static abstract class ConfirmRequest extends TypedDialogRequest<od.c_2> {

        public static final class ConfirmButtonsRequest extends ConfirmRequest {
            private final Context context;

            private final od.c_2 emitter;

            private final DialogBuilder.DialogAttributes<Boolean> attributes;

            /**
             * The checks match ButtonsEmitterRequest, but every button carries a Boolean response.
             */
            public ConfirmButtonsRequest(Context context, od.c_2 emitter, List<? extends ButtonItem<Boolean>> buttons) {
                // Null only selects the public parent constructor, which ignores it.
                super(null);
                p_2.h(context, "context");
                p_2.h(emitter, "emitter");
                p_2.h(buttons, "buttons");
                this.context = context;
                this.emitter = emitter;
                this.attributes = new DialogBuilder.DialogAttributes<>(null, null, buttons, false, 11, null);
            }

            /**
             * When bit 4 of mask is set, the list argument is ignored and q_2.i() is used instead.
             */
            public /* synthetic */ ConfirmButtonsRequest(Context context, od.c_2 emitter, List list, int mask, hf.h_2 marker) {
                this(context, emitter, (mask & 4) != 0 ? ue.q_2.i() : list);
            }

            public final Context getContext() {
                return this.context;
            }

            public final od.c_2 getEmitter() {
                return this.emitter;
            }
        }

        private ConfirmRequest() {
            super(null);
        }

        public ConfirmRequest(hf.h_2 marker) {
            this();
        }
    }
}
