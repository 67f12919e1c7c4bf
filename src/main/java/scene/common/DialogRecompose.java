/*
 * Holds the argument values show resolved and the caller's original changed and defaults words;
 * the force value its invoke receives is ignored.
 */
package scene.common;

import hf.Lambda;

import i0.l_2;

import t0.h_2;

import te.Unit;

/**
 * 재구성 시 같은 인자로 RcDialog 를 다시 호출
 */
final class DialogRecompose extends Lambda implements gf.p_2 {
    final h_2 modifier;
    final String title;
    final String text;
    final String confirmText;
    final String cancelText;
    final gf.a_2<Unit> onConfirm;
    final gf.a_2<Unit> onCancel;
    final int changed;
    final int defaults;

    DialogRecompose(h_2 modifier, String title, String text, String confirmText, String cancelText,
                    gf.a_2<Unit> onConfirm, gf.a_2<Unit> onCancel, int changed, int defaults) {
        super(2);
        this.modifier = modifier;
        this.title = title;
        this.text = text;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.changed = changed;
        this.defaults = defaults;
    }

    public final void render(l_2 composer2, int force) {
        // OR-ing 1 into changed sends show down its (changed & 1) branch. Unless composer2.t() is
        // true, that branch keeps these captured values instead of resolving defaults again.
        // defaults is passed unchanged, so the confirmText and cancelText fields are still cleared
        // there.
        RcDialog.show(modifier, title, text, confirmText, cancelText, onConfirm, onCancel, composer2, changed | 1,
                defaults);
    }

    @Override
    public Object invoke(Object composer, Object force) {
        render((l_2) composer, ((Number) force).intValue());
        return Unit.a;
    }
}
