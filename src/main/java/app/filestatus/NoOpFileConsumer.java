package app.filestatus;

import ftp.FtpFile;

import gf.l_2;

import hf.p_2;
import hf.q_2;

import te.z_2;

/**
 * Default onFileClick. It checks its argument with p_2.h and otherwise does nothing.
 */
final class NoOpFileConsumer extends q_2 implements l_2<FtpFile, z_2> {
    public static final NoOpFileConsumer INSTANCE = new NoOpFileConsumer();

    NoOpFileConsumer() {
        super(1);
    }

    @Override
    public z_2 invoke(FtpFile ftpFile) {
        consume(ftpFile);
        return z_2.a;
    }

    public final void consume(FtpFile it) {
        p_2.h(it, "it");
    }
}
