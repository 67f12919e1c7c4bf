package usecase;

import app.remote.TermsApi;
import app.rtc.session.TermsPolicy;
import app.rtc.session.TermsPolicyParam;
import app.usecase.SingleUseCase;

import gf.l_2;

import hf.p_2;

import od.w_2;

import scheduling.SchedulerContainer;

import te.m_2;

/**
 * Loads terms text for a file item and pairs it with that item's title.
 */
public final class TermsPolicyUseCase extends SingleUseCase<TermsPolicyParam, TermsPolicy> {
    private final TermsApi repository;

    public TermsPolicyUseCase(TermsApi repository, SchedulerContainer scheduler) {
        super(scheduler);
        p_2.h(repository, "repository");
        p_2.h(scheduler, "scheduler");
        this.repository = repository;
    }

    @Override
    protected w_2<TermsPolicy> buildSingle(TermsPolicyParam value) {
        p_2.h(value, "value");
        // Any other TermsPolicyParam throws m_2 right away, while building, not inside the
        // returned stream.
        if (value instanceof TermsPolicyParam.FileItem) {
            w_2 fetched = repository.fetchTermsContent(((TermsPolicyParam.FileItem) value).getFileName());
            // The mapper keeps value so it can read the title when the content arrives.
            l_2 mapper = new TermsResponseMapper(value);
            w_2 result = fetched.z(
                    item -> mapToTermsResponse(mapper, item)
            );
            p_2.g(result, "value: TermsPolicyParam)\u2026sponse(value.title, it) }");
            return result;
        } else {
            throw new m_2();
        }
    }

    private static final TermsPolicy mapToTermsResponse(l_2 function, Object item) {
        p_2.h(function, "$tmp0");
        return (TermsPolicy) function.invoke(item);
    }
}
