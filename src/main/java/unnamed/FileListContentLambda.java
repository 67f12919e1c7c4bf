package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.CompositionLocalsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.unit.Density;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.SkippableUpdater;

import java.util.List;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.LayoutKt;

import ftp.FtpFile;

import androidx.compose.ui.node.ComposeUiNode;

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

import androidx.compose.ui.graphics.Color;

/**
 * Sheet body. A column holds a header row (cancel, title, transfer), a divider, the scrolling file
 * list and a full-width add button. All callbacks and dirty come from FileListDrawer.
 */
final class FileListContentLambda
extends Lambda
implements Function2 {
    final kotlin.jvm.functions.Function0<Unit> onAddClick;
    /**
     * FileListDrawer's change bits. They are used only to forward the bits of the three button
     * callbacks.
     */
    final int dirty;
    final kotlin.jvm.functions.Function0<Unit> onCancelClick;
    final kotlin.jvm.functions.Function0<Unit> onFileTransferClick;
    final List<FtpFile> ftpFiles;
    final Function1<FtpFile, Unit> onFileClick;

    FileListContentLambda(kotlin.jvm.functions.Function0<Unit> onAddClick, int dirty, kotlin.jvm.functions.Function0<Unit> onCancelClick, kotlin.jvm.functions.Function0<Unit> onFileTransferClick, List<FtpFile> list, Function1<? super FtpFile, Unit> onFileClick) {
        super(2);
        this.onAddClick = onAddClick;
        this.dirty = dirty;
        this.onCancelClick = onCancelClick;
        this.onFileTransferClick = onFileTransferClick;
        this.ftpFiles = list;
        this.onFileClick = (Function1<FtpFile, Unit>) onFileClick;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        this.content((androidx.compose.runtime.Composer) object, ((Number) object2).intValue());
        return Unit.a;
    }

    public final void content(androidx.compose.runtime.Composer composer, int changed) {
        // If changed & 0xb equals 2 and the composer allows skipping, the whole body is reused as
        // is.
        if ((changed & 0xb) == 2 && composer.B()) {
            composer.g();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1678473420, changed, -1, "FileListDrawer.<anonymous>.<anonymous> (FileListDrawer.kt:74)");
            }
            kotlin.jvm.functions.Function0<Unit> addClick = this.onAddClick;
            int dirtyFlags = this.dirty;
            kotlin.jvm.functions.Function0<Unit> cancelClick = this.onCancelClick;
            kotlin.jvm.functions.Function0<Unit> transferClick = this.onFileTransferClick;
            List<FtpFile> list = this.ftpFiles;
            Function1<FtpFile, Unit> fileClick = this.onFileClick;
            // Every composer call that starts the column or the row has a matching closing call
            // further down, and the closings come in reverse order. Moving or dropping one side
            // without the other leaves them unbalanced.
            composer.h(-483455358);
            Modifier.a_2 modifierCompanion = Modifier.s;
            Arrangement arrangement = Arrangement.a;
            Arrangement.k_2 verticalArrangement = arrangement.f();
            androidx.compose.ui.Alignment.a_2 alignment = androidx.compose.ui.Alignment.a;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.e(), composer, 0);
            composer.h(-1323940314);
            Density density = composer.J(CompositionLocalsKt.getLocalDensity());
            androidx.compose.ui.unit.LayoutDirection layoutDirection = composer.J(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = composer.J(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.a_2 nodeCompanion = ComposeUiNode.o;
            kotlin.jvm.functions.Function0<ComposeUiNode> columnFactory = nodeCompanion.a();
            kotlin.jvm.functions.Function3<SkippableUpdater<ComposeUiNode>, androidx.compose.runtime.Composer, Integer, Unit> columnMaterializer = LayoutKt.materializerOf(modifierCompanion);
            if (!(composer.K() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.A();
            // The layout node is built from the factory only on the first pass; on later passes
            // the existing node is kept and only updated.
            if (composer.r()) {
                composer.c(columnFactory);
            } else {
                composer.u();
            }
            composer.H();
            androidx.compose.runtime.Composer columnUpdater = Updater.a(composer);
            Updater.b(columnUpdater, columnPolicy, nodeCompanion.d());
            Updater.b(columnUpdater, density, nodeCompanion.b());
            Updater.b(columnUpdater, layoutDirection, nodeCompanion.c());
            Updater.b(columnUpdater, viewConfiguration, nodeCompanion.f());
            composer.k();
            columnMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
            composer.h(2058660585);
            androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.a;
            Modifier headerModifier = PaddingKt.k(modifierCompanion, androidx.compose.ui.unit.Dp.f(20), 0.0F, 2, null);
            androidx.compose.ui.Alignment.c_2 verticalAlignment = alignment.c();
            composer.h(693286680);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.e(), verticalAlignment, composer, 48);
            composer.h(-1323940314);
            Density rowDensity = composer.J(CompositionLocalsKt.getLocalDensity());
            androidx.compose.ui.unit.LayoutDirection rowLayoutDirection = composer.J(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration rowViewConfiguration = composer.J(CompositionLocalsKt.getLocalViewConfiguration());
            kotlin.jvm.functions.Function0<ComposeUiNode> rowFactory = nodeCompanion.a();
            kotlin.jvm.functions.Function3<SkippableUpdater<ComposeUiNode>, androidx.compose.runtime.Composer, Integer, Unit> rowMaterializer = LayoutKt.materializerOf(headerModifier);
            if (!(composer.K() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.A();
            if (composer.r()) {
                composer.c(rowFactory);
            } else {
                composer.u();
            }
            composer.H();
            androidx.compose.runtime.Composer rowUpdater = Updater.a(composer);
            Updater.b(rowUpdater, rowPolicy, nodeCompanion.d());
            Updater.b(rowUpdater, rowDensity, nodeCompanion.b());
            Updater.b(rowUpdater, rowLayoutDirection, nodeCompanion.c());
            Updater.b(rowUpdater, rowViewConfiguration, nodeCompanion.f());
            composer.k();
            rowMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
            composer.h(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.a;
            ComposableSingletons$FileListDrawerKt singletons = ComposableSingletons$FileListDrawerKt.INSTANCE;
            // Cancel button. dirtyFlags >> 12 & 0xe moves cancel's bits (0xe000) into the button's
            // first slot.
            androidx.compose.material3.ButtonKt.TextButton(cancelClick, null, false, null, null, null, null, null, null, singletons.getCancelButtonContent(), composer,
                    dirtyFlags >> 12 & 0xe | 0x30000000, 510);
            // This spacer has the same weight as the one after the title, so the title sits midway
            // between the two buttons.
            SpacerKt.Spacer(RowScope.a(rowScope, modifierCompanion, 1.0F, false, 2, null), composer, 0);
            // Title text from file_transfer_selected_file at 16 sp.
            String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.raltetix.remotecall.rtc.host.R.string.file_transfer_selected_file, composer, 0);
            long titleFontSize = androidx.compose.ui.unit.TextUnitKt.getSp(16);
            Color.a_2 colorCompanion = Color.b;
            TextKt.b(title, null, colorCompanion.a(), titleFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0,
                    131058);
            SpacerKt.Spacer(RowScope.a(rowScope, modifierCompanion, 1.0F, false, 2, null), composer, 0);
            // Transfer button. dirtyFlags >> 9 & 0xe moves transfer's bits (0x1c00) into slot 0.
            androidx.compose.material3.IconButtonKt.IconButton(transferClick, null, false, null, null, singletons.getHeaderIconButtonContent(), composer, dirtyFlags >> 9 & 0xe | 0x30000, 30);
            composer.F();
            composer.G();
            composer.F();
            composer.F();
            DividerKt.a(null, 0.0F, androidx.compose.ui.res.ColorResources_androidKt.colorResource(com.raltetix.remotecall.rtc.host.R.color.divider, composer, 0), composer, 0, 3);
            // The list gets weight 1.0 in the column. It fills the space between the divider and
            // the add button and scrolls, so the button stays on the sheet.
            androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(androidx.compose.foundation.layout.ColumnScope.a(columnScope, modifierCompanion, 1.0F, false, 2, null), null, null, false, null, null, null, false,
                    new LazyColumnContentLambda(list, fileClick), composer, 0, 254);
            // Full-width add button, 60 dp tall, on colorBlueMain. dirtyFlags >> 15 & 0xe moves
            // add's bits (0x70000) into slot 0.
            androidx.compose.material3.ButtonKt.Button(addClick, SizeKt.l(SizeKt.k(modifierCompanion, 0.0F, 1, null), androidx.compose.ui.unit.Dp.f(60)), false,
                    androidx.compose.foundation.shape.CornerSizeKt.b(androidx.compose.ui.unit.Dp.f(0)),
                    androidx.compose.material3.ButtonDefaults.a.a(androidx.compose.ui.res.ColorResources_androidKt.colorResource(com.raltetix.remotecall.rtc.host.R.color.colorBlueMain,
                    composer, 0), colorCompanion.h(), 0L, 0L, composer, 32816, 12), null, null, null, null, singletons.getBottomButtonContent(), composer,
                    dirtyFlags >> 15 & 0xe | 0x30000030, 484);
            composer.F();
            composer.G();
            composer.F();
            composer.F();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
