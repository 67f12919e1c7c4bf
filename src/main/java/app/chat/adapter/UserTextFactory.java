/*
 * Function object that builds a UrlItemHolder from an inflated row. ChattingAdapter passes its
 * single INSTANCE to createHolder for view type 1, text from a sender other than VIEWER.
 */
package app.chat.adapter;

import android.view.View;

import app.chatting.ui.UrlItemHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class UserTextFactory extends FunctionReferenceImpl implements Function1 {
    public static final UserTextFactory INSTANCE = new UserTextFactory();

    UserTextFactory() {
        super(1, UrlItemHolder.class, "<init>", "<init>(Landroid/view/View;)V", 0);
    }

    @Override
    public final UrlItemHolder invoke(Object view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        return new UrlItemHolder((View) view);
    }
}
