/*
 * Function object that builds a ViewerTextHolder from an inflated row. ChattingAdapter passes its
 * single INSTANCE to createHolder for view type 0, text messages whose sender is VIEWER.
 */
package app.chat.adapter;

import android.view.View;

import app.chatting.viewer.ViewerTextHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ViewerTextFactory extends FunctionReferenceImpl implements Function1 {
    public static final ViewerTextFactory INSTANCE = new ViewerTextFactory();

    ViewerTextFactory() {
        super(1, ViewerTextHolder.class, "<init>", "<init>(Landroid/view/View;)V", 0);
    }

    @Override
    public final ViewerTextHolder invoke(Object view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        return new ViewerTextHolder((View) view);
    }
}
