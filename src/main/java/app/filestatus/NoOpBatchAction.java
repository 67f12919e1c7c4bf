package app.filestatus;

import ftp.FtpBlock;

import gf.l_2;

import hf.q_2;

import te.z_2;

/**
 * Default onBatchSelected for FileStatusList; it ignores the batch.
 */
final class NoOpBatchAction extends q_2 implements l_2 {
    public static final NoOpBatchAction INSTANCE = new NoOpBatchAction();

    NoOpBatchAction() {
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
