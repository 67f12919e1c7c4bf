/*
 * Draws the file-transfer status screen: FileStatusList fills a lazy list with, for each FtpBlock
 * batch, a header drawn by FtpStatusHeader and one FileStatusRow per file. A row shows a
 * status-dependent leading visual, the file name, its size or transfer progress, and for most
 * states a coloured dot with a message. A header shows the direction, total size and request time
 * and, while the batch is transferring, a cancel button whose confirmation dialog passes the batch
 * to onBatchSelected. Each composable reads a changed and a defaults bitmask, swaps in no-op
 * singletons for omitted callbacks, and gives group.N()'s scope a lambda that calls it again.
 */
package app.filestatus;

import android.content.Context;
import android.text.format.Formatter;

import androidx.compose.material3.b0_2;
import androidx.compose.material3.c1_2;
import androidx.compose.material3.j0_2;
import androidx.compose.material3.t_2;
import androidx.compose.ui.platform.y3_2;
import androidx.compose.ui.platform.z0_2;

import com.raltetix.remotecall.rtc.host.R;

import scene.common.RcDialog;

import ftp.FtpBlock;
import ftp.FtpFile;

import gf.l_2;
import gf.r_2;

import hf.g0_2;

import i0.b2_2;
import i0.n_2;
import i0.o2_2;
import i0.q1_2;
import i0.s1_2;
import i0.w0_2;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import t.i_2;
import t.u_2;

import te.z_2;

import ue.q_2;

import w.i0_2;
import w.o_2;
import w.r0_2;
import w.s0_2;
import w.u0_2;
import w.v0_2;
import w.y0_2;

import x.a0_2;

import y0.d2_2;

