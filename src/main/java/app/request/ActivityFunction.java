/*
 * Generic request run against an Activity, plus a helper that applies a default argument to it.
 */
package app.request;

import android.app.Activity;

public interface ActivityFunction<T, R> {

    R request(Activity activity, T input);

    final class RequestDefaults {

        /**
         * Any non-null handler throws, because calling a super implementation is not supported
         * here.
         */
        public static Object requestDefault(ActivityFunction activityFunction, Activity activity, Object input, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: request");
            } else {
                // Bit 2 marks input as omitted: mask 2 calls request(activity, null), while mask 0
                // passes the caller's input through unchanged.
                if ((mask & 2) != 0) {
                    input = null;
                }
                return activityFunction.request(activity, input);
            }
        }
    }
}
