/*
 * Builds the card body as a column holding the title, an item built from the 8 value, the body
 * text and a bordered row with the confirm and cancel buttons. The column and the row are set up
 * the same way: a factory from g_2.o, four o2_2.b updates and a materializer from r_2.a. Both are
 * closed by one shared run of F() and G() calls at the end. The flag word is RcDialog's dirty
 * mask, and each child pulls its argument's three-bit field out of it by shifting that field down
 * to mask 14.
 */
package scene.common;

import androidx.compose.material3.c1_2;
import androidx.compose.ui.platform.y3_2;
import androidx.compose.ui.platform.z0_2;

import com.raltetix.remotecall.rtc.host.R;

import h2.e_2;

import hf.Intrinsics;
import hf.Lambda;

import i0.i_2;
import i0.l_2;
import i0.n_2;
import i0.o2_2;
import i0.s1_2;

import l1.a0_2;
import l1.r_2;

import n1.g_2;

import q1.c_2;

import t0.b_2;
import t0.h_2;

import te.Unit;

import w.d_2;
import w.i0_2;
import w.o_2;
import w.r0_2;
import w.s0_2;
import w.u0_2;
import w.v0_2;
import w.y0_2;

final class CardContent extends Lambda implements gf.q_2 {
    final String title;
    final int flags;
    final String text;
    final gf.a_2<Unit> onConfirm;
    final gf.a_2<Unit> onCancel;
    final String confirmText;
    final String cancelText;

