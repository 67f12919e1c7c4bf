package control;

import android.app.Activity;
import android.content.Intent;

import binding.error.BindException;

import com.raltetix.control.Controllable;

import com.raltetix.remotecall.rtc.host.R;
import com.raltetix.remotecall.rtc.host.scene.main.MainActivity;

import ui.dialog.ResultHandler;
import ui.dialog.TypedDialogRequest;

import gf.l_2;

import od.a0_2;
import od.b_2;
import od.f_2;
import od.q_2;
import od.w_2;

import app.permission2.PermissionPolicy;

import app.request.ActivitySingleFunction;

import scheduling.SchedulerContainer;

import te.z_2;

/**
 * Requests control through controlPermission. On failure it shows one error dialog, chosen by
 * build type and error class, before the result is settled.
 */
public final class PermissionController {
    private final ResultHandler<TypedDialogRequest.EmitterRequest.ValueEmitterRequest<Boolean, Throwable>> terminateDialog;
    private final ResultHandler<TypedDialogRequest.EmitterRequest.ValueEmitterRequest<Integer, Throwable>> debugErrorDialog;
    private final ResultHandler<TypedDialogRequest.EmitterRequest.ValueEmitterRequest<Integer, Throwable>> assistantErrorDialog;
    private final ActivitySingleFunction<Boolean, Controllable> controlPermission;
    private final Controllable debugControllable;
    private final PermissionPolicy buildConfig;
    private final SchedulerContainer scheduler;

    public PermissionController(ActivitySingleFunction<Boolean, Controllable> controlPermission,
                                Controllable debugControllable,
                                ResultHandler<TypedDialogRequest.EmitterRequest.ValueEmitterRequest<Boolean, Throwable>> terminateDialog,
                                ResultHandler<TypedDialogRequest.EmitterRequest.ValueEmitterRequest<Integer, Throwable>> debugErrorDialog,
                                ResultHandler<TypedDialogRequest.EmitterRequest.ValueEmitterRequest<Integer, Throwable>> assistantErrorDialog,
                                PermissionPolicy buildConfig,
                                SchedulerContainer scheduler) {
        hf.p_2.h(controlPermission, "controlPermission");
        hf.p_2.h(debugControllable, "debugControllable");
        hf.p_2.h(terminateDialog, "terminateDialog");
        hf.p_2.h(debugErrorDialog, "debugErrorDialog");
        hf.p_2.h(assistantErrorDialog, "assistantErrorDialog");
        hf.p_2.h(buildConfig, "buildconfig");
        hf.p_2.h(scheduler, "scheduler");
        this.controlPermission = controlPermission;
        this.debugControllable = debugControllable;
        this.terminateDialog = terminateDialog;
        this.debugErrorDialog = debugErrorDialog;
        this.assistantErrorDialog = assistantErrorDialog;
        this.buildConfig = buildConfig;
        this.scheduler = scheduler;
    }

    /**
     * Builds the dialog request from the activity, the emitter and the original error. The three
     * show methods differ only in the handler they use.
     */
    private static final void showTerminateDialog(PermissionController this$0, Activity $activity, Throwable $error, q_2 emitter) {
        hf.p_2.h(this$0, "this$0");
        hf.p_2.h($activity, "$activity");
        hf.p_2.h($error, "$error");
        hf.p_2.h(emitter, "emitter");
        this$0.terminateDialog.handle(new TypedDialogRequest.EmitterRequest.ValueEmitterRequest($activity, emitter, $error));
    }

    /**
     * These static helpers only invoke the given l_2 and cast its result, so each l_2 must return
     * the type that is cast.
     */
    private static final a0_2 recoverTerminateError(l_2 tmp0, Object p0) {
        hf.p_2.h(tmp0, "$tmp0");
        return (a0_2)tmp0.invoke(p0);
    }

    private static final f_2 toTerminateCompletable(l_2 tmp0, Object p0) {
        hf.p_2.h(tmp0, "$tmp0");
        return (f_2)tmp0.invoke(p0);
    }

