package app.filestatus;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.foundation.layout.RowScope;

/**
 * Holds five prebuilt bodies. The three Function3 ones take a RowScope receiver plus composer and int, and
 * the two Function2 ones take only composer and int.
 */
public final class FileTransferLambdas {
    public static final FileTransferLambdas INSTANCE = new FileTransferLambdas();

    /**
     * Each number below equals the one its lambda passes to n_2.Z: deleteAll 918504230, selectFile
     * -1722358322, title -2124739461, back 1931635354, clear 1496033961. Change both sides
     * together.
     */
    public static Function3<RowScope, Composer, Integer, Unit> deleteAllLambda =
            (Function3<RowScope, Composer, Integer, Unit>) (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
                    918504230,
                    false,
                    FileTransferDeleteAllLambda.INSTANCE
            );

    public static Function3<RowScope, Composer, Integer, Unit> selectFileLambda =
            (Function3<RowScope, Composer, Integer, Unit>) (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
                    -1722358322,
                    false,
                    FileTransferSelectLambda.INSTANCE
            );

    /**
     * The getters on INSTANCE return these static fields, so every caller shares one instance of
     * each.
     */
    public static Function2<Composer, Integer, Unit> titleLambda =
            (Function2<Composer, Integer, Unit>) (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
                    -2124739461,
                    false,
                    FileTransferTitleLambda.INSTANCE
            );

    public static Function2<Composer, Integer, Unit> backLambda =
            (Function2<Composer, Integer, Unit>) (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
                    1931635354,
                    false,
                    FileTransferBackLambda.INSTANCE
            );

    public static Function2<Composer, Integer, Unit> clearLambda =
            (Function2<Composer, Integer, Unit>) (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
                    1496033961,
                    false,
                    FileTransferClearLambda.INSTANCE
            );

    public final Function3<RowScope, Composer, Integer, Unit> getDeleteAllLambda() {
        return deleteAllLambda;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getSelectFileLambda() {
        return selectFileLambda;
    }

    public final Function2<Composer, Integer, Unit> getTitleLambda() {
        return titleLambda;
    }

    public final Function2<Composer, Integer, Unit> getBackLambda() {
        return backLambda;
    }

    public final Function2<Composer, Integer, Unit> getClearLambda() {
        return clearLambda;
    }
}
