package permission.request;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import mh.b_2;

final class ResultMapper extends Lambda<RequestResult> implements Function1<b_2<Activity>, RequestResult> {
    public static final ResultMapper INSTANCE = new ResultMapper();

    ResultMapper() {
        super(1);
    }

    @Override
    public final RequestResult invoke(b_2<Activity> it) {
        Intrinsics.h(it, "it");
        // A zero from a() gives Granted. Every other value gives Denied.
        return it.a() == 0 ? RequestResult.Granted.INSTANCE : RequestResult.Denied.INSTANCE;
    }
}
