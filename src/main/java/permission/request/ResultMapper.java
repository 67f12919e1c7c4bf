/*
 * Maps an activity result to a RequestResult by its result code alone, shared through the single
 * INSTANCE.
 */
package permission.request;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rx_activity_result2.Result;

final class ResultMapper extends Lambda<RequestResult> implements Function1<Result<Activity>, RequestResult> {
    public static final ResultMapper INSTANCE = new ResultMapper();

    ResultMapper() {
        super(1);
    }

    @Override
    public final RequestResult invoke(Result<Activity> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Only a result code of exactly 0 yields Granted. Any other code, such as -1 or 1, yields
        // Denied.
        return it.resultCode() == 0 ? RequestResult.Granted.INSTANCE : RequestResult.Denied.INSTANCE;
    }
}
