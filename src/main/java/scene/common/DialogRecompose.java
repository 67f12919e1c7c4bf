package scene.common;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

/**
 * 재구성 시 같은 인자로 RcDialog 를 다시 호출
 */
final class DialogRecompose extends Lambda implements kotlin.jvm.functions.Function2 {
    final Modifier modifier;
    final String title;
    final String text;
    final String confirmText;
    final String cancelText;
    final kotlin.jvm.functions.Function0<Unit> onConfirm;
    final kotlin.jvm.functions.Function0<Unit> onCancel;
    final int changed;
    final int defaults;

    DialogRecompose(Modifier modifier, String title, String text, String confirmText, String cancelText,
                    kotlin.jvm.functions.Function0<Unit> onConfirm, kotlin.jvm.functions.Function0<Unit> onCancel, int changed, int defaults) {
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

    /**
     * force is ignored. Stored changed and defaults are reused with bit 0 added, and show() checks
     * that bit before reapplying defaults.
     */
    public final void render(Composer composer2, int force) {
        RcDialog.show(modifier, title, text, confirmText, cancelText, onConfirm, onCancel, composer2, changed | 1,
                defaults);
    }

    @Override
    public Object invoke(Object composer, Object force) {
        render((Composer) composer, ((Number) force).intValue());
        return Unit.a;
    }
}
