/*
 * Builds the file transfer screen. FileTransferRoute gets a FileTransferViewModel when none is
 * given and reads its block list. It then hands FileTransferScreen callbacks that resolve picked
 * Uris, send files, open completed files and cancel transfers. FileTransferScreen keeps three
 * local states: the picked but unsent files, a busy flag that drives FileListDrawer, and a flag
 * for the delete-all dialog. It lays out a top bar plus either a placeholder or the block list
 * with its controls. The action classes in the package change those states through the public
 * getFileList, setFileList, isBusy, setBusy and setDialogVisible wrappers.
 */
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

import hf.p_2;
import hf.q_2;

import i0.b2_2;
import i0.i_2;
import i0.j2_2;
import i0.l_2;
import i0.n_2;
import i0.o2_2;
import i0.q1_2;
import i0.s1_2;
import i0.w0_2;

import java.util.List;

import l1.a0_2;
import l1.r_2;

import t.u_2;

import te.z_2;

import unnamed.FileListDrawerKt;

import app.adapters.FileOpener;

import w.k0_2;
import w.o_2;
import w.r0_2;
import w.s0_2;
import w.t0_2;
import w.v0_2;
import w.y0_2;

import y0.d2_2;

public final class FileTransferScreenKt {
    /**
     * Wires a view model to FileTransferScreen. Bit 1 of $default marks model as omitted and bit 2
     * marks onBack; their three-bit slots in $changed2 are 0xe for model and 0x70 for onBack. An
     * omitted model is fetched through the ViewModelStoreOwner and an omitted onBack becomes
     * NoOpAction. The blocks shown come from model.getFileList() through readBlocks.
     */
    public static final void FileTransferRoute(FileTransferViewModel model, gf.a_2<z_2> onBack, l_2 $composer, final int $changed, final int $default) {
        l_2 $composer3 = $composer.x(-1320860887);
        int $changed2;
        if (($default & 1) != 0) {
            // An omitted model gets 2 in its slot. Once a model has been obtained below, that slot
            // is cleared with -15, which is ~14.
            $changed2 = $changed | 2;
        } else {
            $changed2 = $changed;
        }
        if (($default & 2) != 0) {
            $changed2 |= 48;
        } else if (($changed & 112) == 0) {
            // The slot is filled with 32 or 16, depending on o(onBack), only when the caller left
            // it empty; an omitted onBack gets 48, both bits.
            $changed2 |= $composer3.o(onBack) ? 32 : 16;
        }
        // The body is bypassed only when model was omitted, ($changed2 & 91) equals 18 and B()
        // returns true. In that case only the restart registration after the if still runs.
        if (($default & 1) == 1 && ($changed2 & 91) == 18 && $composer3.B()) {
            $composer3.g();
        } else {
            $composer3.w();
            // With bit 1 of $changed set and t() false, the passed arguments are used as they are.
            // A RestartRoute call takes this path, since it passes $changed | 1.
            if (($changed & 1) != 0 && !$composer3.t()) {
                $composer3.g();
                if (($default & 1) != 0) {
                    $changed2 &= -15;
                }
            } else {
                if (($default & 1) != 0) {
                    $composer3.h(-550968255);
                    // Without an owner no view model can be created, so the route throws instead
                    // of rendering.
                    ViewModelStoreOwner owner$iv$iv = h3.a_2.a_5.a($composer3, 8);
                    if (owner$iv$iv == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                    }
                    ViewModelProvider.Factory factory$iv$iv = c3.a_2.a(owner$iv$iv, $composer3, 8);
                    $composer3.h(564614654);
                    // The view model comes from h3.b_2.c, keyed by FileTransferViewModel.class,
                    // with the owner and the factory from c3.a_2.a. It replaces the model
                    // argument, so everything later uses this instance, including the restart
                    // lambda.
                    ViewModel viewModel$iv = h3.b_2.c(FileTransferViewModel.class, owner$iv$iv, null, factory$iv$iv, $composer3, 4168, 0);
                    $composer3.F();
                    $composer3.F();
                    model = (FileTransferViewModel) viewModel$iv;
                    $changed2 &= -15;
                }
                if (($default & 2) != 0) {
                    // onBack reaches both top bar icons through FileTransferScreen's back
                    // parameter; this default ignores the press.
                    onBack = NoOpAction.INSTANCE;
                }
            }
            $composer3.I();
            if (n_2.O()) {
                n_2.Z(-1320860887, $changed2, -1, "com.example.remotecall.rtc.host.scene.file.FileTransferRoute (FileTransferScreen.kt:63)");
            }
            // Read once per pass and captured by the callback classes below, which use it for the
            // content resolver, for opening files and for toasts.
            final Context context = $composer3.J(AndroidCompositionLocals_androidKt.g());
            // A final copy is needed because model may be reassigned above, and local classes can
            // only capture effectively final variables.
            final FileTransferViewModel model2 = model;
            // Becomes onUrisToFiles. FileTransferScreen's pick handler calls it with the picked
            // Uris after the 1000-file check and combines the returned FtpFile list with the
            // current selection.
            final class ResolveFilesLambda extends q_2<List<? extends FtpFile>> implements gf.l_2<List<? extends Uri>, List<? extends FtpFile>> {
                ResolveFilesLambda() {
                    super(1);
                }

                @Override
                public final List<FtpFile> invoke(List<? extends Uri> it) {
                    p_2.h(it, "it");
                    FileTransferViewModel fileTransferViewModel = model2;
                    ContentResolver contentResolver = context.getContentResolver();
                    p_2.g(contentResolver, "context.contentResolver");
                    // Resolution is left entirely to the view model, which gets the context's
                    // ContentResolver and the Uri list unchanged.
                    return fileTransferViewModel.resolveFiles(contentResolver, it);
                }
            }
            final class SendFilesLambda extends q_2 implements gf.l_2 {
                SendFilesLambda() {
                    super(1);
                }

                /**
                 * Becomes onSend. SubmitSelectionAction calls it with the current selection just
                 * before that selection is emptied.
                 */
                public final void send(List<FtpFile> files) {
                    p_2.h(files, "files");
                    model2.sendFiles(files);
                }

                @Override
                public Object invoke(Object obj) {
                    send((List) obj);
                    return z_2.a;
                }
            }
            final class OpenFileLambda extends q_2 implements gf.l_2 {
                OpenFileLambda() {
                    super(1);
                }

                public final void open(FtpFile file) {
                    p_2.h(file, "file");
                    // Only files whose status is Complete are opened; a click on a file in any
                    // other status does nothing and shows no message.
                    if (file.getStatus() == FtpFile.FtpFileStatus.Complete) {
                        // FileOpener receives the context, the file's Uri and its name; the null
                        // and 2 arguments go to openFile$default as given.
                        FileOpener.openFile$default(FileOpener.INSTANCE, context, null, file.getUri(), file.getName(), 2, null);
                    }
                }

                @Override
                public Object invoke(Object obj) {
                    open((FtpFile) obj);
                    return z_2.a;
                }
            }
            final class CancelBlockLambda extends q_2 implements gf.l_2 {
                CancelBlockLambda() {
                    super(1);
                }

                /**
                 * The block argument is ignored. Whichever block's cancel is pressed, the model's
                 * current transfer is cancelled and a toast with Toast.LENGTH_LONG duration (1)
                 * confirms it.
                 */
                public final void cancel(FtpBlock block) {
                    p_2.h(block, "<anonymous parameter 0>");
                    model2.cancelCurrentTransfer();
                    Toast.makeText(context, R.string.file_transfer_canceled, 1).show();
                }

                @Override
                public Object invoke(Object obj) {
                    cancel((FtpBlock) obj);
                    return z_2.a;
                }
            }
            final class CancelRequestLambda extends q_2 implements gf.a_2 {
                CancelRequestLambda() {
                    super(0);
                }

                public final void cancelRequest() {
                    // Becomes onCancelRequest. FileTransferScreen calls it only from the
                    // delete-all dialog's confirm action, never directly from a button.
                    FileTransferViewModel.cancelFtpRequest$default(model2, null, 1, null);
                }

                @Override
                public Object invoke() {
                    cancelRequest();
                    return z_2.a;
                }
            }
            gf.l_2 onUrisToFiles = new ResolveFilesLambda();
            gf.l_2 onSend = new SendFilesLambda();
            gf.l_2 onFileClick = new OpenFileLambda();
            gf.l_2 onCancel = new CancelBlockLambda();
            gf.a_2 onCancelRequest = new CancelRequestLambda();
            // The flag word forwards onBack's slot: ($changed2 << 15) & 3670016 moves bits 0x70 up
            // to 0x380000, onBack's slot in FileTransferScreen. For example, 32 becomes 1048576.
            // The added 8 sets a bit in the blocks slot 0xe.
            FileTransferScreen(readBlocks(e3.a_2.b(model.getFileList(), null, null, null, $composer3, 8, 7)), onUrisToFiles, onSend, onFileClick, onCancel, onCancelRequest, onBack, $composer3, (($changed2 << 15) & 3670016) | 8, 0);
            if (n_2.O()) {
                n_2.Y();
            }
        }
        // When N() returns an object, a RestartRoute is passed to its a method. That restart
        // re-runs this route with the model already resolved, the onBack in use, $changed | 1 and
        // the same $default.
        q1_2 end = $composer3.N();
        if (end != null) {
            final FileTransferViewModel restartModel = model;
            final gf.a_2 restartOnBack = onBack;
            final class RestartRoute extends q_2 implements gf.p_2 {
                RestartRoute() {
                    super(2);
                }

                public final void restart(l_2 $composer4, int $force) {
                    // Passing restartModel rather than the original argument means an omitted
                    // model is fetched again only if t() returns true.
                    FileTransferScreenKt.FileTransferRoute(restartModel, restartOnBack, $composer4, $changed | 1, $default);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    restart((l_2) obj, ((Number) obj2).intValue());
                    return z_2.a;
                }
            }
            end.a(new RestartRoute());
        }
    }

