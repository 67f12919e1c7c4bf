/*
 * Backs a chat screen. Messages come straight from the history store, and the text field is a
 * MutableLiveData from which sendMessage builds a new entry. getSendEnabled derives the send state
 * from that text. clearEvent and scrollEvent are raised only through clearInput and requestScroll.
 */
package com.raltetix.remotecall.rtc.host.view_model;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.adapters.SingleEventLiveData;
import app.remote.HistoryStore;
import app.viewmodel.BaseViewModel;

import chat.message.ChatMessage;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;

import kotlin.Unit;

public final class ChattingViewModel extends BaseViewModel {

    private final SingleEventLiveData<Unit> clearEvent;

    private final MutableLiveData<String> inputText;
    private final HistoryStore repository;

    private final SingleEventLiveData<Unit> scrollEvent;
    private final boolean sendable;

    public ChattingViewModel(Application application, HistoryStore repository) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.inputText = new MutableLiveData<>();
        this.clearEvent = new SingleEventLiveData<>();
        this.scrollEvent = new SingleEventLiveData<>();
        this.sendable = true;
    }

    private final void clearInputText() {
        this.inputText.setValue("");
    }

    /**
     * Reads the history's current value, which is null until the store has set one, giving 0. The
     * count becomes the first argument of addEntry.
     */
    private final long getMessageCount() {
        List<ChatMessage> messages = (List) getMessages().getValue();
        if (messages != null) {
            return messages.size();
        }
        return 0L;
    }

    public final void deleteMessage(long id) {
        this.repository.deleteById(id);
    }

    public final LiveData<List<ChatMessage>> getMessages() {
        return this.repository.getHistory();
    }

    public final boolean getSendable() {
        return this.sendable;
    }

    public final MutableLiveData<String> getInputText() {
        return this.inputText;
    }

    public final SingleEventLiveData<Unit> getClearEvent() {
        return this.clearEvent;
    }

    /**
     * switchMap builds a new LiveData on every call, so a caller should keep the one it observes;
     * empty text, as after sendMessage, maps to false.
     */
    public final LiveData<Boolean> getSendEnabled() {
        return Transformations.switchMap(this.inputText, InputNotEmptyFunction.instance);
    }

    public final SingleEventLiveData<Unit> getScrollEvent() {
        return this.scrollEvent;
    }

    public final void clearInput() {
        this.clearEvent.clear();
    }

    /**
     * Null text, as before the view writes anything, stores nothing. Otherwise the entry gets the
     * current time and the field is reset to empty.
     */
    public final void sendMessage() {
        String inputText = this.inputText.getValue();
        if (inputText == null) {
            return;
        }
        this.repository.addEntry(getMessageCount(), new Date(), inputText);
        clearInputText();
    }

    public final void requestScroll() {
        if (this.sendable) {
            this.scrollEvent.clear();
        }
    }
}
