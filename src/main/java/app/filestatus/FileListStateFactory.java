package app.filestatus;

import ftp.FtpFile;

import hf.q_2;

import i0.b2_2;
import i0.w0_2;

import java.util.List;

/**
 * Creates the selection state with ue.q_2.i() as its starting value, the same value a clear resets
 * it to.
 */
final class FileListStateFactory extends q_2<w0_2<List<? extends FtpFile>>> implements gf.a_2<w0_2<List<? extends FtpFile>>> {
    public static final FileListStateFactory INSTANCE = new FileListStateFactory();

    FileListStateFactory() {
        super(0);
    }

    @Override
    public final w0_2<List<? extends FtpFile>> invoke() {
        return b2_2.e(ue.q_2.i(), null, 2, null);
    }
}
