package app.filestatus;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.raltetix.remotecall.rtc.host.R;
import com.raltetix.remotecall.rtc.host.view_model.FileTransferViewModel;

import scene.common.RcDialog;

import ftp.FtpBlock;
import ftp.FtpFile;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.MutableState;

import java.util.List;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.LayoutKt;

import androidx.compose.foundation.ImageKt;

import kotlin.Unit;

import unnamed.FileListDrawerKt;

import app.adapters.FileOpener;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.graphics.Color;

/**
 * Compose entry points for the file transfer screen, plus public accessors for its local state
 * that the action classes in this package use.
 */
public final class FileTransferScreenKt {
    /**
     * Wires FileTransferViewModel to FileTransferScreen. Bit 1 of $default means model was not
     * supplied, and bit 2 means onBack was not supplied.
     */
    public static final void FileTransferRoute(FileTransferViewModel model, kotlin.jvm.functions.Function0<Unit> onBack, Composer $composer, final int $changed, final int $default) {
        Composer $composer3 = $composer.x(-1320860887);
        int $changed2;
        if (($default & 1) != 0) {
            $changed2 = $changed | 2;
        } else {
            $changed2 = $changed;
        }
        // Three bits per parameter in $changed2: model uses 0xe and onBack uses 0x70. When onBack
        // is defaulted, its slot gets 0b011 (48).
        if (($default & 2) != 0) {
            $changed2 |= 48;
        } else if (($changed & 112) == 0) {
            $changed2 |= $composer3.o(onBack) ? 32 : 16;
        }
        // 91 keeps bit 0 and bits 1, 3, 4 and 6, and 18 is bits 1 and 4. The skip path needs both
        // slots at 0b001, with model defaulted.
        if (($default & 1) == 1 && ($changed2 & 91) == 18 && $composer3.B()) {
            $composer3.g();
        } else {
            $composer3.w();
            if (($changed & 1) != 0 && !$composer3.t()) {
                $composer3.g();
                if (($default & 1) != 0) {
                    // -15 is ~14, which clears the model slot (bits 1 to 3) once model is no
                    // longer the caller's value.
                    $changed2 &= -15;
                }
            } else {
                if (($default & 1) != 0) {
                    $composer3.h(-550968255);
                    // With no ViewModelStoreOwner in scope, the default model cannot be created,
                    // so this throws IllegalStateException.
                    ViewModelStoreOwner owner$iv$iv = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.a_5.a($composer3, 8);
                    if (owner$iv$iv == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                    }
                    ViewModelProvider.Factory factory$iv$iv = androidx.hilt.navigation.compose.HiltViewModelKt.createHiltViewModelFactory(owner$iv$iv, $composer3, 8);
                    $composer3.h(564614654);
                    // The defaulted model is requested by class through the owner's factory, so
                    // each owner always gets a FileTransferViewModel.
                    ViewModel viewModel$iv = androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(FileTransferViewModel.class, owner$iv$iv, null, factory$iv$iv, $composer3, 4168, 0);
                    $composer3.F();
                    $composer3.F();
                    model = (FileTransferViewModel) viewModel$iv;
                    $changed2 &= -15;
                }
                if (($default & 2) != 0) {
                    // When no back handler is given, back presses do nothing.
                    onBack = NoOpAction.INSTANCE;
                }
            }
            $composer3.I();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1320860887, $changed2, -1, "com.example.remotecall.rtc.host.scene.file.FileTransferRoute (FileTransferScreen.kt:63)");
            }
            final Context context = $composer3.J(AndroidCompositionLocals_androidKt.getLocalContext());
            final FileTransferViewModel model2 = model;
            // Maps picked Uris to FtpFile entries through the view model, using the current
            // Context's ContentResolver.
            final class ResolveFilesLambda extends Lambda<List<? extends FtpFile>> implements kotlin.jvm.functions.Function1<List<? extends Uri>, List<? extends FtpFile>> {
                ResolveFilesLambda() {
                    super(1);
                }

                @Override
                public final List<FtpFile> invoke(List<? extends Uri> it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    FileTransferViewModel fileTransferViewModel = model2;
                    ContentResolver contentResolver = context.getContentResolver();
                    Intrinsics.checkNotNullExpressionValue(contentResolver, "context.contentResolver");
                    return fileTransferViewModel.resolveFiles(contentResolver, it);
                }
            }
            final class SendFilesLambda extends Lambda implements kotlin.jvm.functions.Function1 {
                SendFilesLambda() {
                    super(1);
                }

                public final void send(List<FtpFile> files) {
                    Intrinsics.checkNotNullParameter(files, "files");
                    model2.sendFiles(files);
                }

                @Override
                public Object invoke(Object obj) {
                    send((List) obj);
                    return Unit.a;
                }
            }
            final class OpenFileLambda extends Lambda implements kotlin.jvm.functions.Function1 {
                OpenFileLambda() {
                    super(1);
                }

                public final void open(FtpFile file) {
                    Intrinsics.checkNotNullParameter(file, "file");
                    // Only files whose status is Complete are opened. Taps on files in any other
                    // state are ignored.
                    if (file.getStatus() == FtpFile.FtpFileStatus.Complete) {
                        FileOpener.openFile$default(FileOpener.INSTANCE, context, null, file.getUri(), file.getName(), 2, null);
                    }
                }

