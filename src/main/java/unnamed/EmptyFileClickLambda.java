/*
 * Default file-click callback kept as a shared INSTANCE: it checks that its FtpFile argument is
 * not null and otherwise does nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ftp.FtpFile;

import kotlin.Unit;

final class EmptyFileClickLambda
extends Lambda
implements Function1 {
    public static final EmptyFileClickLambda INSTANCE = new EmptyFileClickLambda();

    EmptyFileClickLambda() {
        super(1);
    }

    public final void accept(FtpFile it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object object) {
        // The cast throws ClassCastException for an argument that is not an FtpFile; a null
        // argument passes the cast and then fails the null check in accept.
        this.accept((FtpFile) object);
        return Unit.INSTANCE;
    }
}