public final class FileStatusListKt {
    /**
     * Bits 1, 2, 4 and 8 of defaults mark modifier, batches, onFileSelected and onBatchSelected as
     * omitted. dirty starts from changed and holds a 3-bit slot per parameter above bit 0 (0xe,
     * 0x70, 0x380, 0x1c00); these slots decide whether the g branch is taken and are forwarded,
     * masked, to headers and rows.
     */
    public static final void FileStatusList(t0.h_2 modifier, List<FtpBlock> batches,
            l_2<? super FtpFile, z_2> onFileSelected, l_2<? super FtpBlock, z_2> onBatchSelected, i0.l_2 composer,
            int changed, int defaults) {
        int dirty = changed;
        i0.l_2 group = composer.x(-39308230);
        int modifierDefault = defaults & 1;
        t0.h_2 modifier2;
        if (modifierDefault != 0) {
            // An omitted modifier gets 6 in its slot, and the L comparison is not made for it.
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 0xe) == 0) {
            modifier2 = modifier;
            dirty = (group.L(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
        }
        int batchesDefault = defaults & 2;
        if (batchesDefault != 0) {
            // batches never gets an L comparison; only the omitted case writes 0x10 into its slot,
            // which is what lets the test below match.
            dirty |= 0x10;
        }
        int fileSelectedDefault = defaults & 4;
        l_2 onFileSelected2;
        if (fileSelectedDefault != 0) {
            dirty |= 0x180;
            onFileSelected2 = onFileSelected;
        } else if ((changed & 0x380) == 0) {
            onFileSelected2 = onFileSelected;
            // When the caller left this slot zero, dirty records 256 if group.o(onFileSelected) is
            // true and 128 otherwise; onBatchSelected follows the same pattern with 2048 and 1024.
            dirty |= group.o(onFileSelected) ? 256 : 128;
        } else {
            onFileSelected2 = onFileSelected;
        }
        int batchSelectedDefault = defaults & 8;
        l_2 onBatchSelected2;
        if (batchSelectedDefault != 0) {
            dirty |= 0xc00;
            onBatchSelected2 = onBatchSelected;
        } else if ((changed & 0x1c00) == 0) {
            onBatchSelected2 = onBatchSelected;
            dirty |= group.o(onBatchSelected) ? 2048 : 1024;
        } else {
            onBatchSelected2 = onBatchSelected;
        }
        List batches2;
        // 0x16db keeps bit 0 and the low and high bit of each slot, and 1170 is 2 + 16 + 128 +
        // 1024, the low bit alone in all four slots. Because batchesDefault must equal 2, a call
        // that passes batches explicitly never takes this branch.
        if (batchesDefault == 2 && (dirty & 0x16db) == 1170 && group.B()) {
            group.g();
            batches2 = batches;
        } else {
            group.w();
            // With bit 0 of changed set and group.t() false, the incoming values are kept and no
            // defaults are filled, though the batches slot is still cleared when batches was
            // omitted.
            if ((changed & 1) != 0 && !group.t()) {
                group.g();
                if (batchesDefault != 0) {
                    dirty &= ~0x70;
                }
                batches2 = batches;
            } else {
                // Defaults are filled only on this path: t0.h_2.s for modifier, q_2.i() for
                // batches, and the no-op singletons for the two callbacks.
                if (modifierDefault != 0) {
                    modifier2 = t0.h_2.s;
                }
                if (batchesDefault != 0) {
                    batches2 = q_2.i();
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
            if (n_2.O()) {
                n_2.Z(-39308230, dirty, -1,
                        "com.example.app.rtc.host.scene.file.FileStatusList (FileStatusList.kt:49)");
            }
            // These copies are captured by LazyColumnContent; listDirty carries dirty so each
            // header and row can pick its callback's slot out of it.
            List<FtpBlock> batchList = batches2;
            l_2<FtpBlock, z_2> batchAction = onBatchSelected2;
            int listDirty = dirty;
            l_2<FtpFile, z_2> fileAction = onFileSelected2;
            // One header item per batch, followed by one row per file of the batch.
            final class LazyColumnContent extends hf.q_2 implements l_2 {
                LazyColumnContent() {
                    super(1);
                }

                public final void buildItems(a0_2 lazyListScope) {
                    // An empty batch list adds nothing; a batch without files still adds its
                    // header, followed by a file block of count 0.
                    for (FtpBlock batch : batchList) {
                        x.z_2.a(lazyListScope, null, null,
                                p0.c_2.c(299171710, true, new BatchHeaderContent(batch, batchAction, listDirty)), 3,
                                null);
                        List<FtpFile> files = batch.getFiles();
                        FileKeyNull keyFactory = FileKeyNull.INSTANCE;
                        lazyListScope.a(files.size(), null, new FileKeyMapper(keyFactory, files),
                                (r_2) p0.c_2.c(-632812321, true,
                                        new BatchFileItemContent(files, batch, fileAction, listDirty)));
                    }
                }

                @Override
                public Object invoke(Object o) {
                    buildItems((a0_2) o);
                    return z_2.a;
                }
            }
            // Only the modifier's slot, dirty & 0xe, is passed on, together with 254 and the list
            // content built above.
            x.e_2.a(modifier2, null, null, false, null, null, null, false, new LazyColumnContent(), group,
                    dirty & 0xe, 254);
            if (n_2.O()) {
                n_2.Y();
            }
        }
        // group.N() may return null, and then no restart lambda is created.
        q1_2 scope = group.N();
        if (scope != null) {
            t0.h_2 restartModifier = modifier2;
            List restartBatches = batches2;
            l_2 restartFileAction = onFileSelected2;
            l_2 restartBatchAction = onBatchSelected2;
            final class RestartList extends hf.q_2 implements gf.p_2 {
                RestartList() {
                    super(2);
                }

                public final void restart(i0.l_2 nextComposer, int force) {
                    // The repeat call reuses the already substituted values with changed | 1, so
                    // bit 0 is set and the same defaults mask is applied again.
                    FileStatusListKt.FileStatusList(restartModifier, restartBatches, restartFileAction,
                            restartBatchAction, nextComposer, changed | 1, defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    restart((i0.l_2) o, ((Number) o1).intValue());
                    return z_2.a;
                }
            }
            scope.a(new RestartList());
        }
    }

    /**
     * Bit 2 of defaults resets isSendRequest to false and bit 4 swaps in NoOpFileSelect; file has
     * no default. The row is a full-width clickable horizontal layout holding the status visual
     * and a column with the name and a status line, followed by a t_2.a call with the divider
     * colour.
     */
    public static final void FileStatusRow(FtpFile file, boolean isSendRequest,
            l_2<? super FtpFile, z_2> onFileSelected, i0.l_2 composer, int changed, int defaults) {
        i0.l_2 group = composer.x(284554456);
        Integer zeroChanged = 0;
        if ((defaults & 2) != 0) {
            isSendRequest = false;
        }
        l_2 onFileSelected2;
        if ((defaults & 4) != 0) {
            onFileSelected2 = NoOpFileSelect.INSTANCE;
        } else {
            onFileSelected2 = onFileSelected;
        }
        if (n_2.O()) {
            n_2.Z(284554456, changed, -1,
                    "com.example.app.rtc.host.scene.file.FileStatusRow (FileStatusList.kt:140)");
        }
        t0.h_2.a_2 companion = t0.h_2.s;
        l_2 clickAction = onFileSelected2;
        final class RowClick extends hf.q_2 implements gf.a_2 {
            RowClick() {
                super(0);
            }

            public final void onClick() {
                // Tapping the row passes this row's FtpFile object, not its index, to the
                // callback.
                clickAction.invoke(file);
            }

            @Override
            public Object invoke() {
                onClick();
                return z_2.a;
            }
        }
        t0.h_2 clickable = i_2.e(v0_2.k(companion, 0.0F, 1, null), true, null, null, new RowClick(), 6, null);
        float padding = 8;
        // padding (8) is reused later as the column's horizontal inset and as the dot's left
        // inset.
        t0.h_2 rowModifier = i0_2.k(clickable, 0.0F, h2.h_2.f(padding), 1, null);
        // Each layout node here follows one order: h keys, the policy from r0_2.a or o_2.a, three
        // group.J reads, then A, c(constructor) when group.r() is true or u() otherwise, H, four
        // o2_2.b writes and k; the matching F and G calls close them in reverse.
        group.h(693286680);
        w.d_2 arrangement = w.d_2.a;
        w.d_2.d_3 horizontal = arrangement.e();
        t0.b_2.a_2 alignment = t0.b_2.a;
        l1.a0_2 rowPolicy = r0_2.a(horizontal, alignment.f(), group, 0);
        group.h(-1323940314);
        h2.e_2 density = group.J(z0_2.d());
        h2.p_2 layoutDirection = group.J(z0_2.g());
        y3_2 viewConfiguration = group.J(z0_2.i());
        n1.g_2.a_2 nodeFactory = n1.g_2.o;
        gf.a_2<n1.g_2> constructor = nodeFactory.a();
        gf.q_2<s1_2<n1.g_2>, i0.l_2, Integer, z_2> rowContent = l1.r_2.a(rowModifier);
        if (!(group.K() instanceof i0.f_2)) {
            i0.i_2.c();
        }
        group.A();
        if (group.r()) {
            group.c(constructor);
        } else {
            group.u();
        }
        group.H();
        i0.l_2 rowUpdater = o2_2.a(group);
        o2_2.b(rowUpdater, rowPolicy, nodeFactory.d());
        o2_2.b(rowUpdater, density, nodeFactory.b());
        o2_2.b(rowUpdater, layoutDirection, nodeFactory.c());
        o2_2.b(rowUpdater, viewConfiguration, nodeFactory.f());
        group.k();
        rowContent.invoke(s1_2.a(s1_2.b(group)), group, zeroChanged);
        group.h(2058660585);
        u0_2 rowScope = u0_2.a;
        // Standby and Transferring share one branch; every branch, including the empty default, is
        // bracketed by h with its own key and F.
        switch (file.getStatus()) {
            case Standby:
            case Transferring:
                {
                    group.h(1376378949);
                    t0.h_2 iconModifier = v0_2.o(companion, h2.h_2.f(52));
                    // calculateProgress supplies the fraction passed to j0_2.a, for example 1.0
                    // for an empty Standby file.
                    j0_2.a(calculateProgress(file), iconModifier, q1.c_2.a(R.color.colorBlueMain, group, 0), 0.0F,
                            q1.c_2.a(R.color.light_blue, group, 0), 0, group, 48, 40);
                    group.F();
                    z_2 unit = z_2.a;
                    break;
                }
            case Complete:
                {
                    group.h(1376379312);
                    t0.h_2 iconModifier = v0_2.o(companion, h2.h_2.f(52));
                    // The request is built from the Context read through group.J and the file's
                    // URI.
                    e4.g_2 request = new e4.g_2.a_2(group.J(androidx.compose.ui.platform.i0_2.g()))
                            .b(file.getUri()).a();
                    FileThumbnailMapper mapper = FileThumbnailMapper.INSTANCE;
                    // Both icons come from the same FileThumbnailMapper lookup by file name and
                    // are passed to u3.i_2.a as secondIcon then firstIcon.
                    b1.c_2 firstIcon = q1.f_2.d(mapper.getIconRes(file.getName()), group, 0);
                    b1.c_2 secondIcon = q1.f_2.d(mapper.getIconRes(file.getName()), group, 0);
                    u3.i_2.a(request, q1.h_2.a(R.string.desc_thumbnail_image, group, 0), iconModifier,
                            secondIcon, firstIcon, null, null, null, null, null, null, 0.0F, null, 0, group, 37256, 0,
                            16352);
                    group.F();
                    z_2 unit = z_2.a;
                    break;
                }
            case Fail:
                {
                    group.h(1376379903);
                    t0.h_2 iconModifier = v0_2.o(companion, h2.h_2.f(52));
                    u_2.a(q1.f_2.d(FileThumbnailMapper.INSTANCE.getIconRes(file.getName()), group, 0),
                            q1.h_2.a(R.string.desc_file_icon, group, 0), iconModifier, null, null, 0.0F, null,
                            group, 392, 120);
                    group.F();
                    z_2 unit = z_2.a;
                    break;
                }
            default:
                {
                    group.h(1376380204);
                    group.F();
                    z_2 unit = z_2.a;
                    break;
                }
        }
        // Only Standby and Fail get their own colours from d2_2.b; Transferring and Complete share
        // a().
        long statusColor;
        switch (file.getStatus()) {
            case Standby:
                statusColor = d2_2.b.d();
                break;
            case Fail:
                statusColor = d2_2.b.e();
                break;
            default:
                statusColor = d2_2.b.a();
                break;
        }
        int messageRes;
        Number messageResId;
        // Transferring maps to null, which becomes an empty message below, so a transferring row
        // shows sizes but no dot or message; the Complete and Fail texts depend on isSendRequest.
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
                // Unlike the icon switch, which draws nothing for other statuses, a status outside
                // these four throws te.m_2 here.
                throw new te.m_2();
        }
        group.h(1376380785);
        String message;
        if (messageResId == null) {
            message = null;
        } else {
            message = q1.h_2.a(messageResId.intValue(), group, 0);
        }
        group.F();
        if (message == null) {
            message = "";
        }
        String sizeText;
        // While transferring, the size line reads progress, then " / ", then total, both formatted
        // by Formatter.formatFileSize with the same Context; any other status shows the total size
        // alone.
        if (file.getStatus() == FtpFile.FtpFileStatus.Transferring) {
            group.h(1376380894);
            sizeText = Formatter.formatFileSize(group.J(androidx.compose.ui.platform.i0_2.g()),
                    file.getProgressBytes()) + " / "
                    + Formatter.formatFileSize(group.J(androidx.compose.ui.platform.i0_2.g()), file.getSize());
        } else {
            group.h(1376381058);
            sizeText = Formatter.formatFileSize(group.J(androidx.compose.ui.platform.i0_2.g()), file.getSize());
        }
        group.F();
        // The column fills the width and is inset horizontally by padding.
        t0.h_2 columnModifier = i0_2.k(v0_2.k(companion, 0.0F, 1, null), h2.h_2.f(padding), 0.0F, 2, null);
        group.h(-483455358);
        l1.a0_2 columnPolicy = o_2.a(arrangement.f(), alignment.e(), group, 0);
        group.h(-1323940314);
        h2.e_2 columnDensity = group.J(z0_2.d());
        h2.p_2 columnLayoutDirection = group.J(z0_2.g());
        y3_2 columnViewConfiguration = group.J(z0_2.i());
        gf.a_2<n1.g_2> columnConstructor = nodeFactory.a();
        gf.q_2<s1_2<n1.g_2>, i0.l_2, Integer, z_2> columnContent = l1.r_2.a(columnModifier);
        if (!(group.K() instanceof i0.f_2)) {
            i0.i_2.c();
        }
        group.A();
        if (group.r()) {
            group.c(columnConstructor);
        } else {
            group.u();
        }
        group.H();
        i0.l_2 columnUpdater = o2_2.a(group);
        o2_2.b(columnUpdater, columnPolicy, nodeFactory.d());
        o2_2.b(columnUpdater, columnDensity, nodeFactory.b());
        o2_2.b(columnUpdater, columnLayoutDirection, nodeFactory.c());
        o2_2.b(columnUpdater, columnViewConfiguration, nodeFactory.f());
        group.k();
        columnContent.invoke(s1_2.a(s1_2.b(group)), group, zeroChanged);
        group.h(2058660585);
        w.r_2 columnScope = w.r_2.a;
        String name = file.getName();
        int ellipsis = e2.r_2.a.b();
        long nameTextSize = h2.r_2.d(12);
        long nameColor = q1.c_2.a(R.color.colorText, group, 0);
        c1_2.b(name, null, nameColor, nameTextSize, null, null, null, 0L, null, null, 0L, ellipsis, false, 1, 0, null,
                null, group, 3072, 3120, 120818);
        float dotSize = 4;
        // The status line sits dotSize (4) below the name, laid out by arrangement.d()
        // horizontally and alignment.c() vertically.
        t0.h_2 statusRowModifier = i0_2.m(companion, 0.0F, h2.h_2.f(dotSize), 0.0F, 0.0F, 13, null);
        w.d_2.e_2 statusArrangement = arrangement.d();
        t0.b_2.c_2 verticalAlignment = alignment.c();
        group.h(693286680);
        l1.a0_2 statusRowPolicy = r0_2.a(statusArrangement, verticalAlignment, group, 54);
        group.h(-1323940314);
        h2.e_2 statusDensity = group.J(z0_2.d());
        h2.p_2 statusLayoutDirection = group.J(z0_2.g());
        y3_2 statusViewConfiguration = group.J(z0_2.i());
        gf.a_2<n1.g_2> statusConstructor = nodeFactory.a();
        gf.q_2<s1_2<n1.g_2>, i0.l_2, Integer, z_2> statusContent = l1.r_2.a(statusRowModifier);
        if (!(group.K() instanceof i0.f_2)) {
            i0.i_2.c();
        }
        group.A();
        if (group.r()) {
            group.c(statusConstructor);
        } else {
            group.u();
        }
        group.H();
        i0.l_2 statusUpdater = o2_2.a(group);
        o2_2.b(statusUpdater, statusRowPolicy, nodeFactory.d());
        o2_2.b(statusUpdater, statusDensity, nodeFactory.b());
        o2_2.b(statusUpdater, statusLayoutDirection, nodeFactory.c());
        o2_2.b(statusUpdater, statusViewConfiguration, nodeFactory.f());
        group.k();
        statusContent.invoke(s1_2.a(s1_2.b(group)), group, zeroChanged);
        group.h(2058660585);
        long sizeTextSize = h2.r_2.d(12);
        long sizeColor = q1.c_2.a(R.color.light_gray, group, 0);
        c1_2.b(sizeText, null, sizeColor, sizeTextSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, group, 3072, 0, 131058);
        group.h(-439612602);
        // The dot and the message are drawn only for a non-empty message, so Transferring rows
        // skip both; both use statusColor.
        if (message.length() > 0) {
            t0.h_2 dotModifier = v0_2.o(i0_2.m(companion, h2.h_2.f(padding), 0.0F, 0.0F, 0.0F, 14, null),
                    h2.h_2.f(dotSize));
            b0_2.b(f0.c_2.a(e0.a_2.a), q1.h_2.a(R.string.desc_simple_dot, group, 0), dotModifier, statusColor, group,
                    384, 0);
            c1_2.b(message, i0_2.m(companion, h2.h_2.f(2), 0.0F, 0.0F, 0.0F, 14, null), statusColor, h2.r_2.d(12),
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, group, 3120, 0, 131056);
        }
        // This run unwinds, innermost first, the message group, the status row, the column and the
        // outer row: one F per h and one G per A opened above.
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
        t_2.a(null, 0.0F, q1.c_2.a(R.color.divider, group, 0), group, 0, 3);
        if (n_2.O()) {
            n_2.Y();
        }
        q1_2 scope = group.N();
        if (scope != null) {
            // The restart lambda captures the substituted isSendRequest and callback, so a repeat
            // starts from them with changed | 1 and the same defaults.
            boolean restartSendRequest = isSendRequest;
            l_2 restartAction = onFileSelected2;
            final class RestartRow extends hf.q_2 implements gf.p_2 {
                RestartRow() {
                    super(2);
                }

                public final void restart(i0.l_2 nextComposer, int force) {
                    FileStatusListKt.FileStatusRow(file, restartSendRequest, restartAction, nextComposer, changed | 1,
                            defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    restart((i0.l_2) o, ((Number) o1).intValue());
                    return z_2.a;
                }
            }
            scope.a(new RestartRow());
        }
    }

    /**
     * Keeps a remembered boolean state for the cancel dialog, shows the dialog while it is true,
     * and lays out one row with direction, total size, a spacer and an optional cancel button,
     * followed by the request-time text. Bit 2 of defaults swaps in NoOpBatchSelect.
     */
    private static final void FtpStatusHeader(FtpBlock block, l_2<? super FtpBlock, z_2> onBatchSelected,
            i0.l_2 composer, int changed, int defaults) {
        i0.l_2 group = composer.x(-2045903864);
        l_2 onBatchSelected2;
        if ((defaults & 2) != 0) {
            onBatchSelected2 = NoOpBatchSelect.INSTANCE;
        } else {
            onBatchSelected2 = onBatchSelected;
        }
        if (n_2.O()) {
            n_2.Z(-2045903864, changed, -1,
                    "com.example.app.rtc.host.scene.file.FtpStatusHeader (FileStatusList.kt:78)");
        }
        // A new state is made only when group.i() returns the companion's a() value; it is created
        // holding Boolean.FALSE and passed to group.z, so the dialog starts hidden.
        group.h(-492369756);
        Object remembered = group.i();
        i0.l_2.a_2 composerCompanion = i0.l_2.a;
        if (remembered == composerCompanion.a()) {
            remembered = b2_2.e(Boolean.FALSE, null, 2, null);
            group.z(remembered);
        }
        group.F();
        w0_2 cancelDialogVisible = (w0_2) remembered;
        group.h(1426039883);
        // While the state is true, RcDialog.show is called on each pass with the localised title
        // and content.
        if (isCancelDialogVisible(cancelDialogVisible)) {
            String title = q1.h_2.a(R.string.file_transfer_confirm_cacel, group, 0);
            String content = q1.h_2.a(R.string.file_transfer_confirm_cancel_content, group, 0);
            group.h(1157296644);
            // The dismiss lambda is rebuilt when group.L(cancelDialogVisible) is true or group.i()
            // returns the a() value, and the new one is handed to group.z.
            boolean stateChanged = group.L(cancelDialogVisible);
            Object dismissAction = group.i();
            if (stateChanged || dismissAction == composerCompanion.a()) {
                final class DismissDialog extends hf.q_2 implements gf.a_2 {
                    DismissDialog() {
                        super(0);
                    }

                    public final void dismiss() {
                        FileStatusListKt.setCancelDialogVisible(cancelDialogVisible, false);
                    }

                    @Override
                    public Object invoke() {
                        dismiss();
                        return z_2.a;
                    }
                }
                dismissAction = new DismissDialog();
                group.z(dismissAction);
            }
            group.F();
            gf.a_2 onDismiss = (gf.a_2) dismissAction;
            l_2 cancelAction = onBatchSelected2;
            final class ConfirmCancel extends hf.q_2 implements gf.a_2 {
                ConfirmCancel() {
                    super(0);
                }

                public final void confirm() {
                    // The callback runs before the dialog is hidden, so it receives block while
                    // the state still reads true.
                    cancelAction.invoke(block);
                    FileStatusListKt.setCancelDialogVisible(cancelDialogVisible, false);
                }

                @Override
                public Object invoke() {
                    confirm();
                    return z_2.a;
                }
            }
            // onDismiss only hides the dialog; ConfirmCancel also reports block through the
            // callback.
            RcDialog.show(null, title, content, null, null, onDismiss, new ConfirmCancel(), group, 0, 25);
        }
        group.F();
        t0.h_2.a_2 companion = t0.h_2.s;
        t0.h_2 rowModifier = v0_2.k(companion, 0.0F, 1, null);
        w.d_2.d_3 horizontal = w.d_2.a.e();
        t0.b_2.c_2 vertical = t0.b_2.a.c();
        group.h(693286680);
        l1.a0_2 rowPolicy = r0_2.a(horizontal, vertical, group, 54);
        group.h(-1323940314);
        h2.e_2 density = group.J(z0_2.d());
        h2.p_2 layoutDirection = group.J(z0_2.g());
        y3_2 viewConfiguration = group.J(z0_2.i());
        n1.g_2.a_2 nodeFactory = n1.g_2.o;
        gf.a_2<n1.g_2> constructor = nodeFactory.a();
        gf.q_2<s1_2<n1.g_2>, i0.l_2, Integer, z_2> rowContent = l1.r_2.a(rowModifier);
        if (!(group.K() instanceof i0.f_2)) {
            i0.i_2.c();
        }
        group.A();
        if (group.r()) {
            group.c(constructor);
        } else {
            group.u();
        }
        group.H();
        i0.l_2 rowUpdater = o2_2.a(group);
        o2_2.b(rowUpdater, rowPolicy, nodeFactory.d());
        o2_2.b(rowUpdater, density, nodeFactory.b());
        o2_2.b(rowUpdater, layoutDirection, nodeFactory.c());
        o2_2.b(rowUpdater, viewConfiguration, nodeFactory.f());
        group.k();
        rowContent.invoke(s1_2.a(s1_2.b(group)), group, 0);
        group.h(2058660585);
        u0_2 rowScope = u0_2.a;
        // The label is file_transfer_send when block.isSendRequest() is true and
        // file_transfer_download otherwise.
        String direction = q1.h_2.a(block.isSendRequest() ? R.string.file_transfer_send
                : R.string.file_transfer_download, group, 0);
        long directionTextSize = h2.r_2.d(12);
        y1.z_2 bold = y1.z_2.b.a();
        long directionColor = q1.c_2.a(R.color.colorText, group, 0);
        l_2 restartAction = onBatchSelected2;
        c1_2.b(direction, null, directionColor, directionTextSize, null, bold, null, 0L, null, null, 0L, 0, false, 0,
                0, null, null, group, 199680, 0, 131026);
        t0.h_2 totalSizeModifier = i0_2.m(companion, h2.h_2.f(10), 0.0F, 0.0F, 0.0F, 14, null);
        Context context = group.J(androidx.compose.ui.platform.i0_2.g());
        // totalSize sums getSize() over every file of the block; a block with no files shows the
        // formatted size of 0.
        Iterator<FtpFile> iterator = block.getFiles().iterator();
        long totalSize = 0L;
        while (iterator.hasNext()) {
            totalSize += iterator.next().getSize();
        }
        String totalSizeText = Formatter.formatFileSize(context, totalSize);
        long totalSizeTextSize = h2.r_2.d(11);
        long totalSizeColor = q1.c_2.a(R.color.light_gray, group, 0);
        c1_2.b(totalSizeText, totalSizeModifier, totalSizeColor, totalSizeTextSize, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, group, 3120, 0, 131056);
        y0_2.a(s0_2.a(rowScope, t0.h_2.s, 1.0F, false, 2, null), group, 0);
        group.h(1426041080);
        // The cancel button appears only while block.isTransferring() is true; pressing it only
        // sets the dialog state to true, and the callback waits for ConfirmCancel.
        if (block.isTransferring()) {
            group.h(1157296644);
            boolean stateChanged = group.L(cancelDialogVisible);
            Object showAction = group.i();
            if (stateChanged || showAction == i0.l_2.a.a()) {
                final class ShowCancelDialog extends hf.q_2 implements gf.a_2 {
                    ShowCancelDialog() {
                        super(0);
                    }

                    public final void show() {
                        FileStatusListKt.setCancelDialogVisible(cancelDialogVisible, true);
                    }

                    @Override
                    public Object invoke() {
                        show();
                        return z_2.a;
                    }
                }
                showAction = new ShowCancelDialog();
                group.z(showAction);
            }
            group.F();
            androidx.compose.material3.g_2.b((gf.a_2) showAction, null, false, null, null, null, null, null, null,
                    FileStatusListLambdas.INSTANCE.cancelButtonContent(), group, 805306368, 510);
        }
        group.F();
        group.F();
        group.G();
        group.F();
        group.F();
        g0_2 stringCompanion = g0_2.a;
        // The three arguments are the request time formatted as yyyy.MM.dd, HH and mm in the
        // default locale; the date fills the leading %s and the other two are left for
        // placeholders in the file_transfer_time string. getRequestTime() is read as epoch
        // milliseconds, as Date(long) expects.
        String requestTimeText = String.format("%s / "
                + q1.h_2.a(R.string.file_transfer_time, group, 0),
                Arrays.copyOf(new Object[]{new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
                .format(new Date(block.getRequestTime())),
                new SimpleDateFormat("HH", Locale.getDefault()).format(new Date(block.getRequestTime())),
                new SimpleDateFormat("mm", Locale.getDefault()).format(new Date(block.getRequestTime()))}, 3));
        c1_2.b(requestTimeText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, group,
                0, 0, 131070);
        if (n_2.O()) {
            n_2.Y();
        }
        q1_2 scope = group.N();
        if (scope != null) {
            final class RestartHeader extends hf.q_2 implements gf.p_2 {
                RestartHeader() {
                    super(2);
                }

                public final void restart(i0.l_2 nextComposer, int force) {
                    // The repeat goes through the public wrapper with the substituted callback and
                    // changed | 1.
                    FileStatusListKt.showFtpStatusHeader(block, restartAction, nextComposer, changed | 1, defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    restart((i0.l_2) o, ((Number) o1).intValue());
                    return z_2.a;
                }
            }
            scope.a(new RestartHeader());
        }
    }

    private static final boolean isCancelDialogVisible(w0_2<Boolean> state) {
        // The value is unboxed with booleanValue(), so the state must hold a non-null Boolean.
        return state.getValue().booleanValue();
    }

    private static final void updateCancelDialogVisible(w0_2<Boolean> state, boolean visible) {
        state.setValue(visible);
    }

    /**
     * BatchHeaderContent, a separate class, reaches the private FtpStatusHeader through this
     * wrapper.
     */
    public static final void showFtpStatusHeader(FtpBlock block, l_2 onBatchSelected, i0.l_2 composer, int changed,
            int defaults) {
        FtpStatusHeader(block, onBatchSelected, composer, changed, defaults);
    }

    /**
     * The dialog lambdas set the state through this wrapper: true from the cancel button, false
     * from dismiss and from confirm.
     */
    public static final void setCancelDialogVisible(w0_2 state, boolean visible) {
        updateCancelDialogVisible(state, visible);
    }

    // Fraction of the file transferred; an empty file reports 1.
    public static final float calculateProgress(FtpFile file) {
        // The ratio is computed in double, scaled by 100, narrowed to float and divided by 100;
        // for example 250 of 1000 bytes gives 25.0 and then 0.25. A progress above the size yields
        // a value above 1.
        return file.getSize() != 0L
                ? (float) ((double) file.getProgressBytes() / file.getSize() * 100) / 100.0F
                : 1.0F;
    }
}