                @Override
                public Object invoke(Object obj) {
                    open((FtpFile) obj);
                    return Unit.a;
                }
            }
            final class CancelBlockLambda extends Lambda implements kotlin.jvm.functions.Function1 {
                CancelBlockLambda() {
                    super(1);
                }

                /**
                 * The block argument is not used. This cancels whatever transfer the model
                 * currently has running, not the tapped block.
                 */
                public final void cancel(FtpBlock block) {
                    Intrinsics.checkNotNullParameter(block, "<anonymous parameter 0>");
                    model2.cancelCurrentTransfer();
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(context, R.string.file_transfer_canceled, 1).show();
                }

                @Override
                public Object invoke(Object obj) {
                    cancel((FtpBlock) obj);
                    return Unit.a;
                }
            }
            final class CancelRequestLambda extends Lambda implements kotlin.jvm.functions.Function0 {
                CancelRequestLambda() {
                    super(0);
                }

                public final void cancelRequest() {
                    FileTransferViewModel.cancelFtpRequest$default(model2, null, 1, null);
                }

                @Override
                public Object invoke() {
                    cancelRequest();
                    return Unit.a;
                }
            }
            kotlin.jvm.functions.Function1 onUrisToFiles = new ResolveFilesLambda();
            kotlin.jvm.functions.Function1 onSend = new SendFilesLambda();
            kotlin.jvm.functions.Function1 onFileClick = new OpenFileLambda();
            kotlin.jvm.functions.Function1 onCancel = new CancelBlockLambda();
            kotlin.jvm.functions.Function0 onCancelRequest = new CancelRequestLambda();
            // 0x70 << 15 = 0x380000, which moves onBack's change bits into the seventh-parameter
            // slot of FileTransferScreen.
            FileTransferScreen(readBlocks(androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(model.getFileList(), null, null, null, $composer3, 8, 7)), onUrisToFiles, onSend, onFileClick, onCancel, onCancelRequest, onBack, $composer3, (($changed2 << 15) & 3670016) | 8, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Re-runs with the values this call resolved, the same $default and bit 0 of $changed set.
        ScopeUpdateScope end = $composer3.N();
        if (end != null) {
            final FileTransferViewModel restartModel = model;
            final kotlin.jvm.functions.Function0 restartOnBack = onBack;
            final class RestartRoute extends Lambda implements kotlin.jvm.functions.Function2 {
                RestartRoute() {
                    super(2);
                }

                public final void restart(Composer $composer4, int $force) {
                    FileTransferScreenKt.FileTransferRoute(restartModel, restartOnBack, $composer4, $changed | 1, $default);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    restart((Composer) obj, ((Number) obj2).intValue());
                    return Unit.a;
                }
            }
            end.a(new RestartRoute());
        }
    }

    /**
     * Current value of the state collected from the model's file list. Each read happens at the
     * moment of this call.
     */
    private static final List<FtpBlock> readBlocks(State<? extends List<FtpBlock>> $this$watch_u24lambda_u241_u24lambda_u240_u24untracked) {
        return $this$watch_u24lambda_u241_u24lambda_u240_u24untracked.getValue();
    }

