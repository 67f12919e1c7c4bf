/*
 * Function object that builds a ViewerLinkHolder from an inflated row. ChattingAdapter uses its
 * single INSTANCE for view type 2, which covers link messages from every sender.
 */
package app.chat.adapter;

import android.view.View;

import app.chatting.viewer.ViewerLinkHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ViewerLinkFactory extends FunctionReferenceImpl implements Function1 {
    public static final ViewerLinkFactory INSTANCE = new ViewerLinkFactory();

    ViewerLinkFactory() {
        super(1, ViewerLinkHolder.class, "<init>", "<init>(Landroid/view/View;)V", 0);
    }

    @Override
    public final ViewerLinkHolder invoke(Object view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        return new ViewerLinkHolder((View) view);
    }
}
