/*
 * Keeps five shared drawing functions for the file transfer screen: delete-all and select-file
 * button contents taking three arguments, and title, back and clear contents taking two. Each
 * static field wraps the matching INSTANCE once through p0.c_2.c with false and the same key that
 * lambda passes to n_2.Z. Each getter returns its field.
 */
package app.filestatus;

import gf.p_2;
import gf.q_2;

import i0.l_2;

import te.z_2;

import w.t0_2;

public final class FileTransferLambdas {
    public static final FileTransferLambdas INSTANCE = new FileTransferLambdas();

    /**
     * Each field is built once when FileTransferLambdas is initialised, so every getter call
     * returns the same wrapped object.
     */
    public static q_2<t0_2, l_2, Integer, z_2> deleteAllLambda =
            (q_2<t0_2, l_2, Integer, z_2>) (q_2) p0.c_2.c(
                    918504230,
                    false,
                    FileTransferDeleteAllLambda.INSTANCE
            );

    public static q_2<t0_2, l_2, Integer, z_2> selectFileLambda =
            (q_2<t0_2, l_2, Integer, z_2>) (q_2) p0.c_2.c(
                    -1722358322,
                    false,
                    FileTransferSelectLambda.INSTANCE
            );

    /**
     * The two-argument fields are typed p_2 over l_2 and Integer, matching the invoke(Object,
     * Object) of the title, back and clear lambdas.
     */
    public static p_2<l_2, Integer, z_2> titleLambda =
            (p_2<l_2, Integer, z_2>) (p_2) p0.c_2.c(
                    -2124739461,
                    false,
                    FileTransferTitleLambda.INSTANCE
            );

    public static p_2<l_2, Integer, z_2> backLambda =
            (p_2<l_2, Integer, z_2>) (p_2) p0.c_2.c(
                    1931635354,
                    false,
                    FileTransferBackLambda.INSTANCE
            );

    public static p_2<l_2, Integer, z_2> clearLambda =
            (p_2<l_2, Integer, z_2>) (p_2) p0.c_2.c(
                    1496033961,
                    false,
                    FileTransferClearLambda.INSTANCE
            );

    public final q_2<t0_2, l_2, Integer, z_2> getDeleteAllLambda() {
        return deleteAllLambda;
    }

    public final q_2<t0_2, l_2, Integer, z_2> getSelectFileLambda() {
        return selectFileLambda;
    }

    public final p_2<l_2, Integer, z_2> getTitleLambda() {
        return titleLambda;
    }

    public final p_2<l_2, Integer, z_2> getBackLambda() {
        return backLambda;
    }

    public final p_2<l_2, Integer, z_2> getClearLambda() {
        return clearLambda;
    }
}
