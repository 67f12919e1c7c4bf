package app.filestatus;

import ftp.FtpBlock;

import gf.l_2;

import hf.q_2;

import te.z_2;

/**
 * Default onBatchSelected for FtpStatusHeader; it ignores the batch.
 */
final class NoOpBatchSelect extends q_2 implements l_2 {
    public static final NoOpBatchSelect INSTANCE = new NoOpBatchSelect();

    NoOpBatchSelect() {
        super(1);
    }

    public final void invoke(FtpBlock it) {
    }

    @Override
    public Object invoke(Object o) {
        invoke((FtpBlock) o);
        return z_2.a;
    }
}
