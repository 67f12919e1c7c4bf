/*
 * Fills the lazy list scope. It first adds one item that shows the selected-file count. It then
 * adds one item per FtpFile, drawn by FileItemContentLambda, with keys from an ItemKeyLambda
 * wrapped around NullKeyLambda.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import ftp.FtpFile;

import kotlin.Unit;

import androidx.compose.foundation.lazy.LazyListScope;

final class LazyColumnContentLambda
extends Lambda
implements Function1 {
    final List<FtpFile> ftpFiles;
    final Function1<FtpFile, Unit> onFileClick;

    LazyColumnContentLambda(List<FtpFile> list, Function1<? super FtpFile, Unit> onFileClick) {
        super(1);
        this.ftpFiles = list;
        this.onFileClick = (Function1<FtpFile, Unit>) onFileClick;
    }

    @Override
    public Object invoke(Object object) {
        this.build((LazyListScope) object);
        return Unit.a;
    }

    public final void build(LazyListScope $this$LazyColumn) {
        Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
        // Key -1106355626 matches the key SelectedCountItemLambda reports; it receives the same
        // list object, so its count reflects this list.
        androidx.compose.foundation.lazy.LazyListScope.a($this$LazyColumn, null, null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1106355626, true, new SelectedCountItemLambda(this.ftpFiles)), 3, null);
        List<FtpFile> list = this.ftpFiles;
        Function1<FtpFile, Unit> fileClick = this.onFileClick;
        NullKeyLambda nullKeyLambda = NullKeyLambda.INSTANCE;
        // The item count is list.size(), and the same list goes to ItemKeyLambda and
        // FileItemContentLambda, so each index they get is an element of it. An empty list adds
        // only the count item.
        $this$LazyColumn.a(list.size(), null, new ItemKeyLambda(nullKeyLambda, list),
                (Function4) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-632812321, true, new FileItemContentLambda(list, fileClick)));
    }
}
