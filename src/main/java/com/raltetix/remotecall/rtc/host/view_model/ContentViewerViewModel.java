/*
 * Loads a TermsPolicy after an outside network check passes and exposes its title and body as
 * read-only LiveData. fetchContent chains the network use case with the terms use case. The
 * network use case is fed an Observable that hands its emitter to networkStatusSubject for the
 * view to answer. Success posts title and content, and failure goes to handleError. A network
 * failure calls close(), while other failures show a fixed title with the exception message.
 */
package com.raltetix.remotecall.rtc.host.view_model;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.adapters.SingleEventLiveData;
import app.rtc.session.FileOutcome;
import app.rtc.session.TermsPolicy;
import app.usecase.CompletableUseCase;
import app.viewmodel.BaseViewModel;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.disposables.Disposable;

import connectivity.NetworkConnectionException;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import usecase.TermsPolicyUseCase;

public final class ContentViewerViewModel extends BaseViewModel {

    private final CompletableUseCase<Observable<Boolean>> checkNetworkUseCase;

    private final SingleEventLiveData finishEvent;

    private final LiveData<String> message;

    private final MutableLiveData<String> messageData;

    /**
     * Carries the emitter of the network-check Observable; whoever observes it feeds connection
     * status into checkNetworkUseCase.
     */
    private final SingleEventLiveData<ObservableEmitter<Boolean>> networkStatusSubject;

    private final LiveData<String> title;

    private final MutableLiveData<String> titleData;

    private final TermsPolicyUseCase termsUseCase;

    public ContentViewerViewModel(Application application, CompletableUseCase<Observable<Boolean>> checkNetworkConnectionUseCase, TermsPolicyUseCase termsUseCase) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(checkNetworkConnectionUseCase, "checkNetworkConnectionUseCase");
        Intrinsics.checkNotNullParameter(termsUseCase, "termsUseCase");
        this.checkNetworkUseCase = checkNetworkConnectionUseCase;
        this.termsUseCase = termsUseCase;
        this.finishEvent = new SingleEventLiveData<>();
        this.networkStatusSubject = new SingleEventLiveData<>();
        this.titleData = new MutableLiveData<>();
        // title and message are the same objects as titleData and messageData, typed as LiveData
        // so outside code cannot set them.
        this.title = this.titleData;
        this.messageData = new MutableLiveData<>();
        this.message = this.messageData;
    }

    /**
     * Each subscription posts a fresh emitter, so the view gets one per subscribe; the Observable
     * emits nothing by itself.
     */
    private final Observable<Boolean> createNetworkCheck() {
        Observable<Boolean> observableU = Observable.create(emitter -> createNetworkCheck$lambda$0(this, emitter));
        Intrinsics.checkNotNullExpressionValue(observableU, "create<Boolean> { emitte\u2026.postValue(emitter)\n    }");
        return observableU;
    }

    /**
     * NetworkConnectionException closes the screen whatever the outcome type. Otherwise a
     * FileOutcome.FileItem shows the open_source_title string with e.getMessage(), which may be
     * null, as body. Any other FileOutcome subtype throws NoWhenBranchMatchedException from inside
     * the error consumer.
     */
    private final void handleError(Context context, FileOutcome termsOutcome, Throwable e) {
        if (e instanceof NetworkConnectionException) {
            close();
            return;
        }
        if (termsOutcome instanceof FileOutcome.FileItem) {
            String string = context.getString(com.raltetix.remotecall.rtc.host.R.string.open_source_title);
            Intrinsics.checkNotNullExpressionValue(string, "when (param) {\n         \u2026(resId)\n                }");
            this.titleData.postValue(string);
            this.messageData.postValue(e.getMessage());
            return;
        }
        throw new NoWhenBranchMatchedException();
    }

    private static final void createNetworkCheck$lambda$0(ContentViewerViewModel this$0, ObservableEmitter emitter) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        this$0.networkStatusSubject.postValue(emitter);
    }

    /**
     * Static accessors let the local handler classes in fetchContent reach private members.
     */
    public static final MutableLiveData getMessageData(ContentViewerViewModel $this) {
        return $this.messageData;
    }

    public static final MutableLiveData getTitleData(ContentViewerViewModel $this) {
        return $this.titleData;
    }

    public static final void handleErrorFor(ContentViewerViewModel $this, Context context, FileOutcome termsOutcome, Throwable e) {
        $this.handleError(context, termsOutcome, e);
    }

    private static final void fetchContent$lambda$1(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    private static final void fetchContent$lambda$2(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    public final void close() {
        this.finishEvent.clear();
    }

    /**
     * The terms use case's execute is called while the chain is built, but andThen subscribes to
     * its result only after the network Completable completes. The disposable joins the base
     * class's disposables.
     */
    public final void fetchContent(Context context, FileOutcome termsOutcome) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(termsOutcome, "param");
        Maybe termsMaybe = this.checkNetworkUseCase.execute(createNetworkCheck()).andThen(this.termsUseCase.execute(termsOutcome).toMaybe());
        final class TermsHandler extends Lambda implements Function1 {

            TermsHandler() {
                super(1);
            }

            public final void applyTermsResult(TermsPolicy terms) {
                // postValue lets this run on whatever thread the use cases deliver on.
                ContentViewerViewModel.getTitleData(ContentViewerViewModel.this).postValue(terms.getTitle());
                ContentViewerViewModel.getMessageData(ContentViewerViewModel.this).postValue(terms.getContent());
            }

            @Override
            public Object invoke(Object p1) {
                applyTermsResult((TermsPolicy) p1);
                return Unit.INSTANCE;
            }
        }
        Function1 termsHandler = new TermsHandler();
        Consumer onSuccess = o -> fetchContent$lambda$1(termsHandler, o);
        final class ErrorHandler extends Lambda implements Function1 {

            ErrorHandler() {
                super(1);
            }

            public final void handleFailure(Throwable it) {
                ContentViewerViewModel contentViewerViewModel = ContentViewerViewModel.this;
                Context context2 = context;
                FileOutcome termsOutcome2 = termsOutcome;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                ContentViewerViewModel.handleErrorFor(contentViewerViewModel, context2, termsOutcome2, it);
            }

            @Override
            public Object invoke(Object p1) {
                handleFailure((Throwable) p1);
                return Unit.INSTANCE;
            }
        }
        Function1 errorHandler = new ErrorHandler();
        Disposable disposable = termsMaybe.subscribe(onSuccess, o -> fetchContent$lambda$2(errorHandler, o));
        Intrinsics.checkNotNullExpressionValue(disposable, "fun fetchContent(context\u2026.addTo(disposables)\n    }");
        getDisposables().add(disposable);
    }

    public final LiveData<String> getMessage() {
        return this.message;
    }

    public final SingleEventLiveData getFinishEvent() {
        return this.finishEvent;
    }

    public final SingleEventLiveData<ObservableEmitter<Boolean>> getNetworkStatusSubject() {
        return this.networkStatusSubject;
    }

    public final LiveData<String> getTitle() {
        return this.title;
    }
}