    private b_2 requestTerminateFlow(final Activity activity, final Throwable error) {
        w_2 maybe = od.p_2.u(emitter -> showTerminateDialog(PermissionController.this, activity, error, emitter)).B0(false);

        final l_2<Throwable, a0_2<? extends Boolean>> onError = new l_2<Throwable, a0_2<? extends Boolean>>() {

            @Override
            public final a0_2<? extends Boolean> invoke(Throwable it) {
                hf.p_2.h(it, "it");
                return w_2.q(error);
            }
        };
        // If the dialog stream fails, its own error is ignored and the original error argument is
        // used instead.
        w_2 recovered = maybe.B(p0 -> recoverTerminateError(onError, p0));

        final l_2<Boolean, f_2> onTerminate = new l_2<Boolean, f_2>() {

            @Override
            public final f_2 invoke(Boolean it) {
                hf.p_2.h(it, "it");
                return b_2.w(error);
            }
        };
        // The terminate dialog's answer is ignored, and every outcome maps back to the original
        // error.
        b_2 completable = recovered.u(p0 -> toTerminateCompletable(onTerminate, p0));
        hf.p_2.g(completable, "error: Throwable) =\n    …ompletable.error(error) }");
        return completable;
    }

    private static final void showDebugErrorDialog(PermissionController this$0, Activity $activity, Throwable $error, q_2 emitter) {
        hf.p_2.h(this$0, "this$0");
        hf.p_2.h($activity, "$activity");
        hf.p_2.h($error, "$error");
        hf.p_2.h(emitter, "emitter");
        this$0.debugErrorDialog.handle(new TypedDialogRequest.EmitterRequest.ValueEmitterRequest($activity, emitter, $error));
    }

    private static final a0_2 recoverDebugError(l_2 tmp0, Object p0) {
        hf.p_2.h(tmp0, "$tmp0");
        return (a0_2)tmp0.invoke(p0);
    }

    private static final f_2 toDebugCompletable(l_2 tmp0, Object p0) {
        hf.p_2.h(tmp0, "$tmp0");
        return (f_2)tmp0.invoke(p0);
    }

    private static final boolean isSkipSelected(l_2 tmp0, Object p0) {
        hf.p_2.h(tmp0, "$tmp0");
        return (boolean)(Boolean)tmp0.invoke(p0);
    }

    private b_2 requestDebugFlow(final Activity activity, final Throwable error, final l_2<? super Boolean, z_2> onSkip) {
        od.p_2 observable = od.p_2.u(emitter -> showDebugErrorDialog(PermissionController.this, activity, error, emitter));
        final l_2<Integer, Boolean> isNotDebugFailed = IsNotDebugFailed.INSTANCE;
        // The dialog answer is a string resource id. IsNotDebugFailed drops answers equal to
        // R.string.debug_failed.
        final w_2 maybe = observable.K(p0 -> isSkipSelected(isNotDebugFailed, p0)).D0();
        final l_2<Throwable, a0_2<? extends Integer>> onError = new l_2<Throwable, a0_2<? extends Integer>>() {

            @Override
            public final a0_2<? extends Integer> invoke(Throwable it) {
                hf.p_2.h(it, "it");
                return w_2.q(error);
            }
        };
        w_2 recovered = maybe.B(p0 -> recoverDebugError(onError, p0));
        final l_2<Integer, f_2> onSkipCallback = new l_2<Integer, f_2>() {

            @Override
            public final f_2 invoke(Integer it) {
                hf.p_2.h(it, "it");
                // onSkip receives true only for R.string.debug_skip and false for any other kept
                // answer. b_2.k() is returned whatever the answer.
                onSkip.invoke(it == R.string.debug_skip);
                return b_2.k();
            }
        };
        b_2 completable = recovered.u(p0 -> toDebugCompletable(onSkipCallback, p0));
        hf.p_2.g(completable, "error: Throwable,\n      …able.complete()\n        }");
        return completable;
    }