    /**
     * The transfer screen. It shows an empty prompt or the block list, a pick button, a delete-all
     * confirmation and a drawer for the picked files. Every parameter has a default, controlled by
     * one $default bit each, from 1 for blocks to 0x40 for onBack.
     */
    public static final void FileTransferScreen(List<FtpBlock> blocks, kotlin.jvm.functions.Function1<? super List<? extends Uri>, ? extends List<FtpFile>> onUrisToFiles,
            kotlin.jvm.functions.Function1<? super List<FtpFile>, Unit> onSend, kotlin.jvm.functions.Function1<? super FtpFile, Unit> onFileClick, kotlin.jvm.functions.Function1<? super FtpBlock, Unit> onCancel,
            kotlin.jvm.functions.Function0<Unit> onCancelRequest, kotlin.jvm.functions.Function0<Unit> onBack, Composer $composer, final int $changed, final int $default) {
        // $dirty gives each parameter three bits: blocks 0xe, onUrisToFiles 0x70, onSend 0x380,
        // onFileClick 0x1c00, onCancel 0xe000, onCancelRequest 0x70000, onBack 0x380000. A
        // defaulted parameter sets 0b011 in its slot.
        int $dirty = $changed;
        Composer $composer2 = $composer.x(-1196523739);
        int defaultBlocks = $default & 1;
        if (defaultBlocks != 0) {
            $dirty = $changed | 2;
        }
        int defaultUrisToFiles = $default & 2;
        kotlin.jvm.functions.Function1 urisToFiles = onUrisToFiles;
        if (defaultUrisToFiles != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x70) == 0) {
            $dirty |= $composer2.o(onUrisToFiles) ? 32 : 16;
        }
        int defaultSend = $default & 4;
        kotlin.jvm.functions.Function1 sendFiles = onSend;
        if (defaultSend != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x380) == 0) {
            $dirty |= $composer2.o(onSend) ? 256 : 128;
        }
        int defaultFileClick = $default & 8;
        kotlin.jvm.functions.Function1 fileClick = onFileClick;
        if (defaultFileClick != 0) {
            $dirty |= 0xc00;
        } else if (($changed & 0x1c00) == 0) {
            $dirty |= $composer2.o(onFileClick) ? 2048 : 1024;
        }
        int defaultCancel = $default & 0x10;
        if (defaultCancel != 0) {
            $dirty |= 0x6000;
        } else if ((0xe000 & $changed) == 0) {
            $dirty |= $composer2.o(onCancel) ? 16384 : 8192;
        }
        int defaultCancelRequest = $default & 0x20;
        kotlin.jvm.functions.Function0 cancelRequest = onCancelRequest;
        if (defaultCancelRequest != 0) {
            $dirty |= 0x30000;
        } else if ((0x70000 & $changed) == 0) {
            $dirty |= $composer2.o(onCancelRequest) ? 131072 : 65536;
        }
        int defaultBack = $default & 0x40;
        if (defaultBack != 0) {
            $dirty |= 0x180000;
        } else if (($changed & 0x380000) == 0) {
            $dirty |= $composer2.o(onBack) ? 1048576 : 524288;
        }
        List<FtpBlock> blocks2;
        kotlin.jvm.functions.Function1 cancelBlock;
        kotlin.jvm.functions.Function0 back;
        // 0x2db6db keeps bit 0 plus the first and third bit of every slot. 599186 =
        // 2+16+128+1024+8192+65536+524288, so the skip path needs each of the seven slots to hold
        // exactly its first bit.
        if (defaultBlocks == 1 && ($dirty & 0x2db6db) == 599186 && $composer2.B()) {
            $composer2.g();
            blocks2 = blocks;
            cancelBlock = onCancel;
            back = onBack;
        } else {
            $composer2.w();
            if (($changed & 1) != 0 && !$composer2.t()) {
                $composer2.g();
                blocks2 = blocks;
                cancelBlock = onCancel;
                back = onBack;
                if (defaultBlocks != 0) {
                    // ~0xe clears the blocks slot while blocks is defaulted, so the bits do not
                    // describe a caller value.
                    $dirty &= ~0xe;
                }
            } else {
                if (defaultBlocks != 0) {
                    // Without blocks, the screen starts from this value and shows the empty prompt
                    // if it has no entries.
                    blocks2 = kotlin.collections.CollectionsKt.emptyList();
                    $dirty &= ~0xe;
                } else {
                    blocks2 = blocks;
                }
                if (defaultUrisToFiles != 0) {
                    urisToFiles = EmptyFileMapper.INSTANCE;
                }
                if (defaultSend != 0) {
                    sendFiles = NoOpListConsumer.INSTANCE;
                }
                if (defaultFileClick != 0) {
                    fileClick = NoOpFileConsumer.INSTANCE;
                }
                if (defaultCancel != 0) {
                    // onCancel and onBack are assigned in both branches, so the later captures
                    // always see a value.
                    cancelBlock = NoOpResultConsumer.INSTANCE;
                } else {
                    cancelBlock = onCancel;
                }
                if (defaultCancelRequest != 0) {
                    cancelRequest = NoOpCancelAction.INSTANCE;
                }
                if (defaultBack != 0) {
                    back = NoOpDismissAction.INSTANCE;
                } else {
                    back = onBack;
                }
            }
            final kotlin.jvm.functions.Function1 fileClickHandler = fileClick;
            final kotlin.jvm.functions.Function0 cancelRequestAction = cancelRequest;
            $composer2.I();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1196523739, $dirty, -1, "com.example.remotecall.rtc.host.scene.file.FileTransferScreen (FileTransferScreen.kt:92)");
            }
            // filesState holds files that were picked but not yet sent. busyState decides whether
            // the drawer is shown. Neither is shared with the view model until submit.
            final MutableState filesState = androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable(new Object[0], null, null, FileListStateFactory.INSTANCE, $composer2, 3080, 6);
            final MutableState busyState = androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable(new Object[0], null, null, BusyFlagStateFactory.INSTANCE, $composer2, 3080, 6);
            $composer2.h(-492369756);
            Object dialogValue = $composer2.i();
            Composer.a_2 composerCompanion = Composer.a;
            if (dialogValue == composerCompanion.a()) {
                // The delete-all dialog flag is created once, starting hidden, and then reused on
                // later passes.
                dialogValue = SnapshotStateKt.e(Boolean.FALSE, null, 2, null);
                $composer2.z(dialogValue);
            }
            $composer2.F();
            final MutableState dialogState = (MutableState) dialogValue;
            final Context context = $composer2.J(AndroidCompositionLocals_androidKt.getLocalContext());
            final kotlin.jvm.functions.Function1 uriMapper = urisToFiles;
            // Adds the picked files to the selection, up to 1000 files in total
            final class PickedUrisHandler extends Lambda implements kotlin.jvm.functions.Function1 {
                PickedUrisHandler() {
                    super(1);
                }

                /**
                 * Worked limit: 990 selected + 10 picked = 1000 is accepted, while 990 + 11 = 1001
                 * shows the toast and leaves the selection and busy flag unchanged.
                 */
                public final void onUrisPicked(List<Uri> uriList) {
                    Intrinsics.checkNotNullParameter(uriList, "uriList");
                    // An empty pick, such as a cancelled picker, changes nothing.
                    if (!uriList.isEmpty()) {
                        if (uriList.size() + FileTransferScreenKt.getFileList(filesState).size() > 1000) {
                            Toast.makeText(context, context.getString(R.string.file_transfer_exceed_count), 1).show();
                        } else {
                            FileTransferScreenKt.setFileList(filesState, kotlin.collections.CollectionsKt.plus(FileTransferScreenKt.getFileList(filesState), uriMapper.invoke(uriList)));
                            // Setting busy opens the drawer with the updated selection.
                            FileTransferScreenKt.setBusy(busyState, true);
                        }
                    }
                }

                @Override
                public Object invoke(Object obj) {
                    onUrisPicked((List) obj);
                    return Unit.a;
                }
            }
            // The same launcher backs both the main pick button and the drawer's pick-more action,
            // so both paths go through the 1000-file check.
            final androidx.activity.compose.ManagedActivityResultLauncher launcher = androidx.activity.compose.ActivityResultRegistryKt.rememberLauncherForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.GetMultipleContents(), new PickedUrisHandler(), $composer2, 8);
            $composer2.h(1578694570);
            // The confirmation shows while the flag is true. Both of its buttons set the flag back
            // to false.
            if (readDialogFlag(dialogState)) {
                String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.file_transfer_confirm_delete, $composer2, 0);
                String message = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.file_transfer_delete_all_content, $composer2, 0);
                $composer2.h(1157296644);
                boolean dismissChanged = $composer2.L(dialogState);
                Object dismissValue = $composer2.i();
                if (dismissChanged || dismissValue == composerCompanion.a()) {
                    final class DismissDialogAction extends Lambda implements kotlin.jvm.functions.Function0 {
                        DismissDialogAction() {
                            super(0);
                        }

                        public final void dismiss() {
                            FileTransferScreenKt.setDialogVisible(dialogState, false);
                        }

                        @Override
                        public Object invoke() {
                            dismiss();
                            return Unit.a;
                        }
                    }
                    dismissValue = new DismissDialogAction();
                    $composer2.z(dismissValue);
                }
                $composer2.F();
                kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) dismissValue;
                $composer2.h(511388516);
                boolean confirmChanged = $composer2.L(cancelRequestAction) | $composer2.L(dialogState);
                Object confirmValue = $composer2.i();
                if (confirmChanged || confirmValue == composerCompanion.a()) {
                    final class ConfirmDeleteAction extends Lambda implements kotlin.jvm.functions.Function0 {
                        ConfirmDeleteAction() {
                            super(0);
                        }

                        /**
                         * The request is cancelled before the dialog is hidden. Dismissing without
                         * confirming only hides the dialog.
                         */
                        public final void confirm() {
                            cancelRequestAction.invoke();
                            FileTransferScreenKt.setDialogVisible(dialogState, false);
                        }

                        @Override
                        public Object invoke() {
                            confirm();
                            return Unit.a;
                        }
                    }
                    confirmValue = new ConfirmDeleteAction();
                    $composer2.z(confirmValue);
                }
                $composer2.F();
                kotlin.jvm.functions.Function0 onConfirm = (kotlin.jvm.functions.Function0) confirmValue;
                RcDialog.ConfirmDialog(null, title, message, null, null, onDismiss, onConfirm, $composer2, 0, 25);
            }
            $composer2.F();
            final kotlin.jvm.functions.Function0 exitAction = back;
            final int dirty = $dirty;
            final List<FtpBlock> blockList = blocks2;
            final kotlin.jvm.functions.Function1 cancelHandler = cancelBlock;
            final kotlin.jvm.functions.Function1 sendHandler = sendFiles;
            final class TopBarContent extends Lambda implements kotlin.jvm.functions.Function2 {
                TopBarContent() {
                    super(2);
                }

                public final void content(Composer $composer3, int $changed3) {
                    if (($changed3 & 0xb) == 2 && $composer3.B()) {
                        $composer3.g();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1043800297, $changed3, -1, "com.example.remotecall.rtc.host.scene.file.FileTransferScreen.<anonymous> (FileTransferScreen.kt:132)");
                        }
                        // 0x380000 >> 18 = 0xe, which moves onBack's slot into the first slot of
                        // FileTransferTopBar.
                        FileTransferScreenKt.FileTransferTopBar(exitAction, $composer3, dirty >> 18 & 0xe);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    content((Composer) obj, ((Number) obj2).intValue());
                    return Unit.a;
                }
            }
            final class ScreenContent extends Lambda implements kotlin.jvm.functions.Function3 {
                ScreenContent() {
                    super(3);
                }

                public final void content(PaddingValues paddingValues, Composer $composer3, int $changed3) {
                    Intrinsics.checkNotNullParameter(paddingValues, "it");
                    int $dirty3 = $changed3;
                    if (($changed3 & 0xe) == 0) {
                        $dirty3 = ($composer3.L(paddingValues) ? 4 : 2) | $changed3;
                    }
                    if (($dirty3 & 0x5b) == 18 && $composer3.B()) {
                        $composer3.g();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-982544524, $changed3, -1, "com.example.remotecall.rtc.host.scene.file.FileTransferScreen.<anonymous> (FileTransferScreen.kt:134)");
                        }
                        androidx.compose.ui.Modifier.a_2 modifierCompanion = androidx.compose.ui.Modifier.s;
                        androidx.compose.ui.Modifier screenModifier = SizeKt.i(androidx.compose.foundation.layout.PaddingKt.padding(modifierCompanion, paddingValues), 0.0F, 1, null);
                        androidx.compose.ui.Alignment.a_2 alignmentCompanion = androidx.compose.ui.Alignment.a;
                        androidx.compose.ui.Alignment.b_3 horizontalAlignment = alignmentCompanion.b();
                        androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.a;
                        androidx.compose.foundation.layout.Arrangement.e_2 verticalArrangement = arrangement.b();
                        $composer3.h(-483455358);
                        MeasurePolicy screenPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, $composer3, 54);
                        $composer3.h(-1323940314);
                        androidx.compose.ui.unit.Density density = $composer3.J(CompositionLocalsKt.getLocalDensity());
                        androidx.compose.ui.unit.LayoutDirection layoutDirection = $composer3.J(CompositionLocalsKt.getLocalLayoutDirection());
                        ViewConfiguration viewConfiguration = $composer3.J(CompositionLocalsKt.getLocalViewConfiguration());
                        androidx.compose.ui.node.ComposeUiNode.a_2 nodeCompanion = androidx.compose.ui.node.ComposeUiNode.o;
                        kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> nodeFactory = nodeCompanion.a();
                        kotlin.jvm.functions.Function3<SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, Composer, Integer, Unit> screenMaterializer = LayoutKt.materializerOf(screenModifier);
                        if (!($composer3.K() instanceof androidx.compose.runtime.Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        $composer3.A();
                        if ($composer3.r()) {
                            $composer3.c(nodeFactory);
                        } else {
                            $composer3.u();
                        }
                        $composer3.H();
                        Composer screenUpdater = Updater.a($composer3);
                        Updater.b(screenUpdater, screenPolicy, nodeCompanion.d());
                        Updater.b(screenUpdater, density, nodeCompanion.b());
                        Updater.b(screenUpdater, layoutDirection, nodeCompanion.c());
                        Updater.b(screenUpdater, viewConfiguration, nodeCompanion.f());
                        $composer3.k();
                        screenMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b($composer3)), $composer3, 0);
                        $composer3.h(2058660585);
                        androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.a;
                        // With no blocks, only the image and start text show. The header with
                        // delete-all and the block list appear only once there is at least one
                        // block.
                        if (blockList.isEmpty()) {
                            $composer3.h(1713628616);
                            SpacerKt.Spacer(androidx.compose.foundation.layout.ColumnScope.a(columnScope, modifierCompanion, 1.0F, false, 2, null), $composer3, 0);
                            androidx.compose.ui.Modifier imageModifier = SizeKt.o(modifierCompanion, androidx.compose.ui.unit.Dp.f(120));
                            ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.sendfile_img, $composer3, 0),
                                    androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.desc_file_send_image, $composer3, 0),
                                    imageModifier, null, null, 0.0F, null, $composer3, 392, 120);
                            androidx.compose.ui.Modifier textModifier = androidx.compose.foundation.layout.PaddingKt.m(modifierCompanion, 0.0F, androidx.compose.ui.unit.Dp.f(20), 0.0F, 0.0F, 13, null);
                            long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(16);
                            TextKt.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.file_transfer_start, $composer3, 0),
                                    textModifier, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer3,
                                    3120, 0, 131060);
                            SpacerKt.Spacer(androidx.compose.foundation.layout.ColumnScope.a(columnScope, modifierCompanion, 1.0F, false, 2, null), $composer3, 0);
                            $composer3.F();
                        } else {
                            $composer3.h(1713629295);
                            // The same 22 horizontal inset is applied to the header row and the
                            // block list, so they line up.
                            float horizontalPadding = 22;
                            androidx.compose.ui.Modifier headerModifier = androidx.compose.foundation.layout.PaddingKt.k(modifierCompanion, androidx.compose.ui.unit.Dp.f(horizontalPadding), 0.0F, 2, null);
                            $composer3.h(-483455358);
                            MeasurePolicy headerPolicy = ColumnKt.columnMeasurePolicy(arrangement.f(), alignmentCompanion.e(), $composer3, 0);
                            $composer3.h(-1323940314);
                            androidx.compose.ui.unit.Density headerDensity = $composer3.J(CompositionLocalsKt.getLocalDensity());
                            androidx.compose.ui.unit.LayoutDirection headerLayoutDirection = $composer3.J(CompositionLocalsKt.getLocalLayoutDirection());
                            ViewConfiguration headerViewConfiguration = $composer3.J(CompositionLocalsKt.getLocalViewConfiguration());
                            kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> headerNodeFactory = nodeCompanion.a();
                            kotlin.jvm.functions.Function3<SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, Composer, Integer, Unit> headerMaterializer = LayoutKt.materializerOf(headerModifier);
                            if (!($composer3.K() instanceof androidx.compose.runtime.Applier)) {
                                ComposablesKt.invalidApplier();
                            }
                            $composer3.A();
                            if ($composer3.r()) {
                                $composer3.c(headerNodeFactory);
                            } else {
                                $composer3.u();
                            }
                            $composer3.H();
                            Composer headerUpdater = Updater.a($composer3);
                            Updater.b(headerUpdater, headerPolicy, nodeCompanion.d());
                            Updater.b(headerUpdater, headerDensity, nodeCompanion.b());
                            Updater.b(headerUpdater, headerLayoutDirection, nodeCompanion.c());
                            Updater.b(headerUpdater, headerViewConfiguration, nodeCompanion.f());
                            $composer3.k();
                            headerMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b($composer3)), $composer3, 0);
                            $composer3.h(2058660585);
                            $composer3.h(693286680);
                            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.e(), alignmentCompanion.f(), $composer3, 0);
                            $composer3.h(-1323940314);
                            androidx.compose.ui.unit.Density rowDensity = $composer3.J(CompositionLocalsKt.getLocalDensity());
                            androidx.compose.ui.unit.LayoutDirection rowLayoutDirection = $composer3.J(CompositionLocalsKt.getLocalLayoutDirection());
                            ViewConfiguration rowViewConfiguration = $composer3.J(CompositionLocalsKt.getLocalViewConfiguration());
                            kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> rowNodeFactory = nodeCompanion.a();
                            kotlin.jvm.functions.Function3<SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, Composer, Integer, Unit> rowMaterializer = LayoutKt.materializerOf(modifierCompanion);
                            if (!($composer3.K() instanceof androidx.compose.runtime.Applier)) {
                                ComposablesKt.invalidApplier();
                            }
                            $composer3.A();
                            if ($composer3.r()) {
                                $composer3.c(rowNodeFactory);
                            } else {
                                $composer3.u();
                            }
                            $composer3.H();
                            Composer rowUpdater = Updater.a($composer3);
                            Updater.b(rowUpdater, rowPolicy, nodeCompanion.d());
                            Updater.b(rowUpdater, rowDensity, nodeCompanion.b());
                            Updater.b(rowUpdater, rowLayoutDirection, nodeCompanion.c());
                            Updater.b(rowUpdater, rowViewConfiguration, nodeCompanion.f());
                            $composer3.k();
                            rowMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b($composer3)), $composer3, 0);
                            $composer3.h(2058660585);
                            SpacerKt.Spacer(RowScope.a(androidx.compose.foundation.layout.RowScopeInstance.a, modifierCompanion, 1.0F, false, 2, null), $composer3, 0);
                            $composer3.h(1157296644);
                            boolean showDialogChanged = $composer3.L(dialogState);
                            Object showDialogValue = $composer3.i();
                            if (showDialogChanged || showDialogValue == Composer.a.a()) {
                                // Delete-all only opens the confirmation. Nothing is cancelled
                                // until the user confirms.
                                showDialogValue = new EnableDialogAction(dialogState);
                                $composer3.z(showDialogValue);
                            }
                            $composer3.F();
                            ButtonKt.TextButton((kotlin.jvm.functions.Function0) showDialogValue, null, false, null, null, null, null, null,
                                    null, FileTransferComposables.INSTANCE.getDeleteAllButtonContent(), $composer3, 805306368, 510);
                            $composer3.F();
                            $composer3.G();
                            $composer3.F();
                            $composer3.F();
                            DividerKt.a(null, 0.0F, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.divider, $composer3, 0), $composer3, 0, 3);
                            $composer3.F();
                            $composer3.G();
                            $composer3.F();
                            $composer3.F();
                            androidx.compose.ui.Modifier listModifier = androidx.compose.foundation.layout.PaddingKt
                                    .k(androidx.compose.foundation.layout.ColumnScope.a(columnScope, modifierCompanion, 1.0F, false, 2, null), androidx.compose.ui.unit.Dp.f(horizontalPadding), 0.0F, 2, null);
                            int shiftedDirty = dirty >> 3;
                            // dirty >> 3 moves onFileClick (0x1c00 to 0x380) and onCancel (0xe000
                            // to 0x1c00) into FileBlockList's third and fourth slots.
                            FileBlockListKt.FileBlockList(listModifier, blockList, fileClickHandler, cancelHandler, $composer3, shiftedDirty & 0x380 | 0x40 | shiftedDirty & 0x1c00, 0);
                            $composer3.F();
                        }
                        androidx.compose.ui.Modifier buttonBase = androidx.compose.foundation.layout.PaddingKt.k(SizeKt.k(modifierCompanion, 0.0F, 1, null), androidx.compose.ui.unit.Dp.f(45), 0.0F, 2, null);
                        float bottomPadding = androidx.compose.ui.unit.Dp.f(20);
                        androidx.compose.ui.Modifier buttonModifier = SizeKt.l(androidx.compose.foundation.layout.PaddingKt.m(buttonBase, 0.0F, androidx.compose.ui.unit.Dp.f(10), 0.0F, bottomPadding, 5, null), androidx.compose.ui.unit.Dp.f(50));
                        // Picking more files is only possible while no block is transferring
                        boolean buttonEnabled = true;
                        // One transferring block is enough to disable the button. An empty list
                        // leaves it enabled.
                        for (FtpBlock block : blockList) {
                            if (block.isTransferring()) {
                                buttonEnabled = false;
                                break;
                            }
                        }
                        androidx.compose.foundation.shape.RoundedCornerShape buttonShape = androidx.compose.foundation.shape.RoundedCornerShapeKt.c(androidx.compose.ui.unit.Dp.f(8));
                        ButtonColors buttonColors = ButtonDefaults.INSTANCE.a(androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.colorBlueMain, $composer3, 0),
                                Color.b.h(), 0L, 0L, $composer3, 32816, 12);
                        ButtonKt.Button(new PickAnyFileAction(launcher), buttonModifier, buttonEnabled, buttonShape, buttonColors, null, null, null,
                                null, FileTransferComposables.INSTANCE.getPickFilesButtonContent(), $composer3, 805306368, 480);
                        // The drawer is visible exactly while busy is true. Clearing, submitting
                        // or removing the last file hides it.
                        boolean drawerVisible = FileTransferScreenKt.isBusy(busyState);
                        List selectedFiles = FileTransferScreenKt.getFileList(filesState);
                        PickAnyFileFallbackAction pickMoreFiles = new PickAnyFileFallbackAction(launcher);
                        $composer3.h(511388516);
                        boolean clearChanged = $composer3.L(busyState) | $composer3.L(filesState);
                        Object clearValue = $composer3.i();
                        if (clearChanged || clearValue == Composer.a.a()) {
                            clearValue = new ClearSelectionAction(busyState, filesState);
                            $composer3.z(clearValue);
                        }
                        $composer3.F();
                        kotlin.jvm.functions.Function0 onClear = (kotlin.jvm.functions.Function0) clearValue;
                        $composer3.h(1618982084);
                        boolean submitChanged = $composer3.L(busyState) | $composer3.L(sendHandler) | $composer3.L(filesState);
                        Object submitValue = $composer3.i();
                        if (submitChanged || submitValue == Composer.a.a()) {
                            // Submitting hands the selection to onSend, which the route maps to
                            // the model's sendFiles.
                            submitValue = new SubmitSelectionAction(sendHandler, busyState, filesState);
                            $composer3.z(submitValue);
                        }
                        $composer3.F();
                        kotlin.jvm.functions.Function0 onSubmit = (kotlin.jvm.functions.Function0) submitValue;
                        $composer3.h(511388516);
                        boolean removeChanged = $composer3.L(filesState) | $composer3.L(busyState);
                        Object removeValue = $composer3.i();
                        if (removeChanged || removeValue == Composer.a.a()) {
                            // Removing a file closes the drawer when the selection becomes empty.
                            removeValue = new RemoveFileAction(filesState, busyState);
                            $composer3.z(removeValue);
                        }
                        $composer3.F();
                        FileListDrawerKt.FileListDrawer(drawerVisible, null, selectedFiles, pickMoreFiles, onClear, onSubmit, (kotlin.jvm.functions.Function1) removeValue, $composer3, 512, 2);
                        $composer3.F();
                        $composer3.G();
                        $composer3.F();
                        $composer3.F();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    content((PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.a;
                }
            }
            ScaffoldKt.a(null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda($composer2, 1043800297, true, new TopBarContent()), null, null, null, 0,
                    androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.colorMain, $composer2, 0), 0L, null,
                    (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda($composer2, -982544524, true, new ScreenContent()), $composer2, 805306416, 445);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Re-runs with the values this call resolved, including the defaults, the same $default
        // and bit 0 of $changed set.
        ScopeUpdateScope end = $composer2.N();
        if (end != null) {
            final List<FtpBlock> restartBlocks = blocks2;
            final kotlin.jvm.functions.Function1 restartUrisToFiles = urisToFiles;
            final kotlin.jvm.functions.Function1 restartSend = sendFiles;
            final kotlin.jvm.functions.Function1 restartFileClick = fileClick;
            final kotlin.jvm.functions.Function1 restartCancel = cancelBlock;
            final kotlin.jvm.functions.Function0 restartCancelRequest = cancelRequest;
            final kotlin.jvm.functions.Function0 restartBack = back;
            final class RestartScreen extends Lambda implements kotlin.jvm.functions.Function2 {
                RestartScreen() {
                    super(2);
                }

                public final void restart(Composer $composer4, int $force) {
                    FileTransferScreenKt.FileTransferScreen(restartBlocks, restartUrisToFiles, restartSend, restartFileClick, restartCancel,
                            restartCancelRequest, restartBack, $composer4, $changed | 1, $default);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    restart((Composer) obj, ((Number) obj2).intValue());
                    return Unit.a;
                }
            }
            end.a(new RestartScreen());
        }
    }

    /**
     * Accessors for the three screen states. The public wrappers below call them.
     */
    private static final List<FtpFile> readFiles(MutableState<List<FtpFile>> $this$files_u24delegate) {
        return $this$files_u24delegate.getValue();
    }

    private static final void writeFiles(MutableState<List<FtpFile>> $this$files_u24delegate, List<FtpFile> value) {
        $this$files_u24delegate.setValue(value);
    }

    private static final boolean readBusyFlag(MutableState<Boolean> $this$busy_u24delegate) {
        return $this$busy_u24delegate.getValue().booleanValue();
    }

    private static final void writeBusyFlag(MutableState<Boolean> $this$busy_u24delegate, boolean value) {
        $this$busy_u24delegate.setValue(Boolean.valueOf(value));
    }

    private static final boolean readDialogFlag(MutableState<Boolean> $this$deleteDialogVisible_u24delegate) {
        return $this$deleteDialogVisible_u24delegate.getValue().booleanValue();
    }

    private static final void writeDialogFlag(MutableState<Boolean> $this$deleteDialogVisible_u24delegate, boolean value) {
        $this$deleteDialogVisible_u24delegate.setValue(Boolean.valueOf(value));
    }

    /**
     * Top bar whose navigation icon and action icon both call onExitClicked. onExitClicked must
     * not be null.
     */
    public static final void FileTransferTopBar(final kotlin.jvm.functions.Function0<Unit> onExitClicked, Composer $composer, final int $changed) {
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(onExitClicked, "onExitClicked");
        Composer $composer2 = $composer.x(1358259383);
        // onExitClicked's change bits occupy the first slot, 14 (0xe).
        if (($changed & 14) == 0) {
            $dirty = ($composer2.o(onExitClicked) ? 4 : 2) | $changed;
        }
        if (($dirty & 11) == 2 && $composer2.B()) {
            $composer2.g();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1358259383, $dirty, -1, "com.example.remotecall.rtc.host.scene.file.FileTransferTopBar (FileTransferScreen.kt:229)");
            }
            TopAppBarColors topAppBarColors = TopAppBarDefaults.INSTANCE.b(androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.colorMain, $composer2, 0), 0L, 0L, 0L, 0L,
                    $composer2, 262144, 30);
            kotlin.jvm.functions.Function2<Composer, Integer, Unit> title = FileTransferComposables.INSTANCE.getTitleContent();
            final int dirty = $dirty;
            final class NavigationIconContent extends Lambda implements kotlin.jvm.functions.Function2 {
                NavigationIconContent() {
                    super(2);
                }

                public final void content(Composer $composer3, int $force) {
                    if (($force & 11) == 2 && $composer3.B()) {
                        $composer3.g();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1222175869, $force, -1, "com.example.remotecall.rtc.host.scene.file.FileTransferTopBar.<anonymous> (FileTransferScreen.kt:235)");
                        }
                        // dirty & 14 passes onExitClicked's slot to the icon button's first slot.
                        IconButtonKt.IconButton(onExitClicked, null, false, null, null, FileTransferComposables.INSTANCE.getNavigationIconContent(), $composer3,
                                (dirty & 14) | 196608, 30);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    content((Composer) obj, ((Number) obj2).intValue());
                    return Unit.a;
                }
            }
            final class ActionsContent extends Lambda implements kotlin.jvm.functions.Function3 {
                ActionsContent() {
                    super(3);
                }

                public final void content(RowScope $this$TopAppBar, Composer $composer3, int $force) {
                    Intrinsics.checkNotNullParameter($this$TopAppBar, "$this$TopAppBar");
                    if (($force & 0x51) == 16 && $composer3.B()) {
                        $composer3.g();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(794138662, $force, -1, "com.example.remotecall.rtc.host.scene.file.FileTransferTopBar.<anonymous> (FileTransferScreen.kt:240)");
                        }
                        IconButtonKt.IconButton(onExitClicked, null, false, null, null, FileTransferComposables.INSTANCE.getActionIconContent(), $composer3,
                                (dirty & 14) | 196608, 30);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    content((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.a;
                }
            }
            AppBarKt.c(title, null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda($composer2, 1222175869, true, new NavigationIconContent()),
                    (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda($composer2, 794138662, true, new ActionsContent()), null, topAppBarColors, null, $composer2, 3462, 82);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope end = $composer2.N();
        if (end != null) {
            final class RestartTopBar extends Lambda implements kotlin.jvm.functions.Function2 {
                RestartTopBar() {
                    super(2);
                }

                public final void restart(Composer $composer3, int $force) {
                    FileTransferScreenKt.FileTransferTopBar(onExitClicked, $composer3, $changed | 1);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    restart((Composer) obj, ((Number) obj2).intValue());
                    return Unit.a;
                }
            }
            end.a(new RestartTopBar());
        }
    }

    /**
     * Public so that ClearSelectionAction, SubmitSelectionAction and RemoveFileAction can read and
     * write the screen's selection.
     */
    public static final List getFileList(MutableState $this$files_u24delegate) {
        return readFiles($this$files_u24delegate);
    }

    public static final void setFileList(MutableState $this$files_u24delegate, List value) {
        writeFiles($this$files_u24delegate, value);
    }

    public static final boolean isBusy(MutableState $this$busy_u24delegate) {
        return readBusyFlag($this$busy_u24delegate);
    }

    /**
     * Setting busy to true shows the file drawer, and false hides it.
     */
    public static final void setBusy(MutableState $this$busy_u24delegate, boolean value) {
        writeBusyFlag($this$busy_u24delegate, value);
    }

    /**
     * true shows the delete-all confirmation, and false hides it.
     */
    public static final void setDialogVisible(MutableState $this$deleteDialogVisible_u24delegate, boolean value) {
        writeDialogFlag($this$deleteDialogVisible_u24delegate, value);
    }
}
