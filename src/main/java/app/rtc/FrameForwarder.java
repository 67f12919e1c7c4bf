package app.rtc;

import android.graphics.Bitmap;

import hf.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import qe.c_2;

/**
 * Wraps the receiver given to the constructor as a one-argument function, and each non-null frame
 * Bitmap is passed on to it.
 */
final class FrameForwarder extends m_2 implements Function1 {
    FrameForwarder(Object p0) {
        super(1, p0, c_2.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }

    public final void forward(Bitmap p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((c_2) this.b).f(p0);
    }

    @Override
    public Object invoke(Object obj) {
        forward((Bitmap) obj);
        return Unit.INSTANCE;
    }
}
