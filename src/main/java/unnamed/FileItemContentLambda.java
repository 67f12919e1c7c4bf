package unnamed;

import android.text.format.Formatter;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.CompositionLocalsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import androidx.compose.ui.unit.Density;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.SkippableUpdater;

import java.util.List;

import androidx.compose.ui.layout.MeasurePolicy;

import ftp.FtpFile;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import util.FileTypeIcons;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.ui.graphics.Color;

/**
 * One file row: a thumbnail, the name and size stacked, an icon button that reports this file, and
 * a divider underneath.
 */
public final class FileItemContentLambda
extends Lambda
implements Function4 {
    final List items;
    final Function1 onFileClick;

    public FileItemContentLambda(List list, Function1 onFileClick) {
        super(4);
        this.items = list;
        this.onFileClick = onFileClick;
    }

    @Override
    public Object r0(Object object, Object object2, Object object3, Object object4) {
        this.content((LazyItemScope) object, ((Number) object2).intValue(), (androidx.compose.runtime.Composer) object3, ((Number) object4).intValue());
        return Unit.a;
    }

    public final void content(LazyItemScope $this$items, int index, androidx.compose.runtime.Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$items, "$this$items");
        int dirty;
        // If slot 0's bits (0xe) are clear, the scope's change state is not yet known. The
        // composer is asked, and 4 is stored if it changed, 2 if not.
        if ((changed & 0xe) == 0) {
            dirty = changed | (composer.L($this$items) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The same for the index in slot 1: 32 if it changed, 16 if not.
        if ((changed & 0x70) == 0) {
            dirty |= composer.l(index) ? 32 : 16;
        }
        // 0x2db masks the low bit and the three slots. 146 is 2 + 16 + 128, meaning scope and
        // index are unchanged; only then may the row be skipped.
        if ((dirty & 0x2db) == 146 && composer.B()) {
            composer.g();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)");
            }
            // index must be below items.size(), the same list the item count came from.
            FtpFile ftpFile = (FtpFile) this.items.get(index);
            Modifier.a_2 modifierCompanion = Modifier.s;
            // One inset is shared by the row's sides and the divider, so the divider lines up with
            // the row content.
            float horizontalPadding = 20;
            Modifier rowModifier = PaddingKt.m(modifierCompanion, androidx.compose.ui.unit.Dp.f(horizontalPadding), androidx.compose.ui.unit.Dp.f(9), androidx.compose.ui.unit.Dp.f(horizontalPadding), 0.0F, 8, null);
            composer.h(693286680);
            Arrangement arrangement = Arrangement.a;
            Arrangement.d_3 horizontalArrangement = arrangement.e();
            androidx.compose.ui.Alignment.a_2 alignment = androidx.compose.ui.Alignment.a;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, alignment.f(), composer, 0);
            composer.h(-1323940314);
            Density rowDensity = composer.J(CompositionLocalsKt.getLocalDensity());
            androidx.compose.ui.unit.LayoutDirection rowLayoutDirection = composer.J(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration rowViewConfiguration = composer.J(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.a_2 nodeCompanion = ComposeUiNode.o;
            kotlin.jvm.functions.Function0<ComposeUiNode> rowFactory = nodeCompanion.a();
            kotlin.jvm.functions.Function3<SkippableUpdater<ComposeUiNode>, androidx.compose.runtime.Composer, Integer, Unit> rowMaterializer = androidx.compose.ui.layout.LayoutKt.materializerOf(rowModifier);
            if (!(composer.K() instanceof androidx.compose.runtime.Applier)) {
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
            Modifier thumbnailModifier = SizeKt.o(modifierCompanion, androidx.compose.ui.unit.Dp.f(52));
            coil.request.ImageRequest imageRequest = new coil.request.ImageRequest.a_2(composer.J(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext())).b(ftpFile.getUri()).a();
            FileTypeIcons fileTypeIcons = FileTypeIcons.INSTANCE;
            // The error and placeholder painters both use the icon chosen from the file name. A
            // thumbnail that fails or hasn't loaded yet shows the same type icon.
            androidx.compose.ui.graphics.painter.Painter errorPainter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(fileTypeIcons.iconFor(ftpFile.getName()), composer, 0);
            androidx.compose.ui.graphics.painter.Painter placeholderPainter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(fileTypeIcons.iconFor(ftpFile.getName()), composer, 0);
            coil.compose.SingletonAsyncImageKt.AsyncImage(imageRequest, androidx.compose.ui.res.StringResources_androidKt.stringResource(com.raltetix.remotecall.rtc.host.R.string.desc_thumbnail_image, composer, 0), thumbnailModifier, placeholderPainter, errorPainter,
                    null, null, null, null, null, null, 0.0F, null, 0, composer, 37256, 0, 16352);
            // Weight 1.0 gives the text column all the width between the thumbnail and the icon
            // button, with an 8 dp start gap.
            Modifier infoModifier = PaddingKt.m(RowScope.a(rowScope, modifierCompanion, 1.0F, false, 2, null), androidx.compose.ui.unit.Dp.f(8), 0.0F, 0.0F, 0.0F, 14, null);
            composer.h(-483455358);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.f(), alignment.e(), composer, 0);
            composer.h(-1323940314);
            Density columnDensity = composer.J(CompositionLocalsKt.getLocalDensity());
            androidx.compose.ui.unit.LayoutDirection columnLayoutDirection = composer.J(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration columnViewConfiguration = composer.J(CompositionLocalsKt.getLocalViewConfiguration());
            kotlin.jvm.functions.Function0<ComposeUiNode> columnFactory = nodeCompanion.a();
            kotlin.jvm.functions.Function3<SkippableUpdater<ComposeUiNode>, androidx.compose.runtime.Composer, Integer, Unit> columnMaterializer = androidx.compose.ui.layout.LayoutKt.materializerOf(infoModifier);
            if (!(composer.K() instanceof androidx.compose.runtime.Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.A();
            if (composer.r()) {
                composer.c(columnFactory);
            } else {
                composer.u();
            }
            composer.H();
            androidx.compose.runtime.Composer columnUpdater = Updater.a(composer);
            Updater.b(columnUpdater, columnPolicy, nodeCompanion.d());
            Updater.b(columnUpdater, columnDensity, nodeCompanion.b());
            Updater.b(columnUpdater, columnLayoutDirection, nodeCompanion.c());
            Updater.b(columnUpdater, columnViewConfiguration, nodeCompanion.f());
            composer.k();
            columnMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
            composer.h(2058660585);
            androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.a;
            String fileName = ftpFile.getName();
            long nameFontSize = androidx.compose.ui.unit.TextUnitKt.getSp(12);
            int nameOverflow = androidx.compose.ui.text.style.TextOverflow.a.b();
            Color.a_2 colorCompanion = Color.b;
            // The name is limited to one line, so long names are cut by the overflow setting
            // instead of wrapping.
            TextKt.b(fileName, null, colorCompanion.c(), nameFontSize, null, null, null, 0L, null, null, 0L, nameOverflow, false, 1, 0, null, null, composer, 3456,
                    3120, 120818);
            Modifier sizeModifier = PaddingKt.m(modifierCompanion, 0.0F, androidx.compose.ui.unit.Dp.f(4), 0.0F, 0.0F, 13, null);
            // Android's Formatter formats the size for the current context; 1536 bytes shows as
            // roughly 1.5 kB.
            String sizeText = Formatter.formatFileSize(composer.J(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext()), ftpFile.getSize());
            long sizeFontSize = androidx.compose.ui.unit.TextUnitKt.getSp(12);
            long sizeColor = colorCompanion.d();
            Intrinsics.checkNotNullExpressionValue(sizeText, "formatFileSize(LocalContext.current, file.size)");
            TextKt.b(sizeText, sizeModifier, sizeColor, sizeFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0,
                    131056);
            composer.F();
            composer.G();
            composer.F();
            composer.F();
            // A new click lambda is made on each pass for this row's file, so the callback gets
            // the file shown rather than an index.
            androidx.compose.material3.IconButtonKt.IconButton(new FileItemClickLambda(this.onFileClick, ftpFile), null, false, null, null, ComposableSingletons$FileListDrawerKt.INSTANCE.getItemIconButtonContent(), composer,
                    196608, 30);
            composer.F();
            composer.G();
            composer.F();
            composer.F();
            DividerKt.a(PaddingKt.m(PaddingKt.k(modifierCompanion, androidx.compose.ui.unit.Dp.f(horizontalPadding), 0.0F, 2, null), 0.0F, androidx.compose.ui.unit.Dp.f(8), 0.0F, 0.0F, 13, null), 0.0F, 0L, composer,
                    6, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