    CardContent(String title, int flags, String text, gf.a_2<Unit> onConfirm, gf.a_2<Unit> onCancel, String confirmText, String cancelText) {
        super(3);
        this.title = title;
        this.flags = flags;
        this.text = text;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    public final void render(w.q_2 $this$Card,
                             l_2 composer2, int changed) {
        Intrinsics.h($this$Card, "$this$Card");
        // As in the button lambdas, only masked bits equal to 16 with composer2.B() returning true
        // take the g() branch.
        if (((changed & 81) == 16) && composer2.B()) {
            composer2.g();
        } else {
            if (n_2.O()) {
                n_2.Z(-1087800872, changed, -1, "com.raltetix.remotecall.rtc.host.scene.common.RcDialog.<anonymous>.<anonymous> (RcDialog.kt:64)");
            }

            b_2.a_2 alignment = b_2.a;
            b_2.b_3 horizontalAlignment = alignment.b();
            composer2.h(-483455358);
            h_2.a_2 modifier = h_2.s;
            d_2 arrangement = d_2.a;

            // 제목, 본문, 버튼 행을 세로로 배치하는 Column
            a0_2 columnMeasurePolicy = o_2.a(arrangement.f(), horizontalAlignment, composer2, 48);
            composer2.h(-1323940314);
            e_2 density = composer2.J(z0_2.d());
            h2.p_2 layoutDirection = composer2.J(z0_2.g());
            y3_2 viewConfiguration = composer2.J(z0_2.i());
            g_2.a_2 node = g_2.o;
            gf.a_2<g_2> columnFactory = node.a();
            gf.q_2<s1_2<g_2>, l_2, Integer, Unit> columnMaterializer = r_2.a(modifier);

            // i_2.c() runs only when composer2.K() is not an i0.f_2; setup continues either way.
            if (!(composer2.K() instanceof i0.f_2)) {
                i_2.c();
            }
            composer2.A();
            // composer2.c(columnFactory) is reached only when composer2.r() is true; otherwise u()
            // runs and the factory is not called.
            if (composer2.r()) {
                composer2.c(columnFactory);
            } else {
                composer2.u();
            }
            composer2.H();
            l_2 columnUpdater = o2_2.a(composer2);
            // Each of the four updates pairs one value with a node accessor: measure policy with
            // d(), density with b(), layout direction with c(), view configuration with f(). The
            // row below repeats the same pairing.
            o2_2.b(columnUpdater, columnMeasurePolicy, node.d());
            o2_2.b(columnUpdater, density, node.b());
            o2_2.b(columnUpdater, layoutDirection, node.c());
            o2_2.b(columnUpdater, viewConfiguration, node.f());
            composer2.k();
            // columnMaterializer is invoked after the k() call that follows the updates, and the
            // row at the bottom keeps this same order.
            columnMaterializer.invoke(s1_2.a(s1_2.b(composer2)), composer2, 0);
            composer2.h(2058660585);
            w.r_2 columnScope = w.r_2.a;
            // horizontalPadding (20) feeds both the title and the body modifiers, so the two lines
            // share one inset.
            float horizontalPadding = 20;
            h_2 titleModifier = i0_2.m(i0_2.k(modifier, h2.h_2.f(horizontalPadding), 0.0F, 2, null), 0.0F,
                    h2.h_2.f(24), 0.0F, 0.0F, 13, null);
            y1.z_2 fontWeight = y1.z_2.b.a();
            // (flags >> 3) & 14 moves the title field (112) down to the lowest field, so 32
            // becomes 4. The body text below uses >> 6 for its field (896), so 256 also becomes 4.
            c1_2.b(title, titleModifier, 0L, h2.r_2.d(18), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer2, ((flags >> 3) & 14) | 199728, 0, 131028);
            y0_2.a(v0_2.l(modifier, h2.h_2.f(8)), composer2, 6);
            c1_2.b(text, i0_2.k(modifier, h2.h_2.f(horizontalPadding), 0.0F, 2, null), 0L, h2.r_2.d(14), null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, ((flags >> 6) & 14) | 3120, 0,
                    131060);
            // buttonRowModifier is built from the inside out: modifier with the 1.0 value, then
            // the 28 and 50 values, then colorMain through t.e_2.b, and finally
            // ec.Borders.buttonRowBorder with colorLine.
            h_2 buttonRowModifier = ec.Borders.buttonRowBorder(t.e_2.b(v0_2.l(i0_2.m(v0_2.k(modifier, 0.0F, 1, null),
                    0.0F, h2.h_2.f(28), 0.0F, 0.0F, 13, null), h2.h_2.f(50)),
                    c_2.a(R.color.colorMain, composer2, 0), null, 2, null),
                    c_2.a(R.color.colorLine, composer2, 0));
            d_2.e_2 horizontalArrangement = arrangement.b();

            // 두 버튼을 가로로 배치하는 Row
            composer2.h(693286680);
            a0_2 rowMeasurePolicy = r0_2.a(horizontalArrangement, alignment.f(), composer2, 6);
            composer2.h(-1323940314);
            e_2 rowDensity = composer2.J(z0_2.d());
            h2.p_2 rowLayoutDirection = composer2.J(z0_2.g());
            y3_2 rowViewConfiguration = composer2.J(z0_2.i());
            gf.a_2<g_2> rowFactory = node.a();
            gf.q_2<s1_2<g_2>, l_2, Integer, Unit> rowMaterializer = r_2.a(buttonRowModifier);
            if (!(composer2.K() instanceof i0.f_2)) {
                i_2.c();
            }
            composer2.A();

            if (composer2.r()) {
                composer2.c(rowFactory);
            } else {
                composer2.u();
            }
            composer2.H();
            l_2 rowUpdater = o2_2.a(composer2);
            o2_2.b(rowUpdater, rowMeasurePolicy, node.d());
            o2_2.b(rowUpdater, rowDensity, node.b());
            o2_2.b(rowUpdater, rowLayoutDirection, node.c());
            o2_2.b(rowUpdater, rowViewConfiguration, node.f());
            composer2.k();
            rowMaterializer.invoke(s1_2.a(s1_2.b(composer2)), composer2, 0);
            composer2.h(2058660585);
            u0_2 rowScope = u0_2.a;

            // Both buttons get s0_2.a with the same 1.0F argument; only the confirm button's
            // modifier is also wrapped by ec.Borders.buttonDivider with colorLine. (flags >> 15) &
            // 14 brings the onConfirm field down to the lowest field, so 131072 becomes 4. The
            // cancel button below uses >> 18 for onCancel.
            androidx.compose.material3.g_2.b(onConfirm,
                    ec.Borders.buttonDivider(s0_2.a(rowScope, modifier, 1.0F, false, 2, null),
                            c_2.a(R.color.colorLine, composer2, 0)), false, null, null, null,
                    null, null, null,
                    (gf.q_2) p0.c_2.b(composer2, 1305828591, true, new ConfirmButton(confirmText, flags)),
                    composer2, ((flags >> 15) & 14) | 805306368, 508);
            androidx.compose.material3.g_2.b(onCancel, s0_2.a(rowScope, modifier, 1.0F, false, 2, null), false, null,
                    null, null, null, null, null,
                    (gf.q_2) p0.c_2.b(composer2, 990781542, true, new CancelButton(cancelText, flags)),
                    composer2, ((flags >> 18) & 14) | 805306368, 508);
            // These eight calls mirror the eight openings in reverse, innermost first: each h(...)
            // pairs with an F() and each A() with a G(). Adding or removing a nested layout means
            // keeping both lists in step.
            composer2.F();
            composer2.G();
            composer2.F();
            composer2.F();
            composer2.F();
            composer2.G();
            composer2.F();
            composer2.F();
            if (n_2.O()) {
                n_2.Y();
            }
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        render((w.q_2) scope, (l_2) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}
