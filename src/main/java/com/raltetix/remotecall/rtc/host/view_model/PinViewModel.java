/*
 * Drives an access-code entry screen. Typed or pasted digits are filtered into an ObservableState,
 * a mediator derives whether the connect button is enabled, and one-shot PinEvents tell the screen
 * what to show. A connect first runs a network check that can ask the screen for a retry. It then
 * fetches room information and either raises a demo-caution or terms event or joins the room at
 * once. Both the fetch and the join toggle the connecting flag around their work and send failures
 * to one handler, which logs the error, publishes a mapped error and clears the code.
 */
package com.raltetix.remotecall.rtc.host.view_model;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.adapters.SingleEventLiveData;
import app.camera.ObservableState;
import app.error.ErrorLogger;
import app.error.ErrorMapper;
import app.logging.Debugger;
import app.logging.LogSink;
import app.rtc.session.ConnectParams;
import app.rtc.session.GetRoomInfoResponse;
import app.rtc.session.RoomParams;
import scheduling.SchedulerContainer;
import event.PinEvent;
import app.usecase.CompletableUseCase;
import app.viewmodel.BaseViewModel;

import com.raltetix.remotecall.rtc.host.R;
import com.raltetix.remotecall.rtc.host.preferences.SettingsPreferences;
import com.raltetix.remotecall.rtc.host.rest.data.ResponseRoomInformation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import usecase.NetworkConnectionUseCase;
import usecase.RoomUseCase;

public final class PinViewModel extends BaseViewModel {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    private final RoomUseCase roomInfoUseCase;
    private final CompletableUseCase<ConnectParams> connectUseCase;
    private final NetworkConnectionUseCase checkNetworkUseCase;
    private final SettingsPreferences preferences;
    private final LogSink logger;
    private final Debugger debugger;
    private final SchedulerContainer schedulerContainer;
    /**
     * Room information from the last successful lookup; joinRoom requires it to be set.
     */
    private final MutableLiveData<GetRoomInfoResponse> roomInfo;
    /**
     * One-shot events for the screen, including the network-error prompt that carries an emitter.
     */
    private final SingleEventLiveData<PinEvent> eventChannel;
    private final ObservableState codeInput;
    /**
     * True while a lookup or join runs; it starts false so the button can become enabled.
     */
    private final MutableLiveData<Boolean> connecting;
    private final LiveData<Boolean> buttonEnabled;
    private final MutableLiveData<Integer> buttonText;
    private final MutableLiveData<Throwable> errorMessage;
    private final String defaultText;

    public PinViewModel(Application application, RoomUseCase getRoomInfoUseCase,
            CompletableUseCase<ConnectParams> connectUseCase,
            NetworkConnectionUseCase checkNetworkConnectionUseCase, SettingsPreferences preferences,
            LogSink logger, Debugger debugger, SchedulerContainer schedulerContainer) {
        super(application);
        this.roomInfoUseCase = getRoomInfoUseCase;
        this.connectUseCase = connectUseCase;
        this.checkNetworkUseCase = checkNetworkConnectionUseCase;
        this.preferences = preferences;
        this.logger = logger;
        this.debugger = debugger;
        this.schedulerContainer = schedulerContainer;
        this.roomInfo = new MutableLiveData<>();
        this.eventChannel = new SingleEventLiveData<>();
        this.codeInput = new ObservableState();
        this.connecting = new MutableLiveData<>(Boolean.FALSE);
        // The enabled flag has two sources, the code and the connecting flag, and a change in
        // either re-evaluates the same length-and-idle rule.
        MediatorLiveData<Boolean> enabled = new MediatorLiveData<>();
        // The button is enabled once the code is complete and no connection is in progress.
        Function1 onCodeChanged = value -> {
            String code = (String) value;
            // Runs on every code change, before the enabled check.
            clearErrorMessage(code);
            // A null connecting value counts as busy, because only an explicit FALSE passes.
            enabled.setValue(code.length() == getCodeInput().getMaxLength()
                    && Intrinsics.areEqual(getConnecting().getValue(), Boolean.FALSE));
            return Unit.INSTANCE;
        };
        enabled.addSource(codeInput, new FunctionObserver(onCodeChanged));
        CodeLengthChecker onConnectingChanged = new CodeLengthChecker(enabled, this);
        enabled.addSource(connecting, new FunctionObserver(onConnectingChanged));
        this.buttonEnabled = enabled;
        this.buttonText = new MutableLiveData<>(Integer.valueOf(R.string.access_code_connect_text));
        this.errorMessage = new MutableLiveData<>();
        this.defaultText = "";
    }

