package app.filestatus;

import android.content.Context;
import android.text.format.Formatter;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.CompositionLocalsKt;

import com.raltetix.remotecall.rtc.host.R;

import scene.common.RcDialog;

import ftp.FtpBlock;
import ftp.FtpFile;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.StringCompanionObject;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.MutableState;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.ui.graphics.Color;

/**
 * Composables for the file-transfer status list. Each batch gets a header, and each of its files
 * gets a row with a divider below it.
 */
public final class FileStatusListKt {
    /**
     * In defaults, bit 1 marks modifier as not given, bit 2 batches, bit 4 onFileSelected and bit
     * 8 onBatchSelected. In changed, each parameter has a three-bit slot: modifier 0xe, batches
     * 0x70, onFileSelected 0x380, onBatchSelected 0x1c00. Bit 0 is set by the restart call.
     */
    public static final void FileStatusList(androidx.compose.ui.Modifier modifier, List<FtpBlock> batches,
            Function1<? super FtpFile, Unit> onFileSelected, Function1<? super FtpBlock, Unit> onBatchSelected, androidx.compose.runtime.Composer composer,
            int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.Composer group = composer.x(-39308230);
        int modifierDefault = defaults & 1;
        androidx.compose.ui.Modifier modifier2;
        // A defaulted modifier gets 6 (3 << 1) in its slot. If the caller left the slot at zero,
        // it gets 4 or 2 from group.L.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 0xe) == 0) {
            modifier2 = modifier;
            dirty = (group.L(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
        }
        int batchesDefault = defaults & 2;
        // batches is never passed to group.L or group.o. Only a defaulted list marks its slot,
        // with 0x10.
        if (batchesDefault != 0) {
            dirty |= 0x10;
        }
        int fileSelectedDefault = defaults & 4;
        Function1 onFileSelected2;
        if (fileSelectedDefault != 0) {
            // 0x180 is 3 << 7, and 256 or 128 is 2 or 1 << 7, all in the onFileSelected slot.
            dirty |= 0x180;
            onFileSelected2 = onFileSelected;
        } else if ((changed & 0x380) == 0) {
            onFileSelected2 = onFileSelected;
            dirty |= group.o(onFileSelected) ? 256 : 128;
        } else {
            onFileSelected2 = onFileSelected;
        }
        int batchSelectedDefault = defaults & 8;
        Function1 onBatchSelected2;
        if (batchSelectedDefault != 0) {
            // 0xc00 is 3 << 10, and 2048 or 1024 is 2 or 1 << 10, all in the onBatchSelected slot.
            dirty |= 0xc00;
            onBatchSelected2 = onBatchSelected;
        } else if ((changed & 0x1c00) == 0) {
            onBatchSelected2 = onBatchSelected;
            dirty |= group.o(onBatchSelected) ? 2048 : 1024;
        } else {
            onBatchSelected2 = onBatchSelected;
        }
        List batches2;
        // This path runs only when batches was defaulted and group.B() holds. Under mask 0x16db,
        // bit 0 must be clear and every slot must have its low bit set and its top bit clear. 1170
        // is 0x492 = 0x2 + 0x10 + 0x80 + 0x400.
        if (batchesDefault == 2 && (dirty & 0x16db) == 1170 && group.B()) {
            group.g();
            batches2 = batches;
        } else {
            group.w();
            // On a restart call, bit 0 of changed is set. If group.t() is then false, the defaults
            // are not applied again and the already resolved values passed by RestartList are
            // kept.
            if ((changed & 1) != 0 && !group.t()) {
                group.g();
                if (batchesDefault != 0) {
                    // Clearing 0x70 drops the batches slot, so the defaulted list never counts as
                    // a known value.
                    dirty &= ~0x70;
                }
                batches2 = batches;
            } else {
                // Fill the defaults: modifier androidx.compose.ui.Modifier.s, batches from CollectionsKt.emptyList(), and the no-op
                // callbacks.
                if (modifierDefault != 0) {
                    modifier2 = androidx.compose.ui.Modifier.s;
                }
                if (batchesDefault != 0) {
                    batches2 = CollectionsKt.emptyList();
                    dirty &= ~0x70;
                } else {
                    batches2 = batches;
                }
                if (fileSelectedDefault != 0) {
                    onFileSelected2 = NoOpFileAction.INSTANCE;
                }
                if (batchSelectedDefault != 0) {
                    onBatchSelected2 = NoOpBatchAction.INSTANCE;
                }
            }
            group.I();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-39308230, dirty, -1,
                        "com.example.app.rtc.host.scene.file.FileStatusList (FileStatusList.kt:49)");
            }
            // These are effectively final copies of variables reassigned above, which the local
            // class needs in order to capture them.
            List<FtpBlock> batchList = batches2;
            Function1<FtpBlock, Unit> batchAction = onBatchSelected2;
            int listDirty = dirty;
            Function1<FtpFile, Unit> fileAction = onFileSelected2;
            // One header item per batch, followed by one row per file of the batch.
            final class LazyColumnContent extends kotlin.jvm.internal.Lambda implements Function1 {
                LazyColumnContent() {
                    super(1);
                }

                /**
                 * Files get null keys from FileKeyNull, and each item receives listDirty so it can
                 * forward the callback slots.
                 */
                public final void buildItems(LazyListScope lazyListScope) {
                    for (FtpBlock batch : batchList) {
                        androidx.compose.foundation.lazy.LazyListScope.a(lazyListScope, null, null,
                                androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(299171710, true, new BatchHeaderContent(batch, batchAction, listDirty)), 3,
                                null);
                        List<FtpFile> files = batch.getFiles();
                        FileKeyNull keyFactory = FileKeyNull.INSTANCE;
                        lazyListScope.a(files.size(), null, new FileKeyMapper(keyFactory, files),
                                (Function4) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-632812321, true,
                                        new BatchFileItemContent(files, batch, fileAction, listDirty)));
                    }
                }

                @Override
                public Object invoke(Object o) {
                    buildItems((LazyListScope) o);
                    return Unit.a;
                }
            }
            // Only the modifier slot of dirty (0xe) is passed to the list.
            androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(modifier2, null, null, false, null, null, null, false, new LazyColumnContent(), group,
                    dirty & 0xe, 254);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // RestartList passes back the resolved values with changed | 1 and the original defaults.
        // The force argument is unused.
        ScopeUpdateScope scope = group.N();
        if (scope != null) {
            androidx.compose.ui.Modifier restartModifier = modifier2;
            List restartBatches = batches2;
            Function1 restartFileAction = onFileSelected2;
            Function1 restartBatchAction = onBatchSelected2;
            final class RestartList extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                RestartList() {
                    super(2);
                }

                public final void restart(androidx.compose.runtime.Composer nextComposer, int force) {
                    FileStatusListKt.FileStatusList(restartModifier, restartBatches, restartFileAction,
                            restartBatchAction, nextComposer, changed | 1, defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    restart((androidx.compose.runtime.Composer) o, ((Number) o1).intValue());
                    return Unit.a;
                }
            }
            scope.a(new RestartList());
        }
    }

    /**
     * This is one file row: a status icon, the name, the size, and a coloured dot with a message.
     * Defaults bit 2 sets isSendRequest to false, and bit 4 gives a no-op callback. changed is
     * never tested here, so the body always runs.
     */
    public static final void FileStatusRow(FtpFile file, boolean isSendRequest,
            Function1<? super FtpFile, Unit> onFileSelected, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.runtime.Composer group = composer.x(284554456);
        Integer zeroChanged = 0;
        if ((defaults & 2) != 0) {
            isSendRequest = false;
        }
        Function1 onFileSelected2;
        if ((defaults & 4) != 0) {
            onFileSelected2 = NoOpFileSelect.INSTANCE;
        } else {
            onFileSelected2 = onFileSelected;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(284554456, changed, -1,
                    "com.example.app.rtc.host.scene.file.FileStatusRow (FileStatusList.kt:140)");
        }
        androidx.compose.ui.Modifier.a_2 companion = androidx.compose.ui.Modifier.s;
        Function1 clickAction = onFileSelected2;
        final class RowClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            RowClick() {
                super(0);
            }

            public final void onClick() {
                clickAction.invoke(file);
            }

            @Override
            public Object invoke() {
                onClick();
                return Unit.a;
            }
        }
        // The click passes this row's own file to the callback.
        androidx.compose.ui.Modifier clickable = ClickableKt.e(SizeKt.k(companion, 0.0F, 1, null), true, null, null, new RowClick(), 6, null);
        float padding = 8;
        androidx.compose.ui.Modifier rowModifier = PaddingKt.k(clickable, 0.0F, androidx.compose.ui.unit.Dp.f(padding), 1, null);
        group.h(693286680);
        androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.a;
        androidx.compose.foundation.layout.Arrangement.d_3 horizontal = arrangement.e();
        androidx.compose.ui.Alignment.a_2 alignment = androidx.compose.ui.Alignment.a;
        androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontal, alignment.f(), group, 0);
        group.h(-1323940314);
        androidx.compose.ui.unit.Density density = group.J(CompositionLocalsKt.getLocalDensity());
        androidx.compose.ui.unit.LayoutDirection layoutDirection = group.J(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = group.J(CompositionLocalsKt.getLocalViewConfiguration());
        androidx.compose.ui.node.ComposeUiNode.a_2 nodeFactory = androidx.compose.ui.node.ComposeUiNode.o;
        kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> constructor = nodeFactory.a();
        kotlin.jvm.functions.Function3<SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, Unit> rowContent = androidx.compose.ui.layout.LayoutKt.materializerOf(rowModifier);
        // Every nested layout below repeats this same check-then-open sequence.
        if (!(group.K() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        group.A();
        if (group.r()) {
            group.c(constructor);
        } else {
            group.u();
        }
        group.H();
        androidx.compose.runtime.Composer rowUpdater = Updater.a(group);
        Updater.b(rowUpdater, rowPolicy, nodeFactory.d());
        Updater.b(rowUpdater, density, nodeFactory.b());
        Updater.b(rowUpdater, layoutDirection, nodeFactory.c());
        Updater.b(rowUpdater, viewConfiguration, nodeFactory.f());
        group.k();
        rowContent.invoke(SkippableUpdater.a(SkippableUpdater.b(group)), group, zeroChanged);
        group.h(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.a;
        // Standby and Transferring draw a 52 dp indicator fed by calculateProgress. Complete loads
        // file.getUri() and passes the icon for the name twice. Fail draws the icon for the name
        // only. Any other status draws nothing.
        switch (file.getStatus()) {
            case Standby:
            case Transferring:
                {
                    group.h(1376378949);
                    androidx.compose.ui.Modifier iconModifier = SizeKt.o(companion, androidx.compose.ui.unit.Dp.f(52));
                    ProgressIndicatorKt.CircularProgressIndicator(calculateProgress(file), iconModifier, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.colorBlueMain, group, 0), 0.0F,
                            androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.light_blue, group, 0), 0, group, 48, 40);
                    group.F();
                    Unit unit = Unit.a;
                    break;
                }
            case Complete:
                {
                    group.h(1376379312);
                    androidx.compose.ui.Modifier iconModifier = SizeKt.o(companion, androidx.compose.ui.unit.Dp.f(52));
                    coil.request.ImageRequest request = new coil.request.ImageRequest.a_2(group.J(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext()))
                            .b(file.getUri()).a();
                    FileThumbnailMapper mapper = FileThumbnailMapper.INSTANCE;
                    androidx.compose.ui.graphics.painter.Painter firstIcon = androidx.compose.ui.res.PainterResources_androidKt.painterResource(mapper.getIconRes(file.getName()), group, 0);
                    androidx.compose.ui.graphics.painter.Painter secondIcon = androidx.compose.ui.res.PainterResources_androidKt.painterResource(mapper.getIconRes(file.getName()), group, 0);
                    coil.compose.SingletonAsyncImageKt.AsyncImage(request, androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.desc_thumbnail_image, group, 0), iconModifier,
                            secondIcon, firstIcon, null, null, null, null, null, null, 0.0F, null, 0, group, 37256, 0,
                            16352);
                    group.F();
                    Unit unit = Unit.a;
                    break;
                }
            case Fail:
                {
                    group.h(1376379903);
                    androidx.compose.ui.Modifier iconModifier = SizeKt.o(companion, androidx.compose.ui.unit.Dp.f(52));
                    ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(FileThumbnailMapper.INSTANCE.getIconRes(file.getName()), group, 0),
                            androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.desc_file_icon, group, 0), iconModifier, null, null, 0.0F, null,
                            group, 392, 120);
                    group.F();
                    Unit unit = Unit.a;
                    break;
                }
            default:
                {
                    group.h(1376380204);
                    group.F();
                    Unit unit = Unit.a;
                    break;
                }
        }
        long statusColor;
        // Standby and Fail get their own colours, and Transferring and Complete share Color.b.a().
        // The dot and the message both use this colour.
        switch (file.getStatus()) {
            case Standby:
                statusColor = Color.b.d();
                break;
            case Fail:
                statusColor = Color.b.e();
                break;
            default:
                statusColor = Color.b.a();
                break;
        }
        int messageRes;
        Number messageResId;
        // Transferring has no message. For Complete and Fail, isSendRequest picks the wording. A
        // status outside these four throws kotlin.NoWhenBranchMatchedException here, even though the icon switch above draws
        // nothing for it.
        switch (file.getStatus()) {
            case Standby:
                messageRes = R.string.file_transfer_stanby;
                messageResId = messageRes;
                break;
            case Transferring:
                messageResId = null;
                break;
            case Complete:
                messageRes = isSendRequest ? R.string.file_send_complete : R.string.file_transfer_open;
                messageResId = messageRes;
                break;
            case Fail:
                messageRes = isSendRequest ? R.string.file_send_fail : R.string.file_transfer_fail;
                messageResId = messageRes;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        group.h(1376380785);
        String message;
        if (messageResId == null) {
            message = null;
        } else {
            message = androidx.compose.ui.res.StringResources_androidKt.stringResource(messageResId.intValue(), group, 0);
        }
        group.F();
        // An empty message hides the dot and message further down, so a Transferring row shows
        // only the name and size.
        if (message == null) {
            message = "";
        }
        String sizeText;
        // While transferring, the row shows progress against the total, as in "progress / total",
        // with both values formatted by Formatter. Every other status shows the total alone.
        if (file.getStatus() == FtpFile.FtpFileStatus.Transferring) {
            group.h(1376380894);
            sizeText = Formatter.formatFileSize(group.J(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext()),
                    file.getProgressBytes()) + " / "
                    + Formatter.formatFileSize(group.J(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext()), file.getSize());
        } else {
            group.h(1376381058);
            sizeText = Formatter.formatFileSize(group.J(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext()), file.getSize());
        }
        group.F();
        androidx.compose.ui.Modifier columnModifier = PaddingKt.k(SizeKt.k(companion, 0.0F, 1, null), androidx.compose.ui.unit.Dp.f(padding), 0.0F, 2, null);
        group.h(-483455358);
        androidx.compose.ui.layout.MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.f(), alignment.e(), group, 0);
        group.h(-1323940314);
        androidx.compose.ui.unit.Density columnDensity = group.J(CompositionLocalsKt.getLocalDensity());
        androidx.compose.ui.unit.LayoutDirection columnLayoutDirection = group.J(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration columnViewConfiguration = group.J(CompositionLocalsKt.getLocalViewConfiguration());
        kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> columnConstructor = nodeFactory.a();
        kotlin.jvm.functions.Function3<SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, Unit> columnContent = androidx.compose.ui.layout.LayoutKt.materializerOf(columnModifier);
        if (!(group.K() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        group.A();
        if (group.r()) {
            group.c(columnConstructor);
        } else {
            group.u();
        }
        group.H();
        androidx.compose.runtime.Composer columnUpdater = Updater.a(group);
        Updater.b(columnUpdater, columnPolicy, nodeFactory.d());
        Updater.b(columnUpdater, columnDensity, nodeFactory.b());
        Updater.b(columnUpdater, columnLayoutDirection, nodeFactory.c());
        Updater.b(columnUpdater, columnViewConfiguration, nodeFactory.f());
        group.k();
        columnContent.invoke(SkippableUpdater.a(SkippableUpdater.b(group)), group, zeroChanged);
        group.h(2058660585);
        androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.a;
        String name = file.getName();
        int ellipsis = androidx.compose.ui.text.style.TextOverflow.a.b();
        long nameTextSize = androidx.compose.ui.unit.TextUnitKt.getSp(12);
        long nameColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.colorText, group, 0);
        TextKt.b(name, null, nameColor, nameTextSize, null, null, null, 0L, null, null, 0L, ellipsis, false, 1, 0, null,
                null, group, 3072, 3120, 120818);
        // The 4 dp value is both the gap above the size line and the diameter of the status dot.
        float dotSize = 4;
        androidx.compose.ui.Modifier statusRowModifier = PaddingKt.m(companion, 0.0F, androidx.compose.ui.unit.Dp.f(dotSize), 0.0F, 0.0F, 13, null);
        androidx.compose.foundation.layout.Arrangement.e_2 statusArrangement = arrangement.d();
        androidx.compose.ui.Alignment.c_2 verticalAlignment = alignment.c();
        group.h(693286680);
        androidx.compose.ui.layout.MeasurePolicy statusRowPolicy = RowKt.rowMeasurePolicy(statusArrangement, verticalAlignment, group, 54);
        group.h(-1323940314);
        androidx.compose.ui.unit.Density statusDensity = group.J(CompositionLocalsKt.getLocalDensity());
        androidx.compose.ui.unit.LayoutDirection statusLayoutDirection = group.J(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration statusViewConfiguration = group.J(CompositionLocalsKt.getLocalViewConfiguration());
        kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> statusConstructor = nodeFactory.a();
        kotlin.jvm.functions.Function3<SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, Unit> statusContent = androidx.compose.ui.layout.LayoutKt.materializerOf(statusRowModifier);
        if (!(group.K() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        group.A();
        if (group.r()) {
            group.c(statusConstructor);
        } else {
            group.u();
        }
        group.H();
        androidx.compose.runtime.Composer statusUpdater = Updater.a(group);
        Updater.b(statusUpdater, statusRowPolicy, nodeFactory.d());
        Updater.b(statusUpdater, statusDensity, nodeFactory.b());
        Updater.b(statusUpdater, statusLayoutDirection, nodeFactory.c());
        Updater.b(statusUpdater, statusViewConfiguration, nodeFactory.f());
        group.k();
        statusContent.invoke(SkippableUpdater.a(SkippableUpdater.b(group)), group, zeroChanged);
        group.h(2058660585);
        long sizeTextSize = androidx.compose.ui.unit.TextUnitKt.getSp(12);
        long sizeColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.light_gray, group, 0);
        TextKt.b(sizeText, null, sizeColor, sizeTextSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, group, 3072, 0, 131058);
        group.h(-439612602);
        // Drawn only when a message exists, which is every status except Transferring.
        if (message.length() > 0) {
            androidx.compose.ui.Modifier dotModifier = SizeKt.o(PaddingKt.m(companion, androidx.compose.ui.unit.Dp.f(padding), 0.0F, 0.0F, 0.0F, 14, null),
                    androidx.compose.ui.unit.Dp.f(dotSize));
            IconKt.b(androidx.compose.material.icons.filled.CircleKt.a(androidx.compose.material.icons.Icons.a), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.desc_simple_dot, group, 0), dotModifier, statusColor, group,
                    384, 0);
            TextKt.b(message, PaddingKt.m(companion, androidx.compose.ui.unit.Dp.f(2), 0.0F, 0.0F, 0.0F, 14, null), statusColor, androidx.compose.ui.unit.TextUnitKt.getSp(12),
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, group, 3120, 0, 131056);
        }
        // This run of F and G calls mirrors, in reverse order, the openings of the status row, the
        // column and the outer row. Any change to the nesting must change this sequence in step.
        group.F();
        group.F();
        group.G();
        group.F();
        group.F();
        group.F();
        group.G();
        group.F();
        group.F();
        group.F();
        group.G();
        group.F();
        group.F();
        DividerKt.a(null, 0.0F, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.divider, group, 0), group, 0, 3);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // RestartRow calls the row again with the same file and the resolved values, using changed
        // | 1.
        ScopeUpdateScope scope = group.N();
        if (scope != null) {
            boolean restartSendRequest = isSendRequest;
            Function1 restartAction = onFileSelected2;
            final class RestartRow extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                RestartRow() {
                    super(2);
                }

                public final void restart(androidx.compose.runtime.Composer nextComposer, int force) {
                    FileStatusListKt.FileStatusRow(file, restartSendRequest, restartAction, nextComposer, changed | 1,
                            defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    restart((androidx.compose.runtime.Composer) o, ((Number) o1).intValue());
                    return Unit.a;
                }
            }
            scope.a(new RestartRow());
        }
    }

    /**
     * This is a batch header: direction, total size, a cancel button while transferring, and the
     * request time. Defaults bit 2 gives a no-op callback. A cancel goes to onBatchSelected only
     * after the dialog is confirmed.
     */
    private static final void FtpStatusHeader(FtpBlock block, Function1<? super FtpBlock, Unit> onBatchSelected,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.runtime.Composer group = composer.x(-2045903864);
        Function1 onBatchSelected2;
        if ((defaults & 2) != 0) {
            onBatchSelected2 = NoOpBatchSelect.INSTANCE;
        } else {
            onBatchSelected2 = onBatchSelected;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2045903864, changed, -1,
                    "com.example.app.rtc.host.scene.file.FtpStatusHeader (FileStatusList.kt:78)");
        }
        // The dialog visibility is stored once, starting false, when the stored slot still holds
        // composerCompanion.a(). Later passes reuse the same state.
        group.h(-492369756);
        Object remembered = group.i();
        androidx.compose.runtime.Composer.a_2 composerCompanion = androidx.compose.runtime.Composer.a;
        if (remembered == composerCompanion.a()) {
            remembered = SnapshotStateKt.e(Boolean.FALSE, null, 2, null);
            group.z(remembered);
        }
        group.F();
        MutableState cancelDialogVisible = (MutableState) remembered;
        group.h(1426039883);
        if (isCancelDialogVisible(cancelDialogVisible)) {
            String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.file_transfer_confirm_cacel, group, 0);
            String content = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.file_transfer_confirm_cancel_content, group, 0);
            // The dismiss lambda is stored and rebuilt only when group.L reports
            // cancelDialogVisible or the slot is empty.
            group.h(1157296644);
            boolean stateChanged = group.L(cancelDialogVisible);
            Object dismissAction = group.i();
            if (stateChanged || dismissAction == composerCompanion.a()) {
                final class DismissDialog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    DismissDialog() {
                        super(0);
                    }

                    public final void dismiss() {
                        FileStatusListKt.setCancelDialogVisible(cancelDialogVisible, false);
                    }

                    @Override
                    public Object invoke() {
                        dismiss();
                        return Unit.a;
                    }
                }
                dismissAction = new DismissDialog();
                group.z(dismissAction);
            }
            group.F();
            kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) dismissAction;
            Function1 cancelAction = onBatchSelected2;
            final class ConfirmCancel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                ConfirmCancel() {
                    super(0);
                }

                /**
                 * The block is reported before the dialog is hidden. If the callback throws, the
                 * dialog stays open.
                 */
                public final void confirm() {
                    cancelAction.invoke(block);
                    FileStatusListKt.setCancelDialogVisible(cancelDialogVisible, false);
                }

                @Override
                public Object invoke() {
                    confirm();
                    return Unit.a;
                }
            }
            RcDialog.show(null, title, content, null, null, onDismiss, new ConfirmCancel(), group, 0, 25);
        }
        group.F();
        androidx.compose.ui.Modifier.a_2 companion = androidx.compose.ui.Modifier.s;
        androidx.compose.ui.Modifier rowModifier = SizeKt.k(companion, 0.0F, 1, null);
        androidx.compose.foundation.layout.Arrangement.d_3 horizontal = androidx.compose.foundation.layout.Arrangement.a.e();
        androidx.compose.ui.Alignment.c_2 vertical = androidx.compose.ui.Alignment.a.c();
        group.h(693286680);
        androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontal, vertical, group, 54);
        group.h(-1323940314);
        androidx.compose.ui.unit.Density density = group.J(CompositionLocalsKt.getLocalDensity());
        androidx.compose.ui.unit.LayoutDirection layoutDirection = group.J(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = group.J(CompositionLocalsKt.getLocalViewConfiguration());
        androidx.compose.ui.node.ComposeUiNode.a_2 nodeFactory = androidx.compose.ui.node.ComposeUiNode.o;
        kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> constructor = nodeFactory.a();
        kotlin.jvm.functions.Function3<SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, Unit> rowContent = androidx.compose.ui.layout.LayoutKt.materializerOf(rowModifier);
        if (!(group.K() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        group.A();
        if (group.r()) {
            group.c(constructor);
        } else {
            group.u();
        }
        group.H();
        androidx.compose.runtime.Composer rowUpdater = Updater.a(group);
        Updater.b(rowUpdater, rowPolicy, nodeFactory.d());
        Updater.b(rowUpdater, density, nodeFactory.b());
        Updater.b(rowUpdater, layoutDirection, nodeFactory.c());
        Updater.b(rowUpdater, viewConfiguration, nodeFactory.f());
        group.k();
        rowContent.invoke(SkippableUpdater.a(SkippableUpdater.b(group)), group, 0);
        group.h(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.a;
        String direction = androidx.compose.ui.res.StringResources_androidKt.stringResource(block.isSendRequest() ? R.string.file_transfer_send
                : R.string.file_transfer_download, group, 0);
        long directionTextSize = androidx.compose.ui.unit.TextUnitKt.getSp(12);
        androidx.compose.ui.text.font.FontWeight bold = androidx.compose.ui.text.font.FontWeight.b.a();
        long directionColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.colorText, group, 0);
        Function1 restartAction = onBatchSelected2;
        TextKt.b(direction, null, directionColor, directionTextSize, null, bold, null, 0L, null, null, 0L, 0, false, 0,
                0, null, null, group, 199680, 0, 131026);
        androidx.compose.ui.Modifier totalSizeModifier = PaddingKt.m(companion, androidx.compose.ui.unit.Dp.f(10), 0.0F, 0.0F, 0.0F, 14, null);
        Context context = group.J(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
        // The total is the sum of the file sizes, so an empty batch shows a formatted 0.
        Iterator<FtpFile> iterator = block.getFiles().iterator();
        long totalSize = 0L;
        while (iterator.hasNext()) {
            totalSize += iterator.next().getSize();
        }
        String totalSizeText = Formatter.formatFileSize(context, totalSize);
        long totalSizeTextSize = androidx.compose.ui.unit.TextUnitKt.getSp(11);
        long totalSizeColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.light_gray, group, 0);
        TextKt.b(totalSizeText, totalSizeModifier, totalSizeColor, totalSizeTextSize, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, group, 3120, 0, 131056);
        // A filler with weight 1.0 sits between the total size and the cancel button.
        SpacerKt.Spacer(RowScope.a(rowScope, androidx.compose.ui.Modifier.s, 1.0F, false, 2, null), group, 0);
        group.h(1426041080);
        // The cancel button exists only while block.isTransferring() is true. Its show action is
        // cached the same way as the dismiss action.
        if (block.isTransferring()) {
            group.h(1157296644);
            boolean stateChanged = group.L(cancelDialogVisible);
            Object showAction = group.i();
            if (stateChanged || showAction == androidx.compose.runtime.Composer.a.a()) {
                final class ShowCancelDialog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    ShowCancelDialog() {
                        super(0);
                    }

                    public final void show() {
                        FileStatusListKt.setCancelDialogVisible(cancelDialogVisible, true);
                    }

                    @Override
                    public Object invoke() {
                        show();
                        return Unit.a;
                    }
                }
                showAction = new ShowCancelDialog();
                group.z(showAction);
            }
            group.F();
            androidx.compose.material3.ButtonKt.TextButton((kotlin.jvm.functions.Function0) showAction, null, false, null, null, null, null, null, null,
                    FileStatusListLambdas.INSTANCE.cancelButtonContent(), group, 805306368, 510);
        }
        group.F();
        group.F();
        group.G();
        group.F();
        group.F();
        StringCompanionObject stringCompanion = StringCompanionObject.a;
        // The first argument is the date as yyyy.MM.dd, and the next two are the hour (HH,
        // 24-hour) and the minute (mm). file_transfer_time must consume them as the second and
        // third format arguments. All three come from the same requestTime in Locale.getDefault().
        String requestTimeText = String.format("%s / "
                + androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.file_transfer_time, group, 0),
                Arrays.copyOf(new Object[]{new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
                .format(new Date(block.getRequestTime())),
                new SimpleDateFormat("HH", Locale.getDefault()).format(new Date(block.getRequestTime())),
                new SimpleDateFormat("mm", Locale.getDefault()).format(new Date(block.getRequestTime()))}, 3));
        TextKt.b(requestTimeText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, group,
                0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = group.N();
        if (scope != null) {
            final class RestartHeader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                RestartHeader() {
                    super(2);
                }

                public final void restart(androidx.compose.runtime.Composer nextComposer, int force) {
                    // The restart goes through showFtpStatusHeader, so it gets the same changed |
                    // 1 and defaults handling as the first call.
                    FileStatusListKt.showFtpStatusHeader(block, restartAction, nextComposer, changed | 1, defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    restart((androidx.compose.runtime.Composer) o, ((Number) o1).intValue());
                    return Unit.a;
                }
            }
            scope.a(new RestartHeader());
        }
    }

    private static final boolean isCancelDialogVisible(MutableState<Boolean> state) {
        return state.getValue().booleanValue();
    }

    private static final void updateCancelDialogVisible(MutableState<Boolean> state, boolean visible) {
        state.setValue(visible);
    }

    /**
     * This public pass-through is how BatchHeaderContent, a separate class, reaches the private
     * FtpStatusHeader.
     */
    public static final void showFtpStatusHeader(FtpBlock block, Function1 onBatchSelected, androidx.compose.runtime.Composer composer, int changed,
            int defaults) {
        FtpStatusHeader(block, onBatchSelected, composer, changed, defaults);
    }

    public static final void setCancelDialogVisible(MutableState state, boolean visible) {
        updateCancelDialogVisible(state, visible);
    }

    // Fraction of the file transferred; an empty file reports 100.
    public static final float calculateProgress(FtpFile file) {
        // For example, 512 of 2048 bytes gives 25.0, which divided by 100 is 0.25. The result
        // stays within 0 to 1 while progress does not exceed size.
        return file.getSize() != 0L
                ? (float) ((double) file.getProgressBytes() / file.getSize() * 100) / 100.0F
                : 100.0F;
    }
}
