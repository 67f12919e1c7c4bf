package app.filestatus;

import ftp.FtpFile;

import gf.l_2;

import hf.q_2;

import te.z_2;

/**
 * Default onFileSelected for FileStatusList; it ignores the file.
 */
final class NoOpFileAction extends q_2 implements l_2 {
    public static final NoOpFileAction INSTANCE = new NoOpFileAction();

    NoOpFileAction() {
        super(1);
    }

    public final void invoke(FtpFile it) {
    }

    @Override
    public Object invoke(Object o) {
        invoke((FtpFile) o);
        return z_2.a;
    }
}
