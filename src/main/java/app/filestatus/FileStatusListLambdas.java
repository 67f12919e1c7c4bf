/*
 * Holds the cancel-all button content, built once by p0.c_2.c from
 * FileStatusListButtonLambda.INSTANCE with key 134312908 and false; the getter returns that shared
 * static field.
 */
package app.filestatus;

import gf.q_2;

import i0.l_2;

import te.z_2;

import w.t0_2;

public final class FileStatusListLambdas {
    public static final FileStatusListLambdas INSTANCE = new FileStatusListLambdas();

    public static q_2<t0_2, l_2, Integer, z_2> fileCancelAllLambda =
            (q_2<t0_2, l_2, Integer, z_2>) (q_2) p0.c_2.c(
                    134312908,
                    false,
                    FileStatusListButtonLambda.INSTANCE
            );

    public final q_2<t0_2, l_2, Integer, z_2> getFileCancelAllLambda() {
        return fileCancelAllLambda;
    }
}