    /**
     * Static bridge that lets the handler classes reach the private handleJoinException.
     */
    public static final void access$handleJoinException(PinViewModel model, Throwable error) {
        model.handleJoinException(error);
    }

    public final ObservableState getCodeInput() {
        return codeInput;
    }

    public final LiveData<Boolean> getButtonEnabled() {
        return buttonEnabled;
    }

    public final LiveData<Integer> getButtonText() {
        return buttonText;
    }

    public final LiveData<Throwable> getErrorMessage() {
        return errorMessage;
    }

    public final MutableLiveData<GetRoomInfoResponse> getRoomInfo() {
        return roomInfo;
    }

    public final LiveData<Boolean> getConnecting() {
        return connecting;
    }

    public final String getDefaultText() {
        return defaultText;
    }

    public final SingleEventLiveData<PinEvent> getEventChannel() {
        return eventChannel;
    }

    /**
     * Connects on a complete code only when auto-connect is enabled in the preferences. The
     * feedback event follows after updateCode returns, so it comes after any connect that
     * updateCode started.
     */
    public final void onCodeChanged(String code) {
        updateCode(code, preferences.isAutoConnectEnabled());
        emitAutoConnectPrompt();
    }

    /**
     * A confirmed entry always connects once the code is complete, whatever the auto-connect
     * setting.
     */
    public final void onCodeEntered(String code) {
        updateCode(code, true);
    }

    public final void clearCode() {
        codeInput.clear();
    }

