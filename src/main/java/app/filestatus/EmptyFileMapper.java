package app.filestatus;

import android.net.Uri;

import ftp.FtpFile;

import gf.l_2;

import hf.p_2;
import hf.q_2;

import java.util.List;

/**
 * Default Uri mapper. Whatever was picked, it yields ue.q_2.i(), so nothing gets added to the
 * selection.
 */
final class EmptyFileMapper extends q_2<List<? extends FtpFile>> implements l_2<List<? extends Uri>, List<? extends FtpFile>> {
    public static final EmptyFileMapper INSTANCE = new EmptyFileMapper();

    EmptyFileMapper() {
        super(1);
    }

    @Override
    public final List<FtpFile> invoke(List<? extends Uri> it) {
        p_2.h(it, "it");
        return ue.q_2.i();
    }
}
