/*
 * Zero-argument callback that binds one FtpFile to a file-click function, so a button handler can
 * forward that exact file when it is invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import ftp.FtpFile;

import kotlin.Unit;

final class FileItemClickLambda
extends Lambda
implements kotlin.jvm.functions.Function0 {
    final Function1<FtpFile, Unit> onFileClick;
    final FtpFile ftpFile;

    FileItemClickLambda(Function1<? super FtpFile, Unit> onFileClick, FtpFile ftpFile) {
        super(0);
        this.onFileClick = (Function1<FtpFile, Unit>) onFileClick;
        this.ftpFile = ftpFile;
    }

    public final void call() {
        // Sends the stored file on every invocation; both fields are final, so the same file goes
        // out each time.
        this.onFileClick.invoke(this.ftpFile);
    }

    @Override
    public Object invoke() {
        this.call();
        return Unit.a;
    }
}
