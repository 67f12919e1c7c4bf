/*
 * Requests a Controllable through an ActivitySingleFunction and, when that request fails, runs one
 * of three dialog flows before failing or falling back. request2 asks for control with debug mode
 * only when both its flag and PermissionPolicy.isSkipEnabled are true; on error, chooseFlow picks
 * the debug, assistant or terminate flow. Each flow hands its ResultHandler a request holding the
 * activity, an ObservableEmitter and the error, then maps what is pushed into that emitter. Only
 * the debug flow can complete, which makes request2 succeed with debugControllable; the other two
 * end with the original error. The whole chain passes through SchedulerContainer's transformer.
 */
package control;

import android.app.Activity;
import android.content.Intent;

import binding.error.BindException;

import com.raltetix.control.Controllable;

import com.raltetix.remotecall.rtc.host.R;
import com.raltetix.remotecall.rtc.host.scene.main.MainActivity;

import ui.dialog.ResultHandler;
import ui.dialog.TypedDialogRequest;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Single;

import app.permission2.PermissionPolicy;

import app.request.ActivitySingleFunction;

import scheduling.SchedulerContainer;

import kotlin.Unit;

public final class PermissionController {
    private final ResultHandler<TypedDialogRequest.EmitterRequest.ValueEmitterRequest<Boolean, Throwable>> terminateDialog;
    private final ResultHandler<TypedDialogRequest.EmitterRequest.ValueEmitterRequest<Integer, Throwable>> debugErrorDialog;
    private final ResultHandler<TypedDialogRequest.EmitterRequest.ValueEmitterRequest<Integer, Throwable>> assistantErrorDialog;
    /**
     * Produces the Controllable for an activity; its Boolean argument is the combined debug flag
     * that request2 builds.
     */
    private final ActivitySingleFunction<Boolean, Controllable> controlPermission;
    /**
     * The result request2 returns when the request failed but the debug flow then completed.
     */
    private final Controllable debugControllable;
    /**
     * Only isSkipEnabled is read here. It gates both the debug flag sent to controlPermission and
     * whether a failure goes to the debug flow.
     */
    private final PermissionPolicy buildConfig;
    private final SchedulerContainer scheduler;

