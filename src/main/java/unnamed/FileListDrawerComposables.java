/*
 * Holds the file-list drawer's four button bodies as static lambdas, each built once at class
 * load. Each one wraps a singleton lambda with c_2.c under a numeric key, and that key matches the
 * number the lambda reports when tracing. Instance getters on INSTANCE return them.
 */
package unnamed;

import gf.p_2;
import gf.q_2;

import i0.l_2;

import p0.c_2;

import te.z_2;

import w.t0_2;

public final class FileListDrawerComposables {

    public static final FileListDrawerComposables INSTANCE = new FileListDrawerComposables();

    /**
     * These fields are public and not final, so a caller can replace a lambda. Every getter then
     * returns the replacement.
     */
    public static q_2<t0_2, l_2, Integer, z_2> cancelButtonLambda = (q_2<t0_2, l_2, Integer, z_2>) (q_2) c_2.c(
            626128995,
            false,
            CancelButtonLambda.INSTANCE
    );

    /**
     * The cast restores the two-argument type, because the add body takes no receiver scope.
     */
    public static p_2<l_2, Integer, z_2> addButtonLambda = (p_2<l_2, Integer, z_2>) (p_2) c_2.c(
            678284035,
            false,
            AddButtonLambda.INSTANCE
    );

    public static p_2<l_2, Integer, z_2> deleteButtonLambda = (p_2<l_2, Integer, z_2>) (p_2) c_2.c(
            1881964271,
            false,
            DeleteButtonLambda.INSTANCE
    );

    public static q_2<t0_2, l_2, Integer, z_2> fileTransferButtonLambda = (q_2<t0_2, l_2, Integer, z_2>) (q_2) c_2.c(
            1228457138,
            false,
            FileTransferButtonLambda.INSTANCE
    );

    /**
     * The getters read the static fields, so INSTANCE and direct field access always agree.
     */
    public final q_2<t0_2, l_2, Integer, z_2> getCancelButtonLambda() {
        return cancelButtonLambda;
    }

    public final p_2<l_2, Integer, z_2> getAddButtonLambda() {
        return addButtonLambda;
    }

    public final p_2<l_2, Integer, z_2> getDeleteButtonLambda() {
        return deleteButtonLambda;
    }

    public final q_2<t0_2, l_2, Integer, z_2> getFileTransferButtonLambda() {
        return fileTransferButtonLambda;
    }
}
