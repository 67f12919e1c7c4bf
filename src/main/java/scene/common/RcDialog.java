/*
 * Turns the caller's arguments into a per-argument change mask and fills in values for omitted
 * ones. It then either takes the g() branch or hands onConfirm and a DialogContent body keyed
 * 1390966118 to j2.a_2.a. Afterwards it registers DialogRecompose on the scope returned by
 * composer2.N(), so repeat calls reach show again with the caller's changed and defaults words.
 */
package scene.common;

import com.raltetix.remotecall.rtc.host.R;

import hf.Intrinsics;

import i0.l_2;
import i0.n_2;
import i0.q1_2;

import p0.c_2;

import t0.h_2;

import te.Unit;

/**
 * [카드 레이아웃 - 확인/취소] 모달 팝업
 */
public final class RcDialog {
    public static final void show(h_2 modifier, String title, String text,
                                  String confirmText, String cancelText,
                                  gf.a_2<Unit> onConfirm,
                                  gf.a_2<Unit> onCancel, l_2 composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.h(title, "title");
        Intrinsics.h(text, "text");
        l_2 composer2 = composer.x(1798237391);
        // 인자별 변경 여부를 비트 플래그로 계산
        if ((defaults & 1) != 0) {
            // Each argument owns a three-bit field: modifier 14, title 112, text 896, confirmText
            // 7168, cancelText 57344, onConfirm 458752, onCancel 3670016. A set defaults bit fills
            // both lower bits of its field, as 6 here; otherwise an unset field becomes 4 or 2
            // from composer2.L.
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (composer2.L(modifier) ? 4 : 2);
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer2.L(title) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composer2.L(text) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            // confirmText and cancelText have no separate defaults branch: an omitted one gets the
            // lower value 1024 or 8192, and that field is cleared again once its value is read
            // from resources.
            dirty |= ((defaults & 8) == 0 && composer2.L(confirmText)) ? 2048 : 1024;
        }
        if ((changed & 57344) == 0) {
            dirty |= ((defaults & 16) == 0 && composer2.L(cancelText)) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 458752) == 0) {
            dirty |= composer2.o(onConfirm) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            dirty |= 1572864;
        } else if ((changed & 3670016) == 0) {
            dirty |= composer2.o(onCancel) ? 1048576 : 524288;
        }
        // 599186 is 2+16+128+1024+8192+65536+524288, the lowest bit of every field. 2995931 is
        // 5×599186+1, so the test also requires each field's top bit and bit 0 to be clear.
        if ((dirty & 2995931) == 599186 && composer2.B()) {
            composer2.g();
        } else {
            composer2.w();
            if ((changed & 1) != 0 && !composer2.t()) {
                composer2.g();
                if ((defaults & 8) != 0) {
                    // -7169 is ~7168, so this clears the whole confirmText field; -57345 below
                    // does the same for cancelText.
                    dirty &= -7169;
                }
                if ((defaults & 16) != 0) {
                    dirty &= -57345;
                }
            } else {
                // 전달되지 않은 인자의 기본값 적용
                if ((defaults & 1) != 0) {
                    modifier = h_2.s;
                }
                if ((defaults & 8) != 0) {
                    confirmText = q1.h_2.a(R.string.ok, composer2, 0);
                    dirty &= -7169;
                }
                if ((defaults & 16) != 0) {
                    cancelText = q1.h_2.a(R.string.cancel, composer2, 0);
                    dirty &= -57345;
                }
                if ((defaults & 32) != 0) {
                    onConfirm = (gf.a_2) ConfirmNoOp.INSTANCE;
                }
                if ((defaults & 64) != 0) {
                    onCancel = (gf.a_2) CancelNoOp.INSTANCE;
                }
            }
            composer2.I();
            if (n_2.O()) {
                n_2.Z(1798237391, dirty, -1, "com.raltetix.remotecall.rtc.host.scene.common.RcDialog (RcDialog.kt:44)");
            }
            // (dirty >> 15) & 14 moves the onConfirm field into the lowest field, so 131072
            // becomes 4.
            j2.a_2.a(onConfirm, null, (gf.p_2) c_2.b(composer2, 1390966118, true,
                    new DialogContent(modifier, title, dirty, text, onConfirm, onCancel, cancelText, confirmText)),
                    composer2, ((dirty >> 15) & 14) | 384, 2);
            if (n_2.O()) {
                n_2.Y();
            }
        }
        q1_2 updateScope = composer2.N();
        if (updateScope != null) {
            // modifier, the texts and the callbacks may hold values assigned above, so the lambda
            // captures those resolved values, while changed and defaults stay the caller's
            // originals.
            updateScope.a((gf.p_2) new DialogRecompose(modifier, title, text, confirmText, cancelText, onConfirm, onCancel, changed, defaults));
        }
    }
}