    public PermissionController(ActivitySingleFunction<Boolean, Controllable> controlPermission,
                                Controllable debugControllable,
                                ResultHandler<TypedDialogRequest.EmitterRequest.ValueEmitterRequest<Boolean, Throwable>> terminateDialog,
                                ResultHandler<TypedDialogRequest.EmitterRequest.ValueEmitterRequest<Integer, Throwable>> debugErrorDialog,
                                ResultHandler<TypedDialogRequest.EmitterRequest.ValueEmitterRequest<Integer, Throwable>> assistantErrorDialog,
                                PermissionPolicy buildConfig,
                                SchedulerContainer scheduler) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controlPermission, "controlPermission");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(debugControllable, "debugControllable");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(terminateDialog, "terminateDialog");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(debugErrorDialog, "debugErrorDialog");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(assistantErrorDialog, "assistantErrorDialog");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buildConfig, "buildconfig");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        this.controlPermission = controlPermission;
        this.debugControllable = debugControllable;
        this.terminateDialog = terminateDialog;
        this.debugErrorDialog = debugErrorDialog;
        this.assistantErrorDialog = assistantErrorDialog;
        this.buildConfig = buildConfig;
        this.scheduler = scheduler;
    }

    /**
     * Runs on each subscription to the terminate Observable, so every subscription hands
     * terminateDialog a new request with a new emitter.
     */
    private static final void showTerminateDialog(PermissionController this$0, Activity $activity, Throwable $error, ObservableEmitter emitter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($activity, "$activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($error, "$error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "emitter");
        this$0.terminateDialog.handle(new TypedDialogRequest.EmitterRequest.ValueEmitterRequest($activity, emitter, $error));
    }

    /**
     * These static helpers only invoke the given Function1 and cast its result, so each Function1 must return
     * the type that is cast.
     */
    private static final SingleSource recoverTerminateError(Function1 tmp0, Object p0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SingleSource)tmp0.invoke(p0);
    }

    private static final CompletableSource toTerminateCompletable(Function1 tmp0, Object p0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (CompletableSource)tmp0.invoke(p0);
    }

    private Completable requestTerminateFlow(final Activity activity, final Throwable error) {
        // single(false) yields the one Boolean pushed into the emitter. It gives false if the
        // emitter completes with none and an error if it pushes two or more.
        Single maybe = io.reactivex.rxjava3.core.Observable.create(emitter -> showTerminateDialog(PermissionController.this, activity, error, emitter)).single(false);

        final Function1<Throwable, SingleSource<? extends Boolean>> onError = new Function1<Throwable, SingleSource<? extends Boolean>>() {

            @Override
            public final SingleSource<? extends Boolean> invoke(Throwable it) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // Any upstream error, including one from the dialog itself, is replaced by the
                // original permission error, so callers never see the dialog's own exception.
                return Single.error(error);
            }
        };
        Single recovered = maybe.onErrorResumeNext(p0 -> recoverTerminateError(onError, p0));

        final Function1<Boolean, CompletableSource> onTerminate = new Function1<Boolean, CompletableSource>() {

            @Override
            public final CompletableSource invoke(Boolean it) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // The Boolean is ignored: true or false both lead to Completable.error(error), so
                // once this flow terminates it always fails with the original error.
                return Completable.error(error);
            }
        };
        Completable completable = recovered.flatMapCompletable(p0 -> toTerminateCompletable(onTerminate, p0));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(completable, "error: Throwable) =\n    …ompletable.error(error) }");
        return completable;
    }

    private static final void showDebugErrorDialog(PermissionController this$0, Activity $activity, Throwable $error, ObservableEmitter emitter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($activity, "$activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($error, "$error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "emitter");
        // Same request shape as the terminate dialog, but this emitter carries Integer answers,
        // which are later compared with string resource ids.
        this$0.debugErrorDialog.handle(new TypedDialogRequest.EmitterRequest.ValueEmitterRequest($activity, emitter, $error));
    }

    private static final SingleSource recoverDebugError(Function1 tmp0, Object p0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SingleSource)tmp0.invoke(p0);
    }

    private static final CompletableSource toDebugCompletable(Function1 tmp0, Object p0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (CompletableSource)tmp0.invoke(p0);
    }

    private static final boolean isSkipSelected(Function1 tmp0, Object p0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        // Applies the given predicate, here IsNotDebugFailed, and unboxes its Boolean; a null
        // result would throw on unboxing.
        return (boolean)(Boolean)tmp0.invoke(p0);
    }

    private Completable requestDebugFlow(final Activity activity, final Throwable error, final Function1<? super Boolean, Unit> onSkip) {
        io.reactivex.rxjava3.core.Observable observable = io.reactivex.rxjava3.core.Observable.create(emitter -> showDebugErrorDialog(PermissionController.this, activity, error, emitter));
        final Function1<Integer, Boolean> isNotDebugFailed = IsNotDebugFailed.INSTANCE;
        // Answers equal to R.string.debug_failed are dropped, and firstOrError takes the first
        // other answer and disposes the source. Example: the answers debug_failed then debug_skip
        // keep debug_skip. If the emitter completes first, firstOrError emits
        // NoSuchElementException.
        final Single maybe = observable.filter(p0 -> isSkipSelected(isNotDebugFailed, p0)).firstOrError();
        final Function1<Throwable, SingleSource<? extends Integer>> onError = new Function1<Throwable, SingleSource<? extends Integer>>() {

            @Override
            public final SingleSource<? extends Integer> invoke(Throwable it) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // That NoSuchElementException, or a dialog error, is swapped for the original
                // permission error.
                return Single.error(error);
            }
        };
        Single recovered = maybe.onErrorResumeNext(p0 -> recoverDebugError(onError, p0));
        final Function1<Integer, CompletableSource> onSkipCallback = new Function1<Integer, CompletableSource>() {

            @Override
            public final CompletableSource invoke(Integer it) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // onSkip receives true only for R.string.debug_skip and false for any other kept
                // answer. Completable.complete() is returned whatever the answer.
                onSkip.invoke(it == R.string.debug_skip);
                return Completable.complete();
            }
        };
        // This is the only flow that can complete, and request2 turns that completion into
        // debugControllable.
        Completable completable = recovered.flatMapCompletable(p0 -> toDebugCompletable(onSkipCallback, p0));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(completable, "error: Throwable,\n      …able.complete()\n        }");
        return completable;
    }

    private static final void showAssistantErrorDialog(PermissionController this$0, Activity $activity, Throwable $error, ObservableEmitter emitter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($activity, "$activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($error, "$error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "emitter");
        this$0.assistantErrorDialog.handle(new TypedDialogRequest.EmitterRequest.ValueEmitterRequest($activity, emitter, $error));
    }

    private static final SingleSource recoverAssistantError(Function1 tmp0, Object p0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SingleSource)tmp0.invoke(p0);
    }

    private static final CompletableSource toAssistantCompletable(Function1 tmp0, Object p0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (CompletableSource)tmp0.invoke(p0);
    }

    private Completable requestAssistantFlow(final Activity activity, final Throwable error) {
        io.reactivex.rxjava3.core.Observable observable = io.reactivex.rxjava3.core.Observable.create(emitter -> showAssistantErrorDialog(PermissionController.this, activity, error, emitter));
        final Function1<Throwable, SingleSource<? extends Integer>> onError = new Function1<Throwable, SingleSource<? extends Integer>>() {

            @Override
            public final SingleSource<? extends Integer> invoke(Throwable it) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return Single.error(error);
            }
        };
        // firstOrError takes the first Integer answer, whatever its value; an empty completion or
        // a dialog error becomes the original error.
        Single maybe = observable.firstOrError().onErrorResumeNext(p0 -> recoverAssistantError(onError, p0));
        // Restarts the main screen in a new task and closes the current one.
        final Function1<Integer, CompletableSource> onRestart = new Function1<Integer, CompletableSource>() {

            @Override
            public final CompletableSource invoke(Integer it) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                Activity current = activity;
                // MainActivity is started before the current activity finishes, and the original
                // error is still emitted afterwards, so request2 fails even though the screen
                // restarts.
                Intent intent = new Intent(activity, MainActivity.class);
                intent.addFlags(268435456);
                current.startActivity(intent);
                activity.finish();
                return Completable.error(error);
            }
        };
        Completable completable = maybe.flatMapCompletable(p0 -> toAssistantCompletable(onRestart, p0));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(completable, "activity: Activity, erro…rror(error)\n            }");
        return completable;
    }

    // Debug builds show the debug dialog; otherwise bind failures get the assistant dialog and the rest the terminate dialog.
    private Completable chooseFlow(final Activity activity, final Throwable error, final Function1<? super Boolean, Unit> onSkip) {
        if (this.buildConfig.isSkipEnabled()) {
            return this.requestDebugFlow(activity, error, onSkip);
        } else {
            // The check is by type, so subclasses of BindException also take the assistant flow.
            return error instanceof BindException ? this.requestAssistantFlow(activity, error) : this.requestTerminateFlow(activity, error);
        }
    }

    private static final SingleSource recoverPermissionError(Function1 tmp0, Object p0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SingleSource)tmp0.invoke(p0);
    }

    public final Single<Controllable> request2(final Activity activity, boolean debugEnabled, final Function1<? super Boolean, Unit> onSkipPermission) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onSkipPermission, "onSkipPermission");
        // Debug mode is requested only when the caller asks for it and isSkipEnabled is true.
        // Example: debugEnabled true with skip disabled gives request(activity, false).
        Single request = controlPermission.request(activity, debugEnabled && buildConfig.isSkipEnabled());
        final Function1<Throwable, SingleSource<? extends Controllable>> onError = new Function1<Throwable, SingleSource<? extends Controllable>>() {

            @Override
            public final SingleSource<? extends Controllable> invoke(Throwable it) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // The chosen flow runs only after the request fails, with that failure as its
                // error. If the flow completes, toSingleDefault turns the completion into
                // debugControllable; if it fails, its error becomes the result.
                return chooseFlow(activity, it, onSkipPermission).toSingleDefault(debugControllable);
            }
        };
        // compose comes after the error recovery, so the scheduler transformer wraps the whole
        // chain, dialog flows included.
        Single result = request.onErrorResumeNext(p0 -> recoverPermissionError(onError, p0)).compose(scheduler.singleTransformer());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "fun request(\n        act….applySchedulers())\n    }");
        return result;
    }

}