    /**
     * Checks the network, offering a retry dialog, then requests the room information and
     * either shows the demo cautions, asks for the agreement or joins the room directly.
     * Errors are shown as error message and clear the code.
     */
    public final void connect() {
        String code = codeInput.getValue();
        // An empty code fails fast with IllegalStateException, while a null code passes here and
        // stops at checkNotNull below.
        if (code != null && code.length() == 0) {
            throw new IllegalStateException("Check failed.");
        }
        // The retry-dialog observable is handed to the network check, which decides whether and
        // when to subscribe to it.
        io.reactivex.rxjava3.core.Completable networkCheck = checkNetworkUseCase.execute(showConnectRetryDialog());
        // Connecting and the button label switch when the chain is subscribed, which is before the
        // network check itself runs.
        io.reactivex.rxjava3.core.Completable checkedNetwork = networkCheck.doOnSubscribe(subscription -> {
            logger.debug("##start process");
            connecting.postValue(Boolean.TRUE);
            buttonText.postValue(R.string.access_code_connecting_text);
        }).doOnComplete(() -> logger.debug("##end check network")).observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
        Intrinsics.checkNotNull(code);
        io.reactivex.rxjava3.core.Single request = checkedNetwork.andThen(roomInfoUseCase.execute(new RoomParams(code)))
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    logger.debug("##end process thread: " + Thread.currentThread().getName());
                    connecting.setValue(Boolean.FALSE);
                    buttonText.postValue(R.string.access_code_connect_text);
                });
        Function1 onError = new ConnectExceptionHandler(this);
        io.reactivex.rxjava3.disposables.Disposable disposable = request.subscribe(value -> {
            GetRoomInfoResponse response = (GetRoomInfoResponse) value;
            getRoomInfo().setValue(response);
            logger.debug("it.roomInformation.agreeBeforeMobileSupport " + response.getAgreeBeforeMobileSupport());
            SingleEventLiveData<PinEvent> channel;
            PinEvent event;
            // Demo cautions take priority over the agreement. Only when neither applies is the
            // room joined directly, and no event is set in that case.
            if (response.getRoomInformation().isDemoCautions()) {
                channel = getEventChannel();
                event = new PinEvent.DemoCautions(response);
            } else {
                if (!response.getAgreeBeforeMobileSupport()) {
                    joinRoom();
                    return;
                }
                channel = getEventChannel();
                event = new PinEvent.OpenTerms(response);
            }
            channel.setValue(event);
        }, error -> onError.invoke(error));
        // Kept with the base view model's disposables rather than dropped.
        getDisposables().add(disposable);
    }

    /**
     * Joins using the room information stored by the last lookup, so calling this before connect
     * has succeeded fails at checkNotNull.
     */
    public final void joinRoom() {
        // Posts connecting=true as the first step, once the chain is subscribed.
        io.reactivex.rxjava3.core.Completable start = io.reactivex.rxjava3.core.Completable.complete().doOnComplete(() -> connecting.postValue(Boolean.TRUE));
        CompletableUseCase<ConnectParams> useCase = connectUseCase;
        Application application = getApplication();
        GetRoomInfoResponse response = roomInfo.getValue();
        Intrinsics.checkNotNull(response);
        ResponseRoomInformation information = response.getRoomInformation();
        io.reactivex.rxjava3.core.Completable join = start.andThen(useCase.execute(new ConnectParams(application, information)))
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> connecting.setValue(Boolean.FALSE));
        Function1 onError = new JoinExceptionHandler(this);
        // On success the screen is asked to show its status dialog; errors go to the shared
        // handler.
        io.reactivex.rxjava3.disposables.Disposable disposable = join.subscribe(() -> eventChannel.setValue(PinEvent.ShowStatusDialog.INSTANCE),
                error -> onError.invoke(error));
        getDisposables().add(disposable);
    }

    private final void handleJoinException(Throwable error) {
        // Logs the error, posts its mapped form for the screen, then clears the code.
        ErrorLogger.log$default(ErrorLogger.instance, error, 0, 2, null);
        errorMessage.postValue(ErrorMapper.instance.wrap(error));
        clearCode();
    }

    /**
     * Emits an input feedback event when it is enabled in the preferences.
     */
    private final void emitAutoConnectPrompt() {
        if (preferences.isInputFeedbackEnabled()) {
            eventChannel.setValue(new PinEvent.Vibrate(5));
        }
    }

    /**
     * Stores the digits of the given code and, once the code is complete,
     * connects if requested.
     */
    private final void updateCode(String code, boolean notifyCodeChanges) {
        // Keeps only digits, in order, so "12-3 4" becomes "1234", which then replaces the stored
        // code.
        StringBuilder builder = new StringBuilder();
        int length = code.length();
        for (int index = 0; index < length; index++) {
            char character = code.charAt(index);
            if (Character.isDigit(character)) {
                builder.append(character);
            }
        }
        String digits = builder.toString();
        codeInput.setCode(digits);
        // FocusInput is sent whenever the code is complete, even when no connect follows.
        if (codeInput.isComplete()) {
            eventChannel.setValue(PinEvent.FocusInput.INSTANCE);
            if (notifyCodeChanges) {
                connect();
            }
        }
    }

    private final void clearErrorMessage(String code) {
        // Only a non-empty code clears an existing error. The empty code that clearCode leaves
        // after a failure therefore keeps the message visible.
        if (errorMessage.getValue() != null && code.length() > 0) {
            errorMessage.postValue(null);
        }
    }

    private final io.reactivex.rxjava3.core.Observable<Boolean> showConnectRetryDialog() {
        // The observable emits nothing by itself. It posts a NetworkError event carrying its
        // emitter, so the screen supplies the Boolean values. Creation runs on the main scheduler,
        // and values are delivered on the work scheduler.
        io.reactivex.rxjava3.core.Observable dialog = io.reactivex.rxjava3.core.Observable.<Boolean>create(emitter -> eventChannel.postValue(new PinEvent.NetworkError(emitter)))
                .subscribeOn(schedulerContainer.getMain())
                .observeOn(schedulerContainer.getWork());
        // Logs each value the screen sends back.
        io.reactivex.rxjava3.core.Observable result = dialog.doOnNext(value -> logger.debug("##show connect retry dialog"));
        return result;
    }

    public final void showSettings() {
        eventChannel.setValue(PinEvent.OpenSettings.INSTANCE);
    }

    public final void showHelp() {
        eventChannel.setValue(PinEvent.OpenAbout.INSTANCE);
    }

    public final void close() {
        eventChannel.setValue(PinEvent.Close.INSTANCE);
    }

    public final void deleteDigit() {
        codeInput.removeLast();
        // Gives the same input feedback as typing.
        emitAutoConnectPrompt();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
