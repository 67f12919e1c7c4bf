/*
 * Fetches terms text for a FileOutcome and returns it as TermsPolicy. Only a FileItem is handled:
 * its file name goes to TermsApi.fetchTermsContent, and each fetched String is mapped by
 * TermsResponseMapper, which pairs it with the item's title.
 */
package usecase;

import app.remote.TermsApi;
import app.rtc.session.TermsPolicy;
import app.rtc.session.FileOutcome;
import app.usecase.SingleUseCase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Single;

import scheduling.SchedulerContainer;

import kotlin.NoWhenBranchMatchedException;

public final class TermsPolicyUseCase extends SingleUseCase<FileOutcome, TermsPolicy> {
    private final TermsApi repository;

    public TermsPolicyUseCase(TermsApi repository, SchedulerContainer scheduler) {
        super(scheduler);
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        this.repository = repository;
    }

    @Override
    protected Single<TermsPolicy> build(FileOutcome value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Any other TermsPolicyParam throws NoWhenBranchMatchedException right away, while building, not inside the
        // returned stream.
        if (value instanceof FileOutcome.FileItem) {
            // The file name is read now, while building. The fetched result is mapped only once
            // the Single is subscribed and succeeds; a failed fetch passes its error through
            // without mapping.
            Single fetched = repository.fetchTermsContent(((FileOutcome.FileItem) value).getFileName());
            Function1 mapper = new TermsResponseMapper(value);
            Single result = fetched.map(
                    item -> mapToTermsResponse(mapper, item)
            );
            Intrinsics.checkNotNullExpressionValue(result, "value: TermsPolicyParam)\u2026sponse(value.title, it) }");
            return result;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Casts the mapper's result to TermsPolicy; TermsResponseMapper returns a new one for each
     * fetched string.
     */
    private static final TermsPolicy mapToTermsResponse(Function1 function, Object item) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (TermsPolicy) function.invoke(item);
    }
}
