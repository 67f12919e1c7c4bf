package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import androidx.compose.foundation.layout.RowScope;

public final class FileListDrawerComposables {

    public static final FileListDrawerComposables INSTANCE = new FileListDrawerComposables();

    /**
     * Each field is built once when the class loads. The number passed to ComposableLambdaKt.c equals the one its
     * lambda passes to n_2.Z, so change the two together.
     */
    public static Function3<RowScope, Composer, Integer, Unit> cancelButtonLambda = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(
            626128995,
            false,
            CancelButtonLambda.INSTANCE
    );

    public static Function2<Composer, Integer, Unit> addButtonLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(
            678284035,
            false,
            AddButtonLambda.INSTANCE
    );

    public static Function2<Composer, Integer, Unit> deleteButtonLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(
            1881964271,
            false,
            DeleteButtonLambda.INSTANCE
    );

    /**
     * The cancel and file-transfer lambdas take a RowScope receiver and are Function3. The add and delete
     * lambdas take no receiver and are Function2.
     */
    public static Function3<RowScope, Composer, Integer, Unit> fileTransferButtonLambda = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(
            1228457138,
            false,
            FileTransferButtonLambda.INSTANCE
    );

    public final Function3<RowScope, Composer, Integer, Unit> getCancelButtonLambda() {
        return cancelButtonLambda;
    }

    public final Function2<Composer, Integer, Unit> getAddButtonLambda() {
        return addButtonLambda;
    }

    public final Function2<Composer, Integer, Unit> getDeleteButtonLambda() {
        return deleteButtonLambda;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getFileTransferButtonLambda() {
        return fileTransferButtonLambda;
    }
}
