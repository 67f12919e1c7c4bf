/*
 * Backs the host's status screen during a remote support session. It turns pause and resume
 * notifications from the remote control service into LiveData and StateFlow values the screen
 * observes. It also drives a once-a-second elapsed-time label and a blinking paused indicator, and
 * forwards button actions to the service or the SupportSession singleton. Rx subscriptions are
 * split across two composites: one for event and progress streams, and one only for the blink
 * timer. That split lets pausing and resuming reset the timer without touching the other streams,
 * while clearSubscriptions empties both.
 */
package com.raltetix.remotecall.rtc.host.view_model;

import android.app.Application;
import android.view.animation.Animation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.raltetix.remotecall.rtc.host.R;
import com.raltetix.remotecall.rtc.host.pns.data.PnsData;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.adapters.SingleEventLiveData;

import app.remote.ConnectionState;
import app.remote.MediaControl;

import scheduling.SchedulerContainer;

import app.ar.RemoteControlService;
import app.ar.SessionActionHandler;
import app.ar.SupportSession;

import app.viewmodel.BaseViewModel;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ShowStatusViewModel extends BaseViewModel {
   private final RemoteControlService remoteControlService;
   private final ConnectionState devSettingsRepository;
   private final MediaControl permissionRepository;
   /**
    * Read once per progress tick for the session's elapsed time in whole seconds; the label is
    * built from this value, not from the tick count.
    */
   private final SessionActionHandler timeService;
   /**
    * Provides the work scheduler for both intervals and the transformer every stream passes
    * through before it is subscribed.
    */
   private final SchedulerContainer schedulers;
   private final MutableLiveData<Boolean> isConnected;
   private final MutableLiveData<String> elapsedText;
   /**
    * Starts true, is set false by pauseSupport and then flipped by each blink tick, and is set
    * back to true by resumeSupport.
    */
   private final MutableLiveData<Boolean> isPaused;
   /**
    * True only between a pauseSupport call and the next resumeSupport call.
    */
   private final MutableLiveData<Boolean> isPausedVisible;
   private final MutableLiveData<Integer> pauseTextRes;
   private final MutableLiveData<Integer> descriptionRes;
   private final MutableLiveData<Boolean> isMicActive;
   private final SingleEventLiveData<Unit> finishEvent;
   private final SingleEventLiveData<Animation.AnimationListener> animationListenerEvent;
   private final SingleEventLiveData<Function0<Unit>> progressActionEvent;
   private final SingleEventLiveData<Unit> pauseEvent;
   private final SingleEventLiveData<Unit> resumeEvent;
   private final SingleEventLiveData<Unit> stopEvent;
   private final SingleEventLiveData<Unit> closeEvent;
   private final MutableLiveData<Boolean> isAutoStart;
   /**
    * Starts true, becomes false on pause and true again on resume, so it mirrors the running state
    * rather than the paused state.
    */
   private final MutableStateFlow<Boolean> pauseState;
   /**
    * This flow and the two auto-pause flows below are fetched from the SupportSession instance at
    * construction instead of being created here.
    */
   private final MutableStateFlow<Boolean> micState;
   private final MutableStateFlow<Boolean> autoPauseState;
   private final MutableStateFlow<Boolean> autoPauseFlag;
   private final MutableStateFlow<String> micText;
   private final MutableStateFlow<String> fileTransferText;
   /**
    * Holds the pause, resume, mic and progress subscriptions; the blink timer is kept separately
    * in progressSubscriptions.
    */
   private final io.reactivex.rxjava3.disposables.CompositeDisposable subscriptions;
   private final io.reactivex.rxjava3.disposables.CompositeDisposable progressSubscriptions;
   private final Animation.AnimationListener animationListener;

   /**
    * Looks up the singleton on every call rather than caching it.
    */
   private final SupportSession getSupportService() {
      return SupportSession.Companion.getInstance();
   }

   // Flips the paused indicator once a second while the session is paused.
   private final void startTimer() {
      // The interval fires immediately at tick 0 and then once a second, so the indicator flips as
      // soon as the timer starts.
      io.reactivex.rxjava3.core.Observable flowable = io.reactivex.rxjava3.core.Observable.interval(0L, 1L, TimeUnit.SECONDS, this.schedulers.getWork()).compose(this.schedulers.flowableTransformer());
      Function1<Long, Unit> onTick = tick -> {
         // Comparing via Boolean.TRUE.equals treats a null value as false, so a null state flips
         // to true. Starting from pauseSupport's false, the ticks produce true, false, true and so
         // on, one per second.
         if (Boolean.TRUE.equals(this.isPaused.getValue())) {
            this.isPaused.setValue(false);
         } else {
            this.isPaused.setValue(true);
         }
         return Unit.INSTANCE;
      };
      // Every call adds another timer here. Only clearTimerSubscriptions, reached through
      // pauseSupport, resumeSupport or clearSubscriptions, clears them.
      this.progressSubscriptions.add(flowable.subscribe(v -> onTick.invoke((Long) v)));
   }

   /**
    * Casts the mapper's result to String, so a mapper returning another type fails here with a
    * ClassCastException.
    */
   private static final String applyMapper(Function1 mapper, Object value) {
      return (String) mapper.invoke(value);
   }

   private final void clearTimerSubscriptions() {
      this.progressSubscriptions.clear();
   }

   /**
    * Sets isPaused false before starting the timer, so the first tick, which arrives immediately,
    * shows true. Clearing the old timer first keeps exactly one blinker running even if pause
    * notifications repeat.
    */
   private final void pauseSupport() {
      this.isPausedVisible.setValue(true);
      this.isPaused.setValue(false);
      this.pauseTextRes.setValue(R.string.supporting_resume_text);
      this.descriptionRes.setValue(R.string.connected_desc_paused);
      this.pauseEvent.clear();
      this.clearTimerSubscriptions();
      this.startTimer();
      this.pauseState.setValue(false);
   }

   /**
    * The timer is cleared before isPaused is set true, so no pending tick can flip the indicator
    * off after the resume.
    */
   private final void resumeSupport() {
      this.clearTimerSubscriptions();
      this.resumeEvent.clear();
      this.isPausedVisible.setValue(false);
      this.isPaused.setValue(true);
      this.pauseTextRes.setValue(R.string.supporting_pause_text);
      this.descriptionRes.setValue(R.string.supporting_text);
      this.pauseState.setValue(true);
   }

   /**
    * Splits a second count into fields, for example 3725 gives hours 1, minutes 62 % 60 = 2 and
    * seconds 5, producing "1:02:05". Under an hour, 125 gives "02:05" with no hour field. Hours
    * are not wrapped, so 90000 seconds gives "25:00:00". String.format uses the default locale for
    * the digits.
    */
   private final String formatElapsed(long totalSeconds) {
      long hours = TimeUnit.SECONDS.toHours(totalSeconds);
      long minutes = TimeUnit.SECONDS.toMinutes(totalSeconds) % 60L;
      long secs = TimeUnit.SECONDS.toSeconds(totalSeconds) % 60L;
      String format;
      if (hours >= 1L) {
         format = String.format("%d:%02d:%02d", Arrays.copyOf(new Object[]{hours, minutes, secs}, 3));
      } else {
         format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{minutes, secs}, 2));
      }

      return format;
   }

   public final SingleEventLiveData<Function0<Unit>> getProgressAction() {
      return this.progressActionEvent;
   }

   public final SingleEventLiveData<Unit> getCloseEvent() {
      return this.closeEvent;
   }

   public final MutableStateFlow<String> getFileTransferText() {
      return this.fileTransferText;
   }

   public final MutableStateFlow<Boolean> getAutoPauseFlag() {
      return this.autoPauseFlag;
   }

   public final MutableStateFlow<String> getMicText() {
      return this.micText;
   }

   public final SingleEventLiveData<Unit> getStopEvent() {
      return this.stopEvent;
   }

   public final MutableStateFlow<Boolean> getPauseState() {
      return this.pauseState;
   }

   public final SingleEventLiveData<Unit> getFinishEvent() {
      return this.finishEvent;
   }

   public final LiveData<Boolean> getPausedVisible() {
      return this.isPausedVisible;
   }

   public final LiveData<String> getElapsedText() {
      return this.elapsedText;
   }

   public final LiveData<Boolean> getIsPaused() {
      return this.isPaused;
   }

   public final SingleEventLiveData<Unit> getPauseEvent() {
      return this.pauseEvent;
   }

   public final SingleEventLiveData<Unit> getResumeEvent() {
      return this.resumeEvent;
   }

   public final SingleEventLiveData<Animation.AnimationListener> getAnimationListenerEvent() {
      return this.animationListenerEvent;
   }

   public final LiveData<Integer> getDescriptionRes() {
      return this.descriptionRes;
   }

   public final LiveData<Boolean> getConnected() {
      return this.isConnected;
   }

   public final LiveData<Integer> getPauseTextRes() {
      return this.pauseTextRes;
   }

   public final void stopSharing() {
      this.remoteControlService.stopSharing();
   }

   /**
    * Checks the service's current paused state first, so a screen opened mid-pause starts with the
    * paused look before any notification arrives. Each call adds a new set of subscriptions
    * without removing earlier ones.
    */
   public final void subscribeEvents() {
      if (this.remoteControlService.isPaused()) {
         this.pauseSupport();
      }

      io.reactivex.rxjava3.core.Observable pauseEvents = this.remoteControlService.subscribePause().compose(this.schedulers.flowableTransformer());
      Function1<PnsData<?>, Unit> onPause = pnsData -> {
         this.pauseSupport();
         return Unit.INSTANCE;
      };
      this.subscriptions.add(pauseEvents.subscribe(v -> onPause.invoke((PnsData<?>) v)));
      io.reactivex.rxjava3.core.Observable resumeEvents = this.remoteControlService.subscribeResume().compose(this.schedulers.flowableTransformer());
      Function1<PnsData<?>, Unit> onResume = pnsData -> {
         this.resumeSupport();
         return Unit.INSTANCE;
      };
      this.subscriptions.add(resumeEvents.subscribe(v -> onResume.invoke((PnsData<?>) v)));
      // A one-item stream: it emits a single true and completes, so isMicActive becomes true once
      // and never changes through this path.
      io.reactivex.rxjava3.core.Observable micEvents = io.reactivex.rxjava3.core.Observable.just(Boolean.TRUE);
      Function1<Boolean, Unit> onMicState = micOn -> {
         this.isMicActive.setValue(micOn);
         return Unit.INSTANCE;
      };
      this.subscriptions.add(micEvents.subscribe(v -> onMicState.invoke((Boolean) v)));
   }

   /**
    * Reads the setting from the session singleton on every call, so the result is never cached.
    */
   public final boolean isAutoStartEnabled() {
      return this.getSupportService().getSettings().isAutoStartEnabled();
   }

   public final MutableStateFlow<Boolean> getAutoPauseState() {
      return this.autoPauseState;
   }

   public final MutableStateFlow<Boolean> getMicEnabledState() {
      return this.micState;
   }

   public final void toggleMic() {
      this.remoteControlService.toggleMic();
   }

   public final void toggleFileTransfer() {
      this.remoteControlService.toggleFileTransfer();
   }

   /**
    * postValue lets this be called from any thread; LiveData delivers the listener to observers on
    * the main thread.
    */
   public final void addAnimationListener() {
      this.animationListenerEvent.postValue(this.animationListener);
   }

   /**
    * The map step comes before compose, so formatting runs on the interval's work-scheduler
    * thread. Each call adds another once-a-second stream to subscriptions.
    */
   public final void startUpdateProgress() {
      io.reactivex.rxjava3.core.Observable interval = io.reactivex.rxjava3.core.Observable.interval(0L, 1L, TimeUnit.SECONDS, this.schedulers.getWork());
      Function1<Long, String> toElapsedText = it -> this.formatElapsed(this.timeService.getElapsedTime(TimeUnit.SECONDS));
      io.reactivex.rxjava3.core.Observable progress = interval.map(value -> applyMapper(toElapsedText, value)).compose(this.schedulers.flowableTransformer());
      Function1<String, Unit> onProgress = progressTime -> {
         this.elapsedText.setValue(progressTime);
         return Unit.INSTANCE;
      };
      this.subscriptions.add(progress.subscribe(v -> onProgress.invoke((String) v)));
   }

   public final void stopSupportSession() {
      this.getSupportService().stopSession();
   }

   /**
    * CompositeDisposable.clear disposes the current subscriptions but leaves both composites
    * usable, so subscribeEvents and startUpdateProgress can be called again afterwards.
    */
   public final void clearSubscriptions() {
      this.subscriptions.clear();
      this.clearTimerSubscriptions();
   }

   public final void requestClose() {
      this.closeEvent.clear();
   }

   public final void requestProgress() {
      // Posts a deferred action instead of calling the service directly; requestProgress runs with
      // the Application context only when an observer invokes the posted function.
      this.progressActionEvent.postValue(() -> {
         this.remoteControlService.requestProgress(this.getApplication());
         return Unit.INSTANCE;
      });
   }

   public ShowStatusViewModel(Application application, RemoteControlService remoteControlService, ConnectionState devSettingsRepository, MediaControl permissionRepository, SessionActionHandler timeService, SchedulerContainer schedulers) {
      super(application);
      this.remoteControlService = remoteControlService;
      this.devSettingsRepository = devSettingsRepository;
      this.permissionRepository = permissionRepository;
      this.timeService = timeService;
      this.schedulers = schedulers;
      this.isConnected = new MutableLiveData<>(false);
      this.elapsedText = new MutableLiveData<>("00:00");
      this.isPaused = new MutableLiveData<>(true);
      this.isPausedVisible = new MutableLiveData<>(false);
      this.pauseTextRes = new MutableLiveData<>(R.string.supporting_pause_text);
      this.descriptionRes = new MutableLiveData<>(R.string.supporting_text);
      this.isMicActive = new MutableLiveData<>(false);
      this.finishEvent = new SingleEventLiveData<>();
      this.animationListenerEvent = new SingleEventLiveData<>();
      this.progressActionEvent = new SingleEventLiveData<>();
      this.pauseEvent = new SingleEventLiveData<>();
      this.resumeEvent = new SingleEventLiveData<>();
      this.stopEvent = new SingleEventLiveData<>();
      this.closeEvent = new SingleEventLiveData<>();
      // Captured once from isRunning at construction and not updated afterwards.
      this.isAutoStart = new MutableLiveData<>(devSettingsRepository.isRunning());
      this.pauseState = StateFlowKt.MutableStateFlow(true);
      this.micState = this.getSupportService().getMicState();
      this.autoPauseState = this.getSupportService().getAutoPauseState();
      this.autoPauseFlag = this.getSupportService().getAutoPauseFlag();
      // The mic and file-transfer labels start from string resources resolved through the
      // Application passed in.
      this.micText = StateFlowKt.MutableStateFlow(application.getString(R.string.mic_on));
      this.fileTransferText = StateFlowKt.MutableStateFlow(application.getString(R.string.file_transfer));
      this.subscriptions = new io.reactivex.rxjava3.disposables.CompositeDisposable();
      this.progressSubscriptions = new io.reactivex.rxjava3.disposables.CompositeDisposable();
      // Ties isConnected to the animation: it is true from the animation's start and false at its
      // end, after which the finish event is cleared.
      this.animationListener = new Animation.AnimationListener() {
         @Override
         public void onAnimationRepeat(Animation animation) {
         }

         @Override
         public void onAnimationStart(Animation animation) {
            ShowStatusViewModel.this.isConnected.setValue(true);
         }

         @Override
         public void onAnimationEnd(Animation animation) {
            ShowStatusViewModel.this.isConnected.setValue(false);
            ShowStatusViewModel.this.getFinishEvent().clear();
         }
      };
   }
}
