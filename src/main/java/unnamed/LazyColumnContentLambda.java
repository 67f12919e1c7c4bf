package unnamed;

import gf.l_2;
import gf.r_2;

import hf.p_2;
import hf.q_2;

import java.util.List;

import ftp.FtpFile;

import te.z_2;

import x.a0_2;

/**
 * Fills the list: a count header comes first, then one row per file.
 */
final class LazyColumnContentLambda
extends q_2
implements l_2 {
    final List<FtpFile> ftpFiles;
    final l_2<FtpFile, z_2> onFileClick;

    LazyColumnContentLambda(List<FtpFile> list, l_2<? super FtpFile, z_2> onFileClick) {
        super(1);
        this.ftpFiles = list;
        this.onFileClick = (l_2<FtpFile, z_2>) onFileClick;
    }

    @Override
    public Object invoke(Object object) {
        this.build((a0_2) object);
        return z_2.a;
    }

    public final void build(a0_2 $this$LazyColumn) {
        p_2.h($this$LazyColumn, "$this$LazyColumn");
        // The count header is always emitted, even for an empty list, where it shows zero.
        x.z_2.a($this$LazyColumn, null, null, p0.c_2.c(-1106355626, true, new SelectedCountItemLambda(this.ftpFiles)), 3, null);
        List<FtpFile> list = this.ftpFiles;
        l_2<FtpFile, z_2> fileClick = this.onFileClick;
        NullKeyLambda nullKeyLambda = NullKeyLambda.INSTANCE;
        // Row keys come from NullKeyLambda, which yields null for every file. Rows are therefore
        // tracked by position, and a reordered list rebinds them by index.
        $this$LazyColumn.a(list.size(), null, new ItemKeyLambda(nullKeyLambda, list),
                (r_2) p0.c_2.c(-632812321, true, new FileItemContentLambda(list, fileClick)));
    }
}
