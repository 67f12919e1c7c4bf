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