    /**
     * Returns the holder's current value, so the screen receives the List itself rather than the
     * holder.
     */
    private static final List<FtpBlock> readBlocks(j2_2<? extends List<FtpBlock>> $this$watch_u24lambda_u241_u24lambda_u240_u24untracked) {
        return $this$watch_u24lambda_u241_u24lambda_u240_u24untracked.getValue();
    }

    /**
     * Renders the screen from blocks and six callbacks. Each parameter i from 0 to 6 owns bit 1 <<
     * i of $default and the three-bit slot 0xe << 3i of $dirty. An omitted callback gets both
     * lower bits of its slot, an omitted blocks list gets only 2, and otherwise o(...) picks one
     * of the two lower bits. Defaults are filled in first; then come local state, the delete
     * dialog, the scaffold and the restart registration, in that order.
     */
    public static final void FileTransferScreen(List<FtpBlock> blocks, gf.l_2<? super List<? extends Uri>, ? extends List<FtpFile>> onUrisToFiles,
            gf.l_2<? super List<FtpFile>, z_2> onSend, gf.l_2<? super FtpFile, z_2> onFileClick, gf.l_2<? super FtpBlock, z_2> onCancel,
            gf.a_2<z_2> onCancelRequest, gf.a_2<z_2> onBack, l_2 $composer, final int $changed, final int $default) {
        int $dirty = $changed;
        l_2 $composer2 = $composer.x(-1196523739);
        int defaultBlocks = $default & 1;
        if (defaultBlocks != 0) {
            $dirty = $changed | 2;
        }
        int defaultUrisToFiles = $default & 2;
        gf.l_2 urisToFiles = onUrisToFiles;
        if (defaultUrisToFiles != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x70) == 0) {
            $dirty |= $composer2.o(onUrisToFiles) ? 32 : 16;
        }
        int defaultSend = $default & 4;
        gf.l_2 sendFiles = onSend;
        if (defaultSend != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x380) == 0) {
            $dirty |= $composer2.o(onSend) ? 256 : 128;
        }
        int defaultFileClick = $default & 8;
        gf.l_2 fileClick = onFileClick;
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
        gf.a_2 cancelRequest = onCancelRequest;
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
        gf.l_2 cancelBlock;
        gf.a_2 back;
        // Bypassed only when blocks was omitted, the masked $dirty equals 599186 and B() is true.
        // All arguments, including onCancel and onBack, are then reused as passed.
        if (defaultBlocks == 1 && ($dirty & 0x2db6db) == 599186 && $composer2.B()) {
            $composer2.g();
            blocks2 = blocks;
            cancelBlock = onCancel;
            back = onBack;
        } else {
            $composer2.w();
            // As in the route, a call with bit 1 of $changed set, which RestartScreen makes, keeps
            // the passed values when t() is false. Only the blocks slot bits are cleared, with
            // ~0xe.
            if (($changed & 1) != 0 && !$composer2.t()) {
                $composer2.g();
                blocks2 = blocks;
                cancelBlock = onCancel;
                back = onBack;
                if (defaultBlocks != 0) {
                    $dirty &= ~0xe;
                }
            } else {
                // Each omitted argument is replaced here: blocks by ue.q_2.i(), onUrisToFiles by
                // EmptyFileMapper, onSend by NoOpListConsumer, onFileClick by NoOpFileConsumer,
                // onCancel by NoOpResultConsumer, onCancelRequest by NoOpCancelAction and onBack
                // by NoOpDismissAction. With EmptyFileMapper, a pick still sets the busy flag
                // although no file is added.
                if (defaultBlocks != 0) {
                    blocks2 = ue.q_2.i();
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
            // Final copies, so the local classes below can capture values that the branches above
            // may have reassigned.
            final gf.l_2 fileClickHandler = fileClick;
            final gf.a_2 cancelRequestAction = cancelRequest;
            $composer2.I();
            if (n_2.O()) {
                n_2.Z(-1196523739, $dirty, -1, "com.example.remotecall.rtc.host.scene.file.FileTransferScreen (FileTransferScreen.kt:92)");
            }
            // The selection starts as an empty list from FileListStateFactory, and the busy flag
            // starts as false from BusyFlagStateFactory. Both get an empty key array and are
            // shared by the handlers and actions built below.
            final w0_2 filesState = q0.b_2.b(new Object[0], null, null, FileListStateFactory.INSTANCE, $composer2, 3080, 6);
            final w0_2 busyState = q0.b_2.b(new Object[0], null, null, BusyFlagStateFactory.INSTANCE, $composer2, 3080, 6);
            // The dialog flag is created as false only when i() returns the marker from
            // composerCompanion.a(); the new object is then passed to z(). Otherwise the value
            // that i() returned is reused.
            $composer2.h(-492369756);
            Object dialogValue = $composer2.i();
            l_2.a_2 composerCompanion = l_2.a;
            if (dialogValue == composerCompanion.a()) {
                dialogValue = b2_2.e(Boolean.FALSE, null, 2, null);
                $composer2.z(dialogValue);
            }
            $composer2.F();
            final w0_2 dialogState = (w0_2) dialogValue;
            final Context context = $composer2.J(AndroidCompositionLocals_androidKt.g());
            final gf.l_2 uriMapper = urisToFiles;
            // Adds the picked files to the selection, up to 1000 files in total
            final class PickedUrisHandler extends q_2 implements gf.l_2 {
                PickedUrisHandler() {
                    super(1);
                }

                /**
                 * The cap counts raw Uris, before mapping. With 990 files selected, picking 15
                 * gives 1005, which is above 1000, so a long toast appears and nothing is added.
                 * Picking 10 gives exactly 1000 and is accepted. An empty pick changes nothing,
                 * and a successful one sets the busy flag that FileListDrawer receives.
                 */
                public final void onUrisPicked(List<Uri> uriList) {
                    p_2.h(uriList, "uriList");
                    if (!uriList.isEmpty()) {
                        if (uriList.size() + FileTransferScreenKt.getFileList(filesState).size() > 1000) {
                            Toast.makeText(context, context.getString(R.string.file_transfer_exceed_count), 1).show();
                        } else {
                            // The new selection is ue.q_2.j0 over the current list and the
                            // mapper's result, written back through setFileList.
                            FileTransferScreenKt.setFileList(filesState, ue.q_2.j0(FileTransferScreenKt.getFileList(filesState), uriMapper.invoke(uriList)));
                            FileTransferScreenKt.setBusy(busyState, true);
                        }
                    }
                }

                @Override
                public Object invoke(Object obj) {
                    onUrisPicked((List) obj);
                    return z_2.a;
                }
            }
            final e.e_2 launcher = e.b_2.a(new g.b_2(), new PickedUrisHandler(), $composer2, 8);
            $composer2.h(1578694570);
            // The confirm dialog is composed only while this flag is true. EnableDialogAction sets
            // it from the delete-all button, and both dialog actions set it back to false.
            if (readDialogFlag(dialogState)) {
                String title = q1.h_2.a(R.string.file_transfer_confirm_delete, $composer2, 0);
                String message = q1.h_2.a(R.string.file_transfer_delete_all_content, $composer2, 0);
                $composer2.h(1157296644);
                // onDismiss is rebuilt only when L(dialogState) reports a change or the slot holds
                // the marker; otherwise the earlier DismissDialogAction is reused.
                boolean dismissChanged = $composer2.L(dialogState);
                Object dismissValue = $composer2.i();
                if (dismissChanged || dismissValue == composerCompanion.a()) {
                    final class DismissDialogAction extends q_2 implements gf.a_2 {
                        DismissDialogAction() {
                            super(0);
                        }

                        public final void dismiss() {
                            FileTransferScreenKt.setDialogVisible(dialogState, false);
                        }

                        @Override
                        public Object invoke() {
                            dismiss();
                            return z_2.a;
                        }
                    }
                    dismissValue = new DismissDialogAction();
                    $composer2.z(dismissValue);
                }
                $composer2.F();
                gf.a_2 onDismiss = (gf.a_2) dismissValue;
                $composer2.h(511388516);
                // Keyed on both cancelRequestAction and dialogState, so a new onCancelRequest
                // yields a new confirm action instead of one still calling the old callback.
                boolean confirmChanged = $composer2.L(cancelRequestAction) | $composer2.L(dialogState);
                Object confirmValue = $composer2.i();
                if (confirmChanged || confirmValue == composerCompanion.a()) {
                    final class ConfirmDeleteAction extends q_2 implements gf.a_2 {
                        ConfirmDeleteAction() {
                            super(0);
                        }

                        /**
                         * The request is cancelled first and the dialog hidden second. With the
                         * default NoOpCancelAction, only the hiding has an effect.
                         */
                        public final void confirm() {
                            cancelRequestAction.invoke();
                            FileTransferScreenKt.setDialogVisible(dialogState, false);
                        }

                        @Override
                        public Object invoke() {
                            confirm();
                            return z_2.a;
                        }
                    }
                    confirmValue = new ConfirmDeleteAction();
                    $composer2.z(confirmValue);
                }
                $composer2.F();
                gf.a_2 onConfirm = (gf.a_2) confirmValue;
                // The dialog gets the confirm-delete title, the delete-all message and the two
                // actions; the other arguments and the mask 25 are passed as given.
                RcDialog.ConfirmDialog(null, title, message, null, null, onDismiss, onConfirm, $composer2, 0, 25);
            }
            $composer2.F();
            final gf.a_2 exitAction = back;
            // dirty, blockList, cancelHandler and sendHandler are final copies of the values
            // chosen above, captured by TopBarContent and ScreenContent.
            final int dirty = $dirty;
            final List<FtpBlock> blockList = blocks2;
            final gf.l_2 cancelHandler = cancelBlock;
            final gf.l_2 sendHandler = sendFiles;
            final class TopBarContent extends q_2 implements gf.p_2 {
                TopBarContent() {
                    super(2);
                }

                public final void content(l_2 $composer3, int $changed3) {
                    if (($changed3 & 0xb) == 2 && $composer3.B()) {
                        $composer3.g();
                    } else {
                        if (n_2.O()) {
                            n_2.Z(1043800297, $changed3, -1, "com.example.remotecall.rtc.host.scene.file.FileTransferScreen.<anonymous> (FileTransferScreen.kt:132)");
                        }
                        // dirty >> 18 & 0xe moves onBack's slot 0x380000 down to 0xe, the slot
                        // FileTransferTopBar reads for onExitClicked; a 1048576 bit there becomes
                        // 4.
                        FileTransferScreenKt.FileTransferTopBar(exitAction, $composer3, dirty >> 18 & 0xe);
                        if (n_2.O()) {
                            n_2.Y();
                        }
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    content((l_2) obj, ((Number) obj2).intValue());
                    return z_2.a;
                }
            }
            final class ScreenContent extends q_2 implements gf.q_2 {
                ScreenContent() {
                    super(3);
                }

                public final void content(k0_2 paddingValues, l_2 $composer3, int $changed3) {
                    p_2.h(paddingValues, "it");
                    int $dirty3 = $changed3;
                    // The padding slot 0xe gets 4 or 2 from L(paddingValues), but only when the
                    // caller left it empty.
                    if (($changed3 & 0xe) == 0) {
                        $dirty3 = ($composer3.L(paddingValues) ? 4 : 2) | $changed3;
                    }
                    if (($dirty3 & 0x5b) == 18 && $composer3.B()) {
                        $composer3.g();
                    } else {
                        if (n_2.O()) {
                            n_2.Z(-982544524, $changed3, -1, "com.example.remotecall.rtc.host.scene.file.FileTransferScreen.<anonymous> (FileTransferScreen.kt:134)");
                        }
                        t0.h_2.a_2 modifierCompanion = t0.h_2.s;
                        t0.h_2 screenModifier = v0_2.i(w.i0_2.h(modifierCompanion, paddingValues), 0.0F, 1, null);
                        t0.b_2.a_2 alignmentCompanion = t0.b_2.a;
                        t0.b_2.b_3 horizontalAlignment = alignmentCompanion.b();
                        w.d_2 arrangement = w.d_2.a;
                        w.d_2.e_2 verticalArrangement = arrangement.b();
                        $composer3.h(-483455358);
                        a0_2 screenPolicy = o_2.a(verticalArrangement, horizontalAlignment, $composer3, 54);
                        $composer3.h(-1323940314);
                        h2.e_2 density = $composer3.J(CompositionLocalsKt.d());
                        h2.p_2 layoutDirection = $composer3.J(CompositionLocalsKt.g());
                        ViewConfiguration viewConfiguration = $composer3.J(CompositionLocalsKt.i());
                        n1.g_2.a_2 nodeCompanion = n1.g_2.o;
                        gf.a_2<n1.g_2> nodeFactory = nodeCompanion.a();
                        gf.q_2<s1_2<n1.g_2>, l_2, Integer, z_2> screenMaterializer = r_2.a(screenModifier);
                        // The same node sequence is repeated for the column, the header and the
                        // row. K() is checked and A() is called; c(factory) runs when r() is true
                        // and u() otherwise; H() follows. The updater then receives policy,
                        // density, layout direction and view configuration, k() is called, and the
                        // materializer runs with the modifier.
                        if (!($composer3.K() instanceof i0.f_2)) {
                            i_2.c();
                        }
                        $composer3.A();
                        if ($composer3.r()) {
                            $composer3.c(nodeFactory);
                        } else {
                            $composer3.u();
                        }
                        $composer3.H();
                        l_2 screenUpdater = o2_2.a($composer3);
                        o2_2.b(screenUpdater, screenPolicy, nodeCompanion.d());
                        o2_2.b(screenUpdater, density, nodeCompanion.b());
                        o2_2.b(screenUpdater, layoutDirection, nodeCompanion.c());
                        o2_2.b(screenUpdater, viewConfiguration, nodeCompanion.f());
                        $composer3.k();
                        screenMaterializer.invoke(s1_2.a(s1_2.b($composer3)), $composer3, 0);
                        $composer3.h(2058660585);
                        w.r_2 columnScope = w.r_2.a;
                        // With no blocks, a placeholder image and the start text sit between two
                        // y0_2 items that get the same 1.0F argument. The delete-all header and
                        // the block list are not composed at all.
                        if (blockList.isEmpty()) {
                            $composer3.h(1713628616);
                            y0_2.a(w.p_2.a(columnScope, modifierCompanion, 1.0F, false, 2, null), $composer3, 0);
                            t0.h_2 imageModifier = v0_2.o(modifierCompanion, h2.h_2.f(120));
                            u_2.a(q1.f_2.d(R.drawable.sendfile_img, $composer3, 0),
                                    q1.h_2.a(R.string.desc_file_send_image, $composer3, 0),
                                    imageModifier, null, null, 0.0F, null, $composer3, 392, 120);
                            t0.h_2 textModifier = w.i0_2.m(modifierCompanion, 0.0F, h2.h_2.f(20), 0.0F, 0.0F, 13, null);
                            long fontSize = h2.r_2.d(16);
                            TextKt.b(q1.h_2.a(R.string.file_transfer_start, $composer3, 0),
                                    textModifier, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer3,
                                    3120, 0, 131060);
                            y0_2.a(w.p_2.a(columnScope, modifierCompanion, 1.0F, false, 2, null), $composer3, 0);
                            $composer3.F();
                        } else {
                            $composer3.h(1713629295);
                            // The same 22 goes through h2.h_2.f for both the header modifier and
                            // the list modifier.
                            float horizontalPadding = 22;
                            t0.h_2 headerModifier = w.i0_2.k(modifierCompanion, h2.h_2.f(horizontalPadding), 0.0F, 2, null);
                            $composer3.h(-483455358);
                            a0_2 headerPolicy = o_2.a(arrangement.f(), alignmentCompanion.e(), $composer3, 0);
                            $composer3.h(-1323940314);
                            h2.e_2 headerDensity = $composer3.J(CompositionLocalsKt.d());
                            h2.p_2 headerLayoutDirection = $composer3.J(CompositionLocalsKt.g());
                            ViewConfiguration headerViewConfiguration = $composer3.J(CompositionLocalsKt.i());
                            gf.a_2<n1.g_2> headerNodeFactory = nodeCompanion.a();
                            gf.q_2<s1_2<n1.g_2>, l_2, Integer, z_2> headerMaterializer = r_2.a(headerModifier);
                            if (!($composer3.K() instanceof i0.f_2)) {
                                i_2.c();
                            }
                            $composer3.A();
                            if ($composer3.r()) {
                                $composer3.c(headerNodeFactory);
                            } else {
                                $composer3.u();
                            }
                            $composer3.H();
                            l_2 headerUpdater = o2_2.a($composer3);
                            o2_2.b(headerUpdater, headerPolicy, nodeCompanion.d());
                            o2_2.b(headerUpdater, headerDensity, nodeCompanion.b());
                            o2_2.b(headerUpdater, headerLayoutDirection, nodeCompanion.c());
                            o2_2.b(headerUpdater, headerViewConfiguration, nodeCompanion.f());
                            $composer3.k();
                            headerMaterializer.invoke(s1_2.a(s1_2.b($composer3)), $composer3, 0);
                            $composer3.h(2058660585);
                            $composer3.h(693286680);
                            a0_2 rowPolicy = r0_2.a(arrangement.e(), alignmentCompanion.f(), $composer3, 0);
                            $composer3.h(-1323940314);
                            h2.e_2 rowDensity = $composer3.J(CompositionLocalsKt.d());
                            h2.p_2 rowLayoutDirection = $composer3.J(CompositionLocalsKt.g());
                            ViewConfiguration rowViewConfiguration = $composer3.J(CompositionLocalsKt.i());
                            gf.a_2<n1.g_2> rowNodeFactory = nodeCompanion.a();
                            gf.q_2<s1_2<n1.g_2>, l_2, Integer, z_2> rowMaterializer = r_2.a(modifierCompanion);
                            if (!($composer3.K() instanceof i0.f_2)) {
                                i_2.c();
                            }
                            $composer3.A();
                            if ($composer3.r()) {
                                $composer3.c(rowNodeFactory);
                            } else {
                                $composer3.u();
                            }
                            $composer3.H();
                            l_2 rowUpdater = o2_2.a($composer3);
                            o2_2.b(rowUpdater, rowPolicy, nodeCompanion.d());
                            o2_2.b(rowUpdater, rowDensity, nodeCompanion.b());
                            o2_2.b(rowUpdater, rowLayoutDirection, nodeCompanion.c());
                            o2_2.b(rowUpdater, rowViewConfiguration, nodeCompanion.f());
                            $composer3.k();
                            rowMaterializer.invoke(s1_2.a(s1_2.b($composer3)), $composer3, 0);
                            $composer3.h(2058660585);
                            y0_2.a(s0_2.a(w.u0_2.a, modifierCompanion, 1.0F, false, 2, null), $composer3, 0);
                            $composer3.h(1157296644);
                            boolean showDialogChanged = $composer3.L(dialogState);
                            Object showDialogValue = $composer3.i();
                            // EnableDialogAction is cached and keyed on dialogState, like the
                            // dialog's own actions.
                            if (showDialogChanged || showDialogValue == l_2.a.a()) {
                                showDialogValue = new EnableDialogAction(dialogState);
                                $composer3.z(showDialogValue);
                            }
                            $composer3.F();
                            // The delete-all button only raises the dialog flag; the actual
                            // cancellation waits for the dialog's confirm action.
                            ButtonKt.b((gf.a_2) showDialogValue, null, false, null, null, null, null, null,
                                    null, FileTransferComposables.INSTANCE.getDeleteAllButtonContent(), $composer3, 805306368, 510);
                            // These calls close the row in reverse order of opening, each F
                            // matching an h above and G matching A(). The divider below therefore
                            // sits in the header column, and the next four calls close that column
                            // the same way.
                            $composer3.F();
                            $composer3.G();
                            $composer3.F();
                            $composer3.F();
                            DividerKt.a(null, 0.0F, q1.c_2.a(R.color.divider, $composer3, 0), $composer3, 0, 3);
                            $composer3.F();
                            $composer3.G();
                            $composer3.F();
                            $composer3.F();
                            t0.h_2 listModifier = w.i0_2
                                    .k(w.p_2.a(columnScope, modifierCompanion, 1.0F, false, 2, null), h2.h_2.f(horizontalPadding), 0.0F, 2, null);
                            // dirty >> 3 shifts the onFileClick slot 0x1c00 to 0x380 and the
                            // onCancel slot 0xe000 to 0x1c00, the slots in which FileBlockList
                            // receives them; 0x40 is added as given. For example, a 2048 bit for
                            // onFileClick becomes 256.
                            int shiftedDirty = dirty >> 3;
                            FileBlockListKt.FileBlockList(listModifier, blockList, fileClickHandler, cancelHandler, $composer3, shiftedDirty & 0x380 | 0x40 | shiftedDirty & 0x1c00, 0);
                            $composer3.F();
                        }
                        // The pick button and the drawer are built in both cases, below either the
                        // placeholder or the list.
                        t0.h_2 buttonBase = w.i0_2.k(v0_2.k(modifierCompanion, 0.0F, 1, null), h2.h_2.f(45), 0.0F, 2, null);
                        float bottomPadding = h2.h_2.f(20);
                        t0.h_2 buttonModifier = v0_2.l(w.i0_2.m(buttonBase, 0.0F, h2.h_2.f(10), 0.0F, bottomPadding, 5, null), h2.h_2.f(50));
                        // Picking more files is only possible while no block is transferring
                        boolean buttonEnabled = true;
                        // An empty block list leaves the button enabled, and the loop stops at the
                        // first transferring block.
                        for (FtpBlock block : blockList) {
                            if (block.isTransferring()) {
                                buttonEnabled = false;
                                break;
                            }
                        }
                        a0.h_2 buttonShape = a0.i_2.c(h2.h_2.f(8));
                        ButtonColors buttonColors = ButtonDefaults.INSTANCE.a(q1.c_2.a(R.color.colorBlueMain, $composer3, 0),
                                d2_2.b.h(), 0L, 0L, $composer3, 32816, 12);
                        // A new PickAnyFileAction is created on each pass, wrapping the same
                        // launcher.
                        ButtonKt.a(new PickAnyFileAction(launcher), buttonModifier, buttonEnabled, buttonShape, buttonColors, null, null, null,
                                null, FileTransferComposables.INSTANCE.getPickFilesButtonContent(), $composer3, 805306368, 480);
                        // The drawer's first argument is the busy flag. A successful pick sets it
                        // true; clear, submit, and removing the last file set it false.
                        boolean drawerVisible = FileTransferScreenKt.isBusy(busyState);
                        List selectedFiles = FileTransferScreenKt.getFileList(filesState);
                        // Unlike the next three actions, this one is not cached and is created
                        // anew on each pass.
                        PickAnyFileFallbackAction pickMoreFiles = new PickAnyFileFallbackAction(launcher);
                        $composer3.h(511388516);
                        // ClearSelectionAction is rebuilt only when either state object changes.
                        boolean clearChanged = $composer3.L(busyState) | $composer3.L(filesState);
                        Object clearValue = $composer3.i();
                        if (clearChanged || clearValue == l_2.a.a()) {
                            clearValue = new ClearSelectionAction(busyState, filesState);
                            $composer3.z(clearValue);
                        }
                        $composer3.F();
                        gf.a_2 onClear = (gf.a_2) clearValue;
                        $composer3.h(1618982084);
                        // The submit action also depends on sendHandler, so a new onSend from the
                        // caller produces a new SubmitSelectionAction instead of one holding the
                        // old callback.
                        boolean submitChanged = $composer3.L(busyState) | $composer3.L(sendHandler) | $composer3.L(filesState);
                        Object submitValue = $composer3.i();
                        if (submitChanged || submitValue == l_2.a.a()) {
                            submitValue = new SubmitSelectionAction(sendHandler, busyState, filesState);
                            $composer3.z(submitValue);
                        }
                        $composer3.F();
                        gf.a_2 onSubmit = (gf.a_2) submitValue;
                        $composer3.h(511388516);
                        boolean removeChanged = $composer3.L(filesState) | $composer3.L(busyState);
                        Object removeValue = $composer3.i();
                        if (removeChanged || removeValue == l_2.a.a()) {
                            // RemoveFileAction takes the file state first and the busy state
                            // second, the reverse of ClearSelectionAction's order.
                            removeValue = new RemoveFileAction(filesState, busyState);
                            $composer3.z(removeValue);
                        }
                        $composer3.F();
                        // The drawer receives the busy flag, the current selection, the pick-more
                        // action and the clear, submit and remove actions; 512 and 2 are passed as
                        // given.
                        FileListDrawerKt.FileListDrawer(drawerVisible, null, selectedFiles, pickMoreFiles, onClear, onSubmit, (gf.l_2) removeValue, $composer3, 512, 2);
                        $composer3.F();
                        $composer3.G();
                        $composer3.F();
                        $composer3.F();
                        if (n_2.O()) {
                            n_2.Y();
                        }
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    content((k0_2) obj, (l_2) obj2, ((Number) obj3).intValue());
                    return z_2.a;
                }
            }
            // The top bar and content lambdas are wrapped by p0.c_2.b with the same keys their
            // bodies pass to n_2.Z, 1043800297 and -982544524. The scaffold color argument is
            // R.color.colorMain.
            ScaffoldKt.a(null, (gf.p_2) p0.c_2.b($composer2, 1043800297, true, new TopBarContent()), null, null, null, 0,
                    q1.c_2.a(R.color.colorMain, $composer2, 0), 0L, null,
                    (gf.q_2) p0.c_2.b($composer2, -982544524, true, new ScreenContent()), $composer2, 805306416, 445);
            if (n_2.O()) {
                n_2.Y();
            }
        }
        // RestartScreen re-invokes the screen with the values in use after the defaults were
        // filled in, plus $changed | 1 and the original $default. When t() is false, the defaults
        // are therefore not substituted again.
        q1_2 end = $composer2.N();
        if (end != null) {
            final List<FtpBlock> restartBlocks = blocks2;
            final gf.l_2 restartUrisToFiles = urisToFiles;
            final gf.l_2 restartSend = sendFiles;
            final gf.l_2 restartFileClick = fileClick;
            final gf.l_2 restartCancel = cancelBlock;
            final gf.a_2 restartCancelRequest = cancelRequest;
            final gf.a_2 restartBack = back;
            final class RestartScreen extends q_2 implements gf.p_2 {
                RestartScreen() {
                    super(2);
                }

                public final void restart(l_2 $composer4, int $force) {
                    FileTransferScreenKt.FileTransferScreen(restartBlocks, restartUrisToFiles, restartSend, restartFileClick, restartCancel,
                            restartCancelRequest, restartBack, $composer4, $changed | 1, $default);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    restart((l_2) obj, ((Number) obj2).intValue());
                    return z_2.a;
                }
            }
            end.a(new RestartScreen());
        }
    }

    /**
     * Private accessors for the three states; the public wrappers at the end of the class delegate
     * to them.
     */
    private static final List<FtpFile> readFiles(w0_2<List<FtpFile>> $this$files_u24delegate) {
        return $this$files_u24delegate.getValue();
    }

    private static final void writeFiles(w0_2<List<FtpFile>> $this$files_u24delegate, List<FtpFile> value) {
        $this$files_u24delegate.setValue(value);
    }

    private static final boolean readBusyFlag(w0_2<Boolean> $this$busy_u24delegate) {
        return $this$busy_u24delegate.getValue().booleanValue();
    }

    private static final void writeBusyFlag(w0_2<Boolean> $this$busy_u24delegate, boolean value) {
        $this$busy_u24delegate.setValue(Boolean.valueOf(value));
    }

    /**
     * readDialogFlag has no public wrapper. Only FileTransferScreen reads the dialog flag, while
     * EnableDialogAction and the two dialog actions write it.
     */
    private static final boolean readDialogFlag(w0_2<Boolean> $this$deleteDialogVisible_u24delegate) {
        return $this$deleteDialogVisible_u24delegate.getValue().booleanValue();
    }

    private static final void writeDialogFlag(w0_2<Boolean> $this$deleteDialogVisible_u24delegate, boolean value) {
        $this$deleteDialogVisible_u24delegate.setValue(Boolean.valueOf(value));
    }

    /**
     * Builds a top app bar with the title content, a navigation icon and an action icon; both
     * icons invoke onExitClicked. The slot for onExitClicked in $dirty is 0xe and gets 4 or 2 from
     * o() only when the caller left it empty.
     */
    public static final void FileTransferTopBar(final gf.a_2<z_2> onExitClicked, l_2 $composer, final int $changed) {
        int $dirty = $changed;
        p_2.h(onExitClicked, "onExitClicked");
        l_2 $composer2 = $composer.x(1358259383);
        if (($changed & 14) == 0) {
            $dirty = ($composer2.o(onExitClicked) ? 4 : 2) | $changed;
        }
        // Skipped when ($dirty & 11) equals 2 and B() is true; otherwise the bar is built.
        if (($dirty & 11) == 2 && $composer2.B()) {
            $composer2.g();
        } else {
            if (n_2.O()) {
                n_2.Z(1358259383, $dirty, -1, "com.example.remotecall.rtc.host.scene.file.FileTransferTopBar (FileTransferScreen.kt:229)");
            }
            TopAppBarColors topAppBarColors = TopAppBarDefaults.INSTANCE.b(q1.c_2.a(R.color.colorMain, $composer2, 0), 0L, 0L, 0L, 0L,
                    $composer2, 262144, 30);
            gf.p_2<l_2, Integer, z_2> title = FileTransferComposables.INSTANCE.getTitleContent();
            final int dirty = $dirty;
            final class NavigationIconContent extends q_2 implements gf.p_2 {
                NavigationIconContent() {
                    super(2);
                }

                public final void content(l_2 $composer3, int $force) {
                    if (($force & 11) == 2 && $composer3.B()) {
                        $composer3.g();
                    } else {
                        if (n_2.O()) {
                            n_2.Z(1222175869, $force, -1, "com.example.remotecall.rtc.host.scene.file.FileTransferTopBar.<anonymous> (FileTransferScreen.kt:235)");
                        }
                        // (dirty & 14) | 196608 forwards the onExitClicked slot unchanged to
                        // IconButtonKt.a and adds the constant 196608.
                        IconButtonKt.a(onExitClicked, null, false, null, null, FileTransferComposables.INSTANCE.getNavigationIconContent(), $composer3,
                                (dirty & 14) | 196608, 30);
                        if (n_2.O()) {
                            n_2.Y();
                        }
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    content((l_2) obj, ((Number) obj2).intValue());
                    return z_2.a;
                }
            }
            final class ActionsContent extends q_2 implements gf.q_2 {
                ActionsContent() {
                    super(3);
                }

                public final void content(t0_2 $this$TopAppBar, l_2 $composer3, int $force) {
                    p_2.h($this$TopAppBar, "$this$TopAppBar");
                    if (($force & 0x51) == 16 && $composer3.B()) {
                        $composer3.g();
                    } else {
                        if (n_2.O()) {
                            n_2.Z(794138662, $force, -1, "com.example.remotecall.rtc.host.scene.file.FileTransferTopBar.<anonymous> (FileTransferScreen.kt:240)");
                        }
                        // Same callback and flags as the navigation icon; only the icon content
                        // from getActionIconContent differs.
                        IconButtonKt.a(onExitClicked, null, false, null, null, FileTransferComposables.INSTANCE.getActionIconContent(), $composer3,
                                (dirty & 14) | 196608, 30);
                        if (n_2.O()) {
                            n_2.Y();
                        }
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    content((t0_2) obj, (l_2) obj2, ((Number) obj3).intValue());
                    return z_2.a;
                }
            }
            AppBarKt.c(title, null, (gf.p_2) p0.c_2.b($composer2, 1222175869, true, new NavigationIconContent()),
                    (gf.q_2) p0.c_2.b($composer2, 794138662, true, new ActionsContent()), null, topAppBarColors, null, $composer2, 3462, 82);
            if (n_2.O()) {
                n_2.Y();
            }
        }
        q1_2 end = $composer2.N();
        if (end != null) {
            final class RestartTopBar extends q_2 implements gf.p_2 {
                RestartTopBar() {
                    super(2);
                }

                public final void restart(l_2 $composer3, int $force) {
                    // Re-invokes the top bar with the same callback and $changed | 1.
                    FileTransferScreenKt.FileTransferTopBar(onExitClicked, $composer3, $changed | 1);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    restart((l_2) obj, ((Number) obj2).intValue());
                    return z_2.a;
                }
            }
            end.a(new RestartTopBar());
        }
    }

    /**
     * Package-wide wrappers used by the action classes. They only delegate to the private
     * accessors, so every class reads and writes the states the same way.
     */
    public static final List getFileList(w0_2 $this$files_u24delegate) {
        return readFiles($this$files_u24delegate);
    }

    public static final void setFileList(w0_2 $this$files_u24delegate, List value) {
        writeFiles($this$files_u24delegate, value);
    }

    public static final boolean isBusy(w0_2 $this$busy_u24delegate) {
        return readBusyFlag($this$busy_u24delegate);
    }

    public static final void setBusy(w0_2 $this$busy_u24delegate, boolean value) {
        writeBusyFlag($this$busy_u24delegate, value);
    }

    public static final void setDialogVisible(w0_2 $this$deleteDialogVisible_u24delegate, boolean value) {
        writeDialogFlag($this$deleteDialogVisible_u24delegate, value);
    }
}
