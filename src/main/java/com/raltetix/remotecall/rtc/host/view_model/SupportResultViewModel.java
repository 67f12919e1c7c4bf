/*
 * Holds the formatted start and end times of a finished support session, plus a one-shot finish
 * event for the result screen. Both texts show "-" until updateTimes posts real values.
 */
package com.raltetix.remotecall.rtc.host.view_model;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;

import app.adapters.SingleEventLiveData;

import app.viewmodel.BaseViewModel;

public final class SupportResultViewModel extends BaseViewModel {
   private final MutableLiveData<String> startText;
   private final MutableLiveData<String> endText;
   private final SingleEventLiveData<Unit> finishEvent;

   public final LiveData<String> getEndText() {
      return this.endText;
   }

   public final SingleEventLiveData<Unit> getFinishEvent() {
      return this.finishEvent;
   }

   public final LiveData<String> getStartText() {
      return this.startText;
   }

   /**
    * Builds a new formatter per call in the default locale, with a bullet between date and time.
    * postValue allows calls from background threads, and observers receive only the latest posted
    * pair.
    */
   public final void updateTimes(Date startTime, Date endTime) {
      DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd \u2022 HH:mm:ss", Locale.getDefault());
      this.startText.postValue(formatter.format(startTime));
      this.endText.postValue(formatter.format(endTime));
   }

   public final void resetFinishEvent() {
      this.finishEvent.clear();
   }

   public SupportResultViewModel(Application application) {
      super(application);
      this.startText = new MutableLiveData<>("-");
      this.endText = new MutableLiveData<>("-");
      this.finishEvent = new SingleEventLiveData<>();
   }
}
