/*
 * Hierarchy of dialog requests, each carrying the emitter that reports the result. EmitterRequest
 * subclasses report through an ObservableEmitter: ValueEmitterRequest pairs one with an arbitrary
 * value, and ButtonsEmitterRequest turns a button list into DialogAttributes. ConfirmRequest
 * subclasses report through a CompletableEmitter, and ConfirmButtonsRequest builds attributes from
 * Boolean-valued buttons. TypedDialogRequest, EmitterRequest and ConfirmRequest have private
 * no-argument constructors, so only nested classes or callers passing the marker can extend them.
 */
package ui.dialog;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;

public abstract class TypedDialogRequest<R> {
    private TypedDialogRequest() {
    }

    public TypedDialogRequest(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Binds the type argument to an Emitter subtype; ValueRequest adds no state of its own.
     */
    public static class ValueRequest<T extends io.reactivex.rxjava3.core.Emitter<?>> extends TypedDialogRequest<T> {
    }

    /**
     * Narrows ValueRequest to ObservableEmitter<R>, so R is the type of item a subscriber
     * receives.
     */
    public static abstract class EmitterRequest<R> extends ValueRequest<ObservableEmitter<R>> {

        public final static class ValueEmitterRequest<T, E> extends EmitterRequest<T> {

            private final Context context;

            private final ObservableEmitter<T> emitter;
            /**
             * Unlike context and emitter, value is not null-checked, so it may be null.
             */
            private final E value;

            public ValueEmitterRequest(Context context, ObservableEmitter<T> emitter, E value) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(emitter, "emitter");
                this.context = context;
                this.emitter = emitter;
                this.value = value;
            }

            public final Context getContext() {
                return this.context;
            }

            public final ObservableEmitter<T> getEmitter() {
                return this.emitter;
            }

            public final E getValue() {
                return this.value;
            }
        }


        public final static class ButtonsEmitterRequest<T extends Serializable> extends EmitterRequest<T> {
            private final Context context;

            private final ObservableEmitter<T> emitter;

            /**
             * Built once in the constructor and handed out unchanged by getAttributes.
             */
            private final DialogBuilder.DialogAttributes<T> attributes;

            public ButtonsEmitterRequest(Context context, ObservableEmitter<T> emitter, List<? extends ButtonItem<T>> buttons) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(emitter, "emitter");
                Intrinsics.checkNotNullParameter(buttons, "buttons");
                this.context = context;
                this.emitter = emitter;
                // Mask 11 sets bits 1, 2 and 8: title and message default to empty strings and
                // cancelable to true, while the given buttons are kept.
                this.attributes = new DialogBuilder.DialogAttributes<>(null, null, buttons, false, 11, null);
            }

            /**
             * When bit 4 of mask is set, the list argument is ignored and ObservableEmitter.i() is used instead.
             * The marker is unused.
             */
            public /* synthetic */ ButtonsEmitterRequest(Context context, ObservableEmitter emitter, List list, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
                // Only bit 4 of the mask matters here: it replaces the list argument with an empty
                // list from CollectionsKt.emptyList().
                this(context, emitter, (mask & 4) != 0 ? kotlin.collections.CollectionsKt.emptyList() : list);
            }

            public final DialogBuilder.DialogAttributes<T> getAttributes() {
                return this.attributes;
            }

            public final Context getContext() {
                return this.context;
            }

            public final ObservableEmitter<T> getEmitter() {
                return this.emitter;
            }
        }

        /**
         * Private, so outside code can extend EmitterRequest only through the marker constructor.
         */
        private EmitterRequest() {
        }

        public EmitterRequest(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Requests whose outcome is only done or failed, reported through a CompletableEmitter.
     */
    public static abstract class ConfirmRequest extends TypedDialogRequest<io.reactivex.rxjava3.core.CompletableEmitter> {

        public static final class ConfirmButtonsRequest extends ConfirmRequest {
            private final Context context;

            private final io.reactivex.rxjava3.core.CompletableEmitter emitter;

            private final DialogBuilder.DialogAttributes<Boolean> attributes;

            public ConfirmButtonsRequest(Context context, io.reactivex.rxjava3.core.CompletableEmitter emitter, List<? extends ButtonItem<Boolean>> buttons) {
                // Passing null goes through ConfirmRequest's marker constructor, which delegates
                // to its private one.
                super(null);
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(emitter, "emitter");
                Intrinsics.checkNotNullParameter(buttons, "buttons");
                this.context = context;
                this.emitter = emitter;
                // Uses the same mask 11 as ButtonsEmitterRequest: empty title and message,
                // cancelable true, buttons as given.
                this.attributes = new DialogBuilder.DialogAttributes<>(null, null, buttons, false, 11, null);
            }

            /**
             * When bit 4 of mask is set, the list argument is ignored and ObservableEmitter.i() is used instead.
             */
            public /* synthetic */ ConfirmButtonsRequest(Context context, io.reactivex.rxjava3.core.CompletableEmitter emitter, List list, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
                // As in ButtonsEmitterRequest, only mask bit 4 counts, and it replaces the list
                // with an empty one.
                this(context, emitter, (mask & 4) != 0 ? kotlin.collections.CollectionsKt.emptyList() : list);
            }

            public final Context getContext() {
                return this.context;
            }

            public final io.reactivex.rxjava3.core.CompletableEmitter getEmitter() {
                return this.emitter;
            }
        }

        private ConfirmRequest() {
            // The marker passed upward is null; TypedDialogRequest's marker constructor ignores
            // it.
            super(null);
        }

        public ConfirmRequest(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
