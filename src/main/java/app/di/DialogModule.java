package app.di;

import android.content.Context;

import com.raltetix.remotecall.rtc.host.R;
import com.raltetix.remotecall.rtc.host.scene.common.exception.TerminateException;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.Observable;

import ui.dialog.ButtonItem;
import ui.dialog.DialogBuilder;
import ui.dialog.DialogRequest;
import ui.dialog.RequestHandler;
import ui.dialog.ResultHandler;
import ui.dialog.TypedDialogRequest;

/**
 * Provides the dialogs the screens have injected: the network-disconnected dialog (retry / cancel
 * answered through the request's emitter) and the Wi-Fi warning (continue completes the request,
 * cancel ends the flow with a TerminateException).
 */
public final class DialogModule {
    public static final DialogModule INSTANCE = new DialogModule();

    private DialogModule() {
    }

    public final ResultHandler<TypedDialogRequest.EmitterRequest.ButtonsEmitterRequest<Boolean>> provideNetworkDisconnectionDialog() {
        return request -> {
            Context context = request.getContext();
            DialogBuilder<Boolean> builder = new DialogBuilder<Boolean>(context)
                    .setTitle(context.getString(R.string.connect_to_network))
                    .setMessage(context.getString(R.string.error_on_network_please_try_again))
                    .setCancelable(false);
            if (request.getAttributes().getButtons().isEmpty()) {
                builder.addButton(context.getString(R.string.cancel), Boolean.FALSE, false)
                        .addButton(context.getString(R.string.retry), Boolean.TRUE, true);
            } else {
                for (ButtonItem<Boolean> button : request.getAttributes().getButtons()) {
                    builder.addButtonItem(button);
                }
            }
            builder.showWithValue(request.getEmitter(), null, null);
        };
    }

    public final ResultHandler<TypedDialogRequest.ConfirmRequest.ConfirmButtonsRequest> provideNetworkDisconnectionDialogWithoutRetry() {
        return request -> {
            Context context = request.getContext();
            new DialogBuilder<Boolean>(context)
                    .setTitle(context.getString(R.string.connect_to_network))
                    .setMessage(context.getString(R.string.error_on_network_please_try_again))
                    .setCancelable(false)
                    .addButton(context.getString(R.string.ok), Boolean.TRUE, true)
                    .show(request.getEmitter(), null, null);
        };
    }

    public final ResultHandler<TypedDialogRequest.EmitterRequest.ValueEmitterRequest<Boolean, Throwable>> provideTermsErrorDialog() {
        return request -> {
            Context context = request.getContext();
            Throwable error = request.getValue();
            String message = error != null && error.getMessage() != null ? error.getMessage() : context.getString(R.string.unknown_error);
            new DialogBuilder<Boolean>(context)
                    .setTitle(context.getString(R.string.label_terms))
                    .setMessage(message)
                    .setCancelable(false)
                    .addButton(context.getString(R.string.cancel), Boolean.FALSE, false)
                    .addButton(context.getString(R.string.retry), Boolean.TRUE, true)
                    .showWithValue(request.getEmitter(), null, null);
        };
    }

    public final ResultHandler<TypedDialogRequest.ConfirmRequest.ConfirmButtonsRequest> provideTermsGuideDialog() {
        return request -> {
            Context context = request.getContext();
            new DialogBuilder<Boolean>(context)
                    .setTitle(context.getString(R.string.label_terms))
                    .setCancelable(false)
                    .addButton(context.getString(R.string.ok), Boolean.TRUE, true)
                    .show(request.getEmitter(), null, null);
        };
    }

    /** Permission error that ends the session: the error text and OK (TRUE). */
    public final ResultHandler<TypedDialogRequest.EmitterRequest.ValueEmitterRequest<Boolean, Throwable>> provideTerminateDialog() {
        return request -> showError(request.getContext(), request.getValue(), request.getEmitter(),
                new ButtonItem<>(request.getContext().getString(R.string.ok), Boolean.TRUE, true));
    }

    /** Debug-mode permission error: answers R.string.debug_failed or R.string.debug_skip. */
    public final ResultHandler<TypedDialogRequest.EmitterRequest.ValueEmitterRequest<Integer, Throwable>> provideDebugErrorDialog() {
        return request -> showError(request.getContext(), request.getValue(), request.getEmitter(),
                new ButtonItem<>(request.getContext().getString(R.string.debug_failed), R.string.debug_failed, false),
                new ButtonItem<>(request.getContext().getString(R.string.debug_skip), R.string.debug_skip, true));
    }

    /** Assistant-control error: answers R.string.assistant_install_later or R.string.assistant_install. */
    public final ResultHandler<TypedDialogRequest.EmitterRequest.ValueEmitterRequest<Integer, Throwable>> provideAssistantErrorDialog() {
        return request -> showError(request.getContext(), request.getValue(), request.getEmitter(),
                new ButtonItem<>(request.getContext().getString(R.string.assistant_install_later), R.string.assistant_install_later, false),
                new ButtonItem<>(request.getContext().getString(R.string.assistant_install), R.string.assistant_install, true));
    }

    @SafeVarargs
    private static <T extends java.io.Serializable> void showError(Context context, Throwable error, io.reactivex.rxjava3.core.Emitter<T> emitter, ButtonItem<T>... buttons) {
        String message = error != null && error.getMessage() != null ? error.getMessage() : context.getString(R.string.unknown_error);
        DialogBuilder<T> builder = new DialogBuilder<T>(context).setMessage(message).setCancelable(false);
        for (ButtonItem<T> button : buttons) {
            builder.addButtonItem(button);
        }
        builder.showWithValue(emitter, null, null);
    }

    public final RequestHandler<DialogRequest.ContextRequest> provideWifiWarningDialog() {
        return request -> {
            Context context = request.getContext();
            CompletableEmitter emitter = request.getEmitter();
            DialogBuilder<Boolean> builder = new DialogBuilder<Boolean>(context)
                    .setTitle(context.getString(R.string.connect_to_network))
                    .setCancelable(false)
                    .addButton(context.getString(R.string.cancel), Boolean.FALSE, false)
                    .addButton(context.getString(R.string.ok), Boolean.TRUE, true);
            Observable.<Boolean>create(e -> builder.showWithValue(e, null, null))
                    .firstElement()
                    .subscribe(ok -> {
                        if (ok) {
                            emitter.onComplete();
                        } else {
                            emitter.onError(new TerminateException("Wi-Fi is not connected."));
                        }
                    }, emitter::onError, () -> emitter.onError(new TerminateException("Wi-Fi is not connected.")));
        };
    }
}
