package app.filestatus;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.foundation.layout.RowScope;

public final class FileStatusListLambdas {
    public static final FileStatusListLambdas INSTANCE = new FileStatusListLambdas();

    /**
     * Built once when the class loads. 134312908 is the same number FileStatusListButtonLambda
     * passes to n_2.Z, so change both together.
     */
    public static Function3<RowScope, Composer, Integer, Unit> fileCancelAllLambda =
            (Function3<RowScope, Composer, Integer, Unit>) (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
                    134312908,
                    false,
                    FileStatusListButtonLambda.INSTANCE
            );

    public final Function3<RowScope, Composer, Integer, Unit> getFileCancelAllLambda() {
        return fileCancelAllLambda;
    }
}
