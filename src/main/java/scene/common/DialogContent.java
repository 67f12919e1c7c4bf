/*
 * Two-argument body that RcDialog builds under key 1390966118. It narrows the given modifier with
 * the 290 and 156 values and picks card colors starting from d2_2.b.h(). It then hands both to
 * k_2.a together with a CardContent lambda keyed -1087800872. Its flag word is RcDialog's dirty
 * mask, passed on untouched so CardContent can pull each argument's field out of it.
 */
package scene.common;

import androidx.compose.material3.i_2;
import androidx.compose.material3.k_2;
import androidx.compose.material3.o0_2;

import hf.Lambda;

import i0.l_2;
import i0.n_2;

import p0.c_2;

import t0.h_2;

import te.Unit;

import w.v0_2;

import y0.d2_2;

/**
 * 다이얼로그 안에 카드 형태의 본문을 그리는 컨텐츠
 */
final class DialogContent extends Lambda implements gf.p_2 {
    final h_2 modifier;
    final String title;
    final int flags;
    final String text;
    final gf.a_2<Unit> onConfirm;
    final gf.a_2<Unit> onCancel;
    final String cancelText;
    final String confirmText;

    DialogContent(h_2 modifier, String title, int flags, String text, gf.a_2<Unit> onConfirm,
                  gf.a_2<Unit> onCancel, String cancelText, String confirmText) {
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

    public final void render(l_2 composer2, int changed) {
        // Two-parameter bodies test mask 11 against 2 instead of 81 against 16; only that match
        // with composer2.B() true takes the g() branch.
        if ((changed & 11) == 2 && composer2.B()) {
            composer2.g();
        } else {
            if (n_2.O()) {
                n_2.Z(1390966118, changed, -1,
                        "com.raltetix.remotecall.rtc.host.scene.common.RcDialog.<anonymous> (RcDialog.kt:55)");
            }
            h_2 cardModifier = v0_2.n(v0_2.u(modifier, h2.h_2.f(290), 0.0F, 2, null), h2.h_2.f(156), 0.0F, 2, null);
            androidx.compose.material3.h_2 cardColors = i_2.a.a(d2_2.b.h(), 0L, 0L, 0L, composer2, 32774, 14);
            // confirmText and cancelText arrive in the opposite order from CardContent's
            // constructor, so they are swapped back here.
            k_2.a(cardModifier, o0_2.a.d(), cardColors, null, null,
                    (gf.q_2) c_2.b(composer2, -1087800872, true,
                            new CardContent(title, flags, text, onConfirm, onCancel, confirmText, cancelText)),
                    composer2, 196608, 24);
            if (n_2.O()) {
                n_2.Y();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((l_2) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}
