/*
 * Builds a TermsPolicy from the title of the captured FileOutcome and the fetched content string.
 * The captured value must be a FileItem, and TermsPolicyUseCase constructs this mapper only inside
 * its FileItem branch.
 */
package usecase;

import app.rtc.session.TermsPolicy;
import app.rtc.session.FileOutcome;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TermsResponseMapper extends Lambda<TermsPolicy> implements Function1<String, TermsPolicy> {
  final FileOutcome value;

  TermsResponseMapper(FileOutcome termsPolicyParam) {
    super(1);
    this.value = termsPolicyParam;
  }

  @Override
  public final TermsPolicy invoke(final String it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return new TermsPolicy(((FileOutcome.FileItem) value).getTitle(), it);
  }
}
