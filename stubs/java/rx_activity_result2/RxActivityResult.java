// Stand-in for rx_activity_result2.RxActivityResult of the RxActivityResult library
// (com.github.VictorAlbertos, served only by JitPack, not by Maven Central). Only what the app calls.
// Results come through the activity's androidx ActivityResultRegistry; streams are RxJava 3.
package rx_activity_result2;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

public final class RxActivityResult {
    private static volatile Application application;
    private static final AtomicInteger nextKey = new AtomicInteger();

    private RxActivityResult() {
    }

    public static void register(Application app) {
        application = app;
    }

    public static <T extends Activity> Builder<T> on(T activity) {
        if (application == null) {
            throw new IllegalStateException("RxActivityResult.register(Application) has not been called");
        }
        return new Builder<>(activity);
    }

    public static final class Builder<T extends Activity> {
        private final T activity;

        Builder(T activity) {
            this.activity = activity;
        }

        /** Starts intent for a result and emits that result once, then completes. */
        public Observable<Result<T>> startIntent(Intent intent) {
            return Observable.<Result<T>>create(emitter -> {
                if (!(activity instanceof ComponentActivity)) {
                    emitter.onError(new IllegalArgumentException(activity + " has no ActivityResultRegistry"));
                    return;
                }
                String key = "rx_activity_result2#" + nextKey.incrementAndGet();
                AtomicReference<ActivityResultLauncher<Intent>> launcher = new AtomicReference<>();
                launcher.set(((ComponentActivity) activity).getActivityResultRegistry().register(key,
                        new ActivityResultContracts.StartActivityForResult(), result -> {
                            launcher.get().unregister();
                            emitter.onNext(new Result<>(result.getResultCode()));
                            emitter.onComplete();
                        }));
                emitter.setCancellable(() -> launcher.get().unregister());
                launcher.get().launch(intent);
            }).subscribeOn(AndroidSchedulers.mainThread());
        }
    }
}
