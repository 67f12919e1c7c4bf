/*
 * Adapts a PublishSubject's onNext into a one-argument function, so each Bitmap passed to invoke
 * is emitted on the subject given to the constructor.
 */
package app.rtc;

import android.graphics.Bitmap;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.subjects.PublishSubject;

final class FrameForwarder extends FunctionReferenceImpl implements Function1 {
    FrameForwarder(Object p0) {
        // p0 becomes the bound receiver that forward casts to PublishSubject.
        super(1, p0, PublishSubject.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }

    public final void forward(Bitmap p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((PublishSubject) this.receiver).onNext(p0);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast means any non-Bitmap argument fails here.
        forward((Bitmap) obj);
        return Unit.INSTANCE;
    }
}
