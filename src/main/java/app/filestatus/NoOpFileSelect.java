package app.filestatus;

import ftp.FtpFile;

import gf.l_2;

import hf.q_2;

import te.z_2;

/**
 * Default onFileSelected for FileStatusRow; it ignores the clicked file.
 */
final class NoOpFileSelect extends q_2 implements l_2 {
    public static final NoOpFileSelect INSTANCE = new NoOpFileSelect();

    NoOpFileSelect() {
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
