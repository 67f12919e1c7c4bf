package unnamed;

import gf.l_2;

import hf.p_2;
import hf.q_2;

import ftp.FtpFile;

import te.z_2;

/**
 * Default file click handler. Clicking a row's button with this default has no effect.
 */
final class EmptyFileClickLambda
extends q_2
implements l_2 {
    public static final EmptyFileClickLambda INSTANCE = new EmptyFileClickLambda();

    EmptyFileClickLambda() {
        super(1);
    }

    public final void accept(FtpFile it) {
        p_2.h(it, "it");
    }

    @Override
    public Object invoke(Object object) {
        this.accept((FtpFile) object);
        return z_2.a;
    }
}
