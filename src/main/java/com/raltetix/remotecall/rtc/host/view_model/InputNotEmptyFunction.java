/*
 * Maps the chat input text to a new LiveData holding whether the text has at least one character,
 * as the switchMap function for the send state; one shared instance serves every call.
 */
package com.raltetix.remotecall.rtc.host.view_model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class InputNotEmptyFunction extends Lambda<LiveData<Boolean>> implements Function1<String, LiveData<Boolean>> {
    public static final InputNotEmptyFunction instance = new InputNotEmptyFunction();

    InputNotEmptyFunction() {
        super(1);
    }

    @Override
    public final LiveData<Boolean> invoke(String inputText) {
        Intrinsics.checkNotNullExpressionValue(inputText, "inputText");
        return new MutableLiveData<>(Boolean.valueOf(inputText.length() > 0));
    }
}