    private static final void showAssistantErrorDialog(PermissionController this$0, Activity $activity, Throwable $error, q_2 emitter) {
        hf.p_2.h(this$0, "this$0");
        hf.p_2.h($activity, "$activity");
        hf.p_2.h($error, "$error");
        hf.p_2.h(emitter, "emitter");
        this$0.assistantErrorDialog.handle(new TypedDialogRequest.EmitterRequest.ValueEmitterRequest($activity, emitter, $error));
    }

    private static final a0_2 recoverAssistantError(l_2 tmp0, Object p0) {
        hf.p_2.h(tmp0, "$tmp0");
        return (a0_2)tmp0.invoke(p0);
    }

    private static final f_2 toAssistantCompletable(l_2 tmp0, Object p0) {
        hf.p_2.h(tmp0, "$tmp0");
        return (f_2)tmp0.invoke(p0);
    }

    private b_2 requestAssistantFlow(final Activity activity, final Throwable error) {
        od.p_2 observable = od.p_2.u(emitter -> showAssistantErrorDialog(PermissionController.this, activity, error, emitter));
        final l_2<Throwable, a0_2<? extends Integer>> onError = new l_2<Throwable, a0_2<? extends Integer>>() {

            @Override
            public final a0_2<? extends Integer> invoke(Throwable it) {
                hf.p_2.h(it, "it");
                return w_2.q(error);
            }
        };
        // Same recovery as the other flows: an error from the dialog stream is replaced by the
        // original error.
        w_2 maybe = observable.D0().B(p0 -> recoverAssistantError(onError, p0));
        // Restarts the main screen in a new task and closes the current one.
        final l_2<Integer, f_2> onRestart = new l_2<Integer, f_2>() {

            @Override
            public final f_2 invoke(Integer it) {
                // The restart runs for every answer value, and the flow still ends with the
                // original error afterwards.
                hf.p_2.h(it, "it");
                Activity current = activity;
                Intent intent = new Intent(activity, MainActivity.class);
                intent.addFlags(268435456);
                current.startActivity(intent);
                activity.finish();
                return b_2.w(error);
            }
        };
        b_2 completable = maybe.u(p0 -> toAssistantCompletable(onRestart, p0));
        hf.p_2.g(completable, "activity: Activity, erro…rror(error)\n            }");
        return completable;
    }

    // Debug builds show the debug dialog; otherwise bind failures get the assistant dialog and the rest the terminate dialog.
    private b_2 chooseFlow(final Activity activity, final Throwable error, final l_2<? super Boolean, z_2> onSkip) {
        if (this.buildConfig.isDebugBuild()) {
            return this.requestDebugFlow(activity, error, onSkip);
        } else {
            return error instanceof BindException ? this.requestAssistantFlow(activity, error) : this.requestTerminateFlow(activity, error);
        }
    }

    private static final a0_2 recoverPermissionError(l_2 tmp0, Object p0) {
        hf.p_2.h(tmp0, "$tmp0");
        return (a0_2)tmp0.invoke(p0);
    }

    public final w_2<Controllable> request2(final Activity activity, boolean debugEnabled, final l_2<? super Boolean, z_2> onSkipPermission) {

        hf.p_2.h(activity, "activity");
        hf.p_2.h(onSkipPermission, "onSkipPermission");
        // request3 gets a true debug flag only when the caller asks for one and the build is a
        // debug build. Release builds always pass false.
        w_2 request = controlPermission.request3(activity, debugEnabled && buildConfig.isDebugBuild());
        final l_2<Throwable, a0_2<? extends Controllable>> onError = new l_2<Throwable, a0_2<? extends Controllable>>() {

            @Override
            public final a0_2<? extends Controllable> invoke(Throwable it) {
                hf.p_2.h(it, "it");
                // Any error from request3 goes through chooseFlow, and debugControllable is passed
                // to S on the resulting flow.
                return chooseFlow(activity, it, onSkipPermission).S(debugControllable);
            }
        };
        // The scheduler transformer is applied after the recovery, so it covers the dialog flows
        // as well as the request.
        w_2 result = request.B(p0 -> recoverPermissionError(onError, p0)).i(scheduler.singleTransformer());
        hf.p_2.g(result, "fun request(\n        act….applySchedulers())\n    }");
        return result;
    }

}
