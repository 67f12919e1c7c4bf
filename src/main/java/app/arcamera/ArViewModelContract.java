/*
 * Lets a view model show a timed guide tip. Implementers expose countdown, message and tip
 * LiveData plus one timer Disposable, and ContractHelper fills them from a CameraNavigation and
 * hides the tip after three seconds. Because it calls setValue on those LiveData, showDirection
 * must be called on the main thread.
 */
package app.arcamera;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.protocol.CameraNavigation;

import io.reactivex.rxjava3.core.Completable;


import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

public interface ArViewModelContract {

    MutableLiveData<Integer> getCountdown();

    MutableLiveData<String> getMessage();

    Disposable getDisposable();

    void setDisposable(Disposable disposable);

    MutableLiveData<Boolean> getTipVisible();

    final class ContractHelper {
        /**
         * A null direction changes nothing here, but showDirection still restarts the hide timer.
         * A missing text resource leaves the message empty, and countdown receives the icon
         * resource.
         */
        private static void applyDirection(ArViewModelContract contract, Context context, CameraNavigation direction) {
            if(direction == null) {
                return;
            }
            String text;
            if (direction.getTextRes() != null) {
                text = context.getString(direction.getTextRes().intValue());
            } else {
                text = "";
            }
            Intrinsics.checkNotNullExpressionValue(text, "if (direction.stringRes \u2026ection.stringRes) else \"\"");
            contract.getTipVisible().setValue(true);
            contract.getCountdown().setValue(direction.getIconRes());
            contract.getMessage().setValue(text);
        }

        /**
         * Throws if context is null, then shows the tip before scheduling its hide.
         */
        public static void showDirection(ArViewModelContract contract, Context context, CameraNavigation direction) {
            Intrinsics.checkNotNullParameter(context, "context");
            applyDirection(contract, context, direction);
            scheduleHide(contract);
        }

        private static void scheduleHide(final ArViewModelContract contract) {
            // Disposing the previous timer restarts the window: a tip shown at 0 s and another at
            // 2 s hides at 5 s, not at 3 s.
            Disposable current = contract.getDisposable();
            if (current != null) {
                current.dispose();
            }
            // Waits off the main thread but delivers on it, which is what the LiveData setValue in
            // HideAction requires.
            Completable timer = Completable.timer(3L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            Intrinsics.checkNotNullExpressionValue(timer, "timer(3, TimeUnit.SECOND\u2026dSchedulers.mainThread())");
            final class HideAction extends Lambda implements Function0 {
                HideAction() {
                    super(0);
                }

                public final void action() {
                    contract.getTipVisible().setValue(false);
                    // Clearing the stored disposable marks that no hide is pending.
                    contract.setDisposable(null);
                }

                @Override
                public Object invoke() {
                    action();
                    return Unit.INSTANCE;
                }
            }
            HideAction hideAction = new HideAction();
            contract.setDisposable(timer.subscribe(hideAction::invoke));
        }
    }
}
