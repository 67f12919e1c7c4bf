package app.filestatus;

import ftp.FtpFile;

import gf.l_2;

import hf.p_2;
import hf.q_2;

import java.util.List;

import te.z_2;

/**
 * Default onSend. It checks its argument with p_2.h and otherwise does nothing with the list.
 */
final class NoOpListConsumer extends q_2 implements l_2<List<FtpFile>, z_2> {
    public static final NoOpListConsumer INSTANCE = new NoOpListConsumer();

    NoOpListConsumer() {
        super(1);
    }

    @Override
    public z_2 invoke(List<FtpFile> list) {
        consume(list);
        return z_2.a;
    }

    public final void consume(List<FtpFile> list) {
        p_2.h(list, "<anonymous parameter 0>");
    }
}
