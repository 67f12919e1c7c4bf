package usecase;

import app.rtc.session.TermsPolicy;
import app.rtc.session.TermsPolicyParam;

import gf.l_2;

import hf.p_2;
import hf.q_2;

final class TermsResponseMapper extends q_2<TermsPolicy> implements l_2<String, TermsPolicy> {
  final TermsPolicyParam value;

  TermsResponseMapper(TermsPolicyParam termsPolicyParam) {
    super(1);
    this.value = termsPolicyParam;
  }

  @Override
  public final TermsPolicy invoke(final String it) {
    p_2.h(it, "it");
    // The cast holds because TermsPolicyUseCase builds this only after checking for FileItem;
    // other callers must do the same.
    return new TermsPolicy(((TermsPolicyParam.FileItem) value).getTitle(), it);
  }
}
