/*
 * Immutable title and content pair for a terms or policy text, both required, with equality,
 * hashing and the string form built from the two strings.
 */
package app.rtc.session;

import kotlin.jvm.internal.Intrinsics;

public final class TermsPolicy {
    private final String title;
    private final String content;

    /**
     * A null title or content throws immediately.
     */
    public TermsPolicy(String title, String content) {
        super();
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        this.title = title;
        this.content = content;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof TermsPolicy)) {
            return false;
        } else {
            TermsPolicy other = (TermsPolicy)o;
            if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.content, other.content);
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses the String hashes directly because the constructor forbids nulls; title "a" (97)
        // and content "b" (98) give 97*31+98 = 3105.
        return this.title.hashCode() * 31 + this.content.hashCode();
    }

    @Override
    public String toString() {
        return "TermsPolicyResponse(title=" + this.title + ", content=" + this.content + ')';
    }
}
