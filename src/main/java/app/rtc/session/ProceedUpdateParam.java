/*
 * Carries what a caller needs in order to go on with an update: the response data and an
 * interaction callback. Both are required, and both take part in value equality, hashing and the
 * string form.
 */
package app.rtc.session;

import com.raltetix.rc.updater.lib.data.UpdateResponseData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Maybe;

/**
 * Pairs an update response with a callback that takes a String and returns Maybe<Boolean>.
 */
public final class ProceedUpdateParam {
    private final Function1<String, Maybe<Boolean>> onInteraction;
    private final UpdateResponseData response;

    /**
     * A null for either argument throws before any field is set, so the object never holds a null.
     */
    public ProceedUpdateParam(Function1<? super String, ? extends Maybe<Boolean>> onInteraction, UpdateResponseData response) {
        super();
        Intrinsics.checkNotNullParameter(onInteraction, "onInteraction");
        Intrinsics.checkNotNullParameter(response, "response");
        // Drops the wildcard bounds so the getter can expose a plain Function1<String,
        // Maybe<Boolean>>. The cast is unchecked and costs nothing at runtime.
        this.onInteraction = (Function1<String, Maybe<Boolean>>) (Function1) onInteraction;
        this.response = response;
    }

    public final Function1<String, Maybe<Boolean>> getOnInteraction() {
        return this.onInteraction;
    }

    public final UpdateResponseData getResponse() {
        return this.response;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ProceedUpdateParam)) {
            return false;
        } else {
            ProceedUpdateParam other = (ProceedUpdateParam)o;
            // The callback is compared through its own equals, so two params with equal responses
            // but distinct callback objects are unequal unless that callback type defines
            // equality.
            if (!Intrinsics.areEqual(this.onInteraction, other.onInteraction)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.response, other.response);
            }
        }
    }

    @Override
    public int hashCode() {
        // The constructor guarantees both fields are non-null, so their hashes are combined
        // directly as callbackHash*31 + responseHash.
        return this.onInteraction.hashCode() * 31 + this.response.hashCode();
    }

    @Override
    public String toString() {
        return "RequestProceedUpdateParam(onInteraction=" + this.onInteraction + ", response=" + this.response + ')';
    }
}
