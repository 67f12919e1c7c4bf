package scene.common;

import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.o0_2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.graphics.Color;

/**
 * 다이얼로그 안에 카드 형태의 본문을 그리는 컨텐츠
 */
final class DialogContent extends Lambda implements kotlin.jvm.functions.Function2 {
    final Modifier modifier;
    final String title;
    final int flags;
    final String text;
    final kotlin.jvm.functions.Function0<Unit> onConfirm;
    final kotlin.jvm.functions.Function0<Unit> onCancel;
    final String cancelText;
    final String confirmText;

    /**
     * flags is the parent's dirty, handed down so nested text and buttons can reuse its
     * per-argument slots.
     */
    DialogContent(Modifier modifier, String title, int flags, String text, kotlin.jvm.functions.Function0<Unit> onConfirm,
                  kotlin.jvm.functions.Function0<Unit> onCancel, String cancelText, String confirmText) {
        // Arity 2 matches invoke(composer, changed).
        super(2);
        this.modifier = modifier;
        this.title = title;
        this.flags = flags;
        this.text = text;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    public final void render(Composer composer2, int changed) {
        // Skips only when bit 0 is clear, bit 1 is set and bit 3 is clear (mask 11 = 1+2+8).
        if ((changed & 11) == 2 && composer2.B()) {
            composer2.g();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1390966118, changed, -1,
                        "com.raltetix.remotecall.rtc.host.scene.common.RcDialog.<anonymous> (RcDialog.kt:55)");
            }
            // 290 and 156 are chained onto the caller's modifier, so the caller's modifiers come
            // first in the chain.
            Modifier cardModifier = SizeKt.n(SizeKt.u(modifier, androidx.compose.ui.unit.Dp.f(290), 0.0F, 2, null), androidx.compose.ui.unit.Dp.f(156), 0.0F, 2, null);
            androidx.compose.material3.CardColors cardColors = CardDefaults.a.a(Color.b.h(), 0L, 0L, 0L, composer2, 32774, 14);
            CardKt.Card(cardModifier, o0_2.a.d(), cardColors, null, null,
                    (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda(composer2, -1087800872, true,
                            new CardContent(title, flags, text, onConfirm, onCancel, cancelText, confirmText)),
                    composer2, 196608, 24);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}
