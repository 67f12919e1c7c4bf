/*
 * Checks the update server for a newer build and drives the install. checkUpdate queries the
 * global UpdateApi and turns every outcome into a response, using an empty placeholder for any
 * retcode other than 100 and for any failure. startUpdate builds an UpdateLauncher and hands it to
 * InstallerHandler, which asks the user. Through InstallCheckHandler it then starts the launcher
 * with listeners built here that finish the emitting Completable.
 */
package app.repo;

import android.content.Context;
import android.content.Intent;


import app.remote.UpdateApi;
import app.rtc.session.ProceedUpdateParam;
import app.rtc.session.UpdateDataParam;
import app.update.launcher.UpdateLauncher;

import com.raltetix.rc.updater.lib.data.UpdateResponseData;
import com.raltetix.remotecall.rtc.host.preferences.SettingsPreferences;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import net.api.ApiServiceProvider;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class UpdateRepository implements UpdateApi {
    private final Context context;
    private final ApiServiceProvider retrofit;
    private final SettingsPreferences preferences;

    public UpdateRepository(Context context2, ApiServiceProvider retrofit2, SettingsPreferences preferences2) {
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(retrofit2, "retrofit");
        Intrinsics.checkNotNullParameter(preferences2, "preferences");
        this.context = context2;
        this.retrofit = retrofit2;
        this.preferences = preferences2;
    }

    /**
     * Static accessors that let RetcodeCheck and InstallCheckHandler reach the private factories
     * below.
     */
    public static final UpdateResponseData emptyResponseOf(UpdateRepository repository) {
        return repository.emptyUpdateResponse();
    }

    public static final Function1 successListenerOf(UpdateRepository repository, CompletableEmitter emitter) {
        return repository.createSuccessListener(emitter);
    }

    public static final Function1 errorListenerOf(UpdateRepository repository, CompletableEmitter emitter) {
        return repository.createErrorListener(emitter);
    }

    private final UpdateResponseData emptyUpdateResponse() {
        List list = CollectionsKt.emptyList();
        // The placeholder has empty strings and an empty file list but retcode 100, so it passes
        // the same retcode test as a real response; only its empty fields set it apart.
        UpdateResponseData.ApkData data = new UpdateResponseData.ApkData("", "", "", "", list);
        return new UpdateResponseData(100, "", data);
    }

    private final UpdateLauncher createInstaller(UpdateResponseData data) {
        return UpdateLauncher.factory.create(this.context, getUpdateUrl(), data, false);
    }

    private final String getUpdateUrl() {
        // The path is joined by plain concatenation with no separator, so the base URL must end in
        // "/" for "wv/android/update" to land as its own path segment.
        return this.preferences.getBaseUrl() + "wv/android/update";
    }

    private final rest.api.UpdateApi getUpdateService() {
        return this.retrofit.createGlobalService(rest.api.UpdateApi.class);
    }

    private final Function1<Intent, Unit> createSuccessListener(CompletableEmitter emitter) {
        // Whichever listener the launcher calls first decides whether the Completable completes or
        // fails; RxJava ignores later signals on the emitter.
        return new IntentCallback(emitter);
    }

    private final Function1<Throwable, Unit> createErrorListener(CompletableEmitter emitter) {
        return new ErrorCallback(emitter);
    }

    private static final CompletableSource invokeCompletable(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (CompletableSource) function.invoke(value);
    }

    private static final UpdateResponseData invokeResponse(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (UpdateResponseData) function.invoke(value);
    }

    private static final UpdateResponseData emptyOnError(UpdateRepository repository, Throwable it) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        return repository.emptyUpdateResponse();
    }

    @Override
    public Single<UpdateResponseData> checkUpdate(UpdateDataParam param) {
        Intrinsics.checkNotNullParameter(param, "param");
        Single<UpdateResponseData> request = getUpdateService().checkUpdate(param.getModelCode(), param.getOsVersion(), param.getSignedkey(), param.getApkType());
        // Any response whose retcode is not 100 is replaced by the empty response.
        final class RetcodeCheck extends Lambda<UpdateResponseData> implements Function1<UpdateResponseData, UpdateResponseData> {
            RetcodeCheck() {
                super(1);
            }

            @Override
            public final UpdateResponseData invoke(UpdateResponseData response) {
                Intrinsics.checkNotNullParameter(response, "response");
                return response.getRetcode() != 100 ? UpdateRepository.emptyResponseOf(UpdateRepository.this) : response;
            }
        }
        Function1 check = new RetcodeCheck();
        UpdateRepository repository = this;
        // onErrorReturn sits after map, so a failed request and a failed mapping both become the
        // placeholder, and the Single emits a response instead of an error. Example: retcode 200
        // maps to the placeholder, and retcode 100 passes through unchanged.
        Single<UpdateResponseData> result = request.map(o -> invokeResponse(check, o)).onErrorReturn(e -> emptyOnError(repository, e));
        Intrinsics.checkNotNullExpressionValue(result, "override fun requestUpda\u2026teEmptyResponse() }\n    }");
        return result;
    }

    @Override
    public Completable startUpdate(ProceedUpdateParam param) {
        Intrinsics.checkNotNullParameter(param, "param");
        // Single.just takes a value already built, so the UpdateLauncher is created when
        // startUpdate is called, not when the Completable is subscribed. Each call creates a new
        // launcher.
        Single<UpdateLauncher> installer = Single.just(createInstaller(param.getResponse()));
        Function1 handler = new InstallerHandler(param, this);
        // InstallerHandler takes over from here: with no candidates it completes at once, and
        // otherwise the user is asked before any install.
        Completable completable = installer.flatMapCompletable(o -> invokeCompletable(handler, o));
        Intrinsics.checkNotNullExpressionValue(completable, "override fun proceedForU\u2026}\n                }\n    }");
        return completable;
    }
}
