package app.filestatus;

import ftp.FtpBlock;

import gf.l_2;

import hf.p_2;
import hf.q_2;

import te.z_2;

/**
 * Default onCancel for a block. It checks its argument with p_2.h and otherwise does nothing.
 */
final class NoOpResultConsumer extends q_2 implements l_2<FtpBlock, z_2> {
    public static final NoOpResultConsumer INSTANCE = new NoOpResultConsumer();

    NoOpResultConsumer() {
        super(1);
    }

    @Override
    public z_2 invoke(FtpBlock ftpBlock) {
        consume(ftpBlock);
        return z_2.a;
    }

    public final void consume(FtpBlock it) {
        p_2.h(it, "it");
    }
}
