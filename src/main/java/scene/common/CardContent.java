package scene.common;

import androidx.compose.material3.TextKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.CompositionLocalsKt;

import com.raltetix.remotecall.rtc.host.R;

import androidx.compose.ui.unit.Density;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.SkippableUpdater;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.LayoutKt;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.res.ColorResources_androidKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

final class CardContent extends Lambda implements kotlin.jvm.functions.Function3 {
    final String title;
    final int flags;
    final String text;
    final kotlin.jvm.functions.Function0<Unit> onConfirm;
    final kotlin.jvm.functions.Function0<Unit> onCancel;
    final String confirmText;
    final String cancelText;

    CardContent(String title, int flags, String text, kotlin.jvm.functions.Function0<Unit> onConfirm, kotlin.jvm.functions.Function0<Unit> onCancel, String confirmText, String cancelText) {
        super(3);
        this.title = title;
        this.flags = flags;
        this.text = text;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    public final void render(androidx.compose.foundation.layout.ColumnScope $this$Card,
                             Composer composer2, int changed) {
        Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
        // Skips only when bit 0 is clear, bit 4 is set and bit 6 is clear.
        if (((changed & 81) == 16) && composer2.B()) {
            composer2.g();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1087800872, changed, -1, "com.raltetix.remotecall.rtc.host.scene.common.RcDialog.<anonymous>.<anonymous> (RcDialog.kt:64)");
            }

            Alignment.a_2 alignment = Alignment.a;
            Alignment.b_3 horizontalAlignment = alignment.b();
            // Every h(...) and A() from here on is matched by the F() and G() calls at the end, in
            // reverse order: each h with an F, each A with a G. Adding or removing one without its
            // partner breaks the sequence.
            composer2.h(-483455358);
            Modifier.a_2 modifier = Modifier.s;
            Arrangement arrangement = Arrangement.a;

            // 제목, 본문, 버튼 행을 세로로 배치하는 Column
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.f(), horizontalAlignment, composer2, 48);
            composer2.h(-1323940314);
            Density density = composer2.J(CompositionLocalsKt.getLocalDensity());
            androidx.compose.ui.unit.LayoutDirection layoutDirection = composer2.J(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = composer2.J(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.a_2 node = ComposeUiNode.o;
            kotlin.jvm.functions.Function0<ComposeUiNode> columnFactory = node.a();
            kotlin.jvm.functions.Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> columnMaterializer = LayoutKt.materializerOf(modifier);

            if (!(composer2.K() instanceof androidx.compose.runtime.Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer2.A();
            // The factory is passed only when composer2.r() returns true. Otherwise u() is called.
            if (composer2.r()) {
                composer2.c(columnFactory);
            } else {
                composer2.u();
            }
            composer2.H();
            Composer columnUpdater = Updater.a(composer2);
            // Writes measure policy, density, layout direction and view configuration in this
            // order. The Row block below repeats the same sequence with its own values.
            Updater.b(columnUpdater, columnMeasurePolicy, node.d());
            Updater.b(columnUpdater, density, node.b());
            Updater.b(columnUpdater, layoutDirection, node.c());
            Updater.b(columnUpdater, viewConfiguration, node.f());
            composer2.k();
            columnMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer2)), composer2, 0);
            composer2.h(2058660585);
            androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.a;
            // Title and text share the same horizontal padding of 20, so their edges line up.
            float horizontalPadding = 20;
            // Mask 13 = 1+4+8 leaves only the second argument in effect, so 24 is the only extra
            // padding added.
            Modifier titleModifier = PaddingKt.m(PaddingKt.k(modifier, androidx.compose.ui.unit.Dp.f(horizontalPadding), 0.0F, 2, null), 0.0F,
                    androidx.compose.ui.unit.Dp.f(24), 0.0F, 0.0F, 13, null);
            androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.b.a();
            TextKt.b(title, titleModifier, 0L, androidx.compose.ui.unit.TextUnitKt.getSp(18), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer2, ((flags >> 3) & 14) | 199728, 0, 131028);
            SpacerKt.Spacer(SizeKt.l(modifier, androidx.compose.ui.unit.Dp.f(8)), composer2, 6);
            // 896 >> 6 = 14 moves text's slot into the first slot. 3120 = 48 + 3072 marks the
            // modifier and the size 14 as fixed.
            TextKt.b(text, PaddingKt.k(modifier, androidx.compose.ui.unit.Dp.f(horizontalPadding), 0.0F, 2, null), 0L, androidx.compose.ui.unit.TextUnitKt.getSp(14), null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, ((flags >> 6) & 14) | 3120, 0,
                    131060);
            // Mask 13 again keeps only 28 as padding, then 50 is applied. The colorMain call wraps
            // that chain, and buttonRowBorder with colorLine is the outermost.
            Modifier buttonRowModifier = ec.Borders.buttonRowBorder(androidx.compose.foundation.BackgroundKt.b(SizeKt.l(PaddingKt.m(SizeKt.k(modifier, 0.0F, 1, null),
                    0.0F, androidx.compose.ui.unit.Dp.f(28), 0.0F, 0.0F, 13, null), androidx.compose.ui.unit.Dp.f(50)),
                    ColorResources_androidKt.colorResource(R.color.colorMain, composer2, 0), null, 2, null),
                    ColorResources_androidKt.colorResource(R.color.colorLine, composer2, 0));
            Arrangement.e_2 horizontalArrangement = arrangement.b();

            // 두 버튼을 가로로 배치하는 Row
            composer2.h(693286680);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, alignment.f(), composer2, 6);
            composer2.h(-1323940314);
            Density rowDensity = composer2.J(CompositionLocalsKt.getLocalDensity());
            androidx.compose.ui.unit.LayoutDirection rowLayoutDirection = composer2.J(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration rowViewConfiguration = composer2.J(CompositionLocalsKt.getLocalViewConfiguration());
            kotlin.jvm.functions.Function0<ComposeUiNode> rowFactory = node.a();
            kotlin.jvm.functions.Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> rowMaterializer = LayoutKt.materializerOf(buttonRowModifier);
            if (!(composer2.K() instanceof androidx.compose.runtime.Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer2.A();

            if (composer2.r()) {
                composer2.c(rowFactory);
            } else {
                composer2.u();
            }
            composer2.H();
            Composer rowUpdater = Updater.a(composer2);
            Updater.b(rowUpdater, rowMeasurePolicy, node.d());
            Updater.b(rowUpdater, rowDensity, node.b());
            Updater.b(rowUpdater, rowLayoutDirection, node.c());
            Updater.b(rowUpdater, rowViewConfiguration, node.f());
            composer2.k();
            rowMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer2)), composer2, 0);
            composer2.h(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.a;

            // Both buttons pass the same 1.0F through RowScope.a, and only the first is wrapped by
            // buttonDivider. 458752 >> 15 = 14 carries onConfirm's slot. 805306368 = 6 << 27 marks
            // the tenth argument (the content) as fixed.
            androidx.compose.material3.ButtonKt.TextButton(onConfirm,
                    ec.Borders.buttonDivider(RowScope.a(rowScope, modifier, 1.0F, false, 2, null),
                            ColorResources_androidKt.colorResource(R.color.colorLine, composer2, 0)), false, null, null, null,
                    null, null, null,
                    (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer2, 1305828591, true, new ConfirmButton(confirmText, flags)),
                    composer2, ((flags >> 15) & 14) | 805306368, 508);
            // 3670016 >> 18 = 14 carries onCancel's slot.
            androidx.compose.material3.ButtonKt.TextButton(onCancel, RowScope.a(rowScope, modifier, 1.0F, false, 2, null), false, null,
                    null, null, null, null, null,
                    (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer2, 990781542, true, new CancelButton(cancelText, flags)),
                    composer2, ((flags >> 18) & 14) | 805306368, 508);
            // Closes, in reverse order, the six h(...) and two A() calls opened above.
            composer2.F();
            composer2.G();
            composer2.F();
            composer2.F();
            composer2.F();
            composer2.G();
            composer2.F();
            composer2.F();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        render((androidx.compose.foundation.layout.ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}
