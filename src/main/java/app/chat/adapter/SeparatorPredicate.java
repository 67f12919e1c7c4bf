/*
 * Adapts ChattingAdapter.getItemWithSeparator into a position-to-Boolean function for
 * PaddingDecoration. It answers true when the message at that position has the same sender as the
 * one before.
 */
package app.chat.adapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SeparatorPredicate extends Lambda<Boolean> implements Function1<Integer, Boolean> {
    final ChattingAdapter adapter;

    SeparatorPredicate(ChattingAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    public final Boolean invoke(int pos) {
        return this.adapter.getItemWithSeparator(pos).getSecond();
    }

    @Override
    public Boolean invoke(Integer pos) {
        return invoke(pos.intValue());
    }
}
