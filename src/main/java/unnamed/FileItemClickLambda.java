package unnamed;

import gf.l_2;

import hf.q_2;

import ftp.FtpFile;

import te.z_2;

/**
 * Binds one file to the shared click handler, so each row's button reports its own file. The file
 * is fixed when the instance is created.
 */
final class FileItemClickLambda
extends q_2
implements gf.a_2 {
    final l_2<FtpFile, z_2> onFileClick;
    final FtpFile ftpFile;

    FileItemClickLambda(l_2<? super FtpFile, z_2> onFileClick, FtpFile ftpFile) {
        super(0);
        this.onFileClick = (l_2<FtpFile, z_2>) onFileClick;
        this.ftpFile = ftpFile;
    }

    public final void call() {
        this.onFileClick.invoke(this.ftpFile);
    }

    @Override
    public Object invoke() {
        this.call();
        return z_2.a;
    }
}
