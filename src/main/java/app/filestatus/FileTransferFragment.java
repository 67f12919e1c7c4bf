/*
 * Hosts the file transfer screen in a ComposeView that u0 creates and returns. The view's content
 * comes from the local ContentLambda, which keeps one FileTransferNavigateUpLambda for this
 * fragment and passes it to FileTransferScreenKt.FileTransferRoute. Calling that callback pops the
 * activity's back stack. Injection and context wrapping come from HiltFragmentBase.
 */
package app.filestatus;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;

import hf.p_2;
import hf.q_2;

import i0.l_2;
import i0.n_2;

import te.z_2;

public final class FileTransferFragment extends HiltFragmentBase {
    @Override
    public View u0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        p_2.h(inflater, "inflater");
        Context context = u1();
        p_2.g(context, "requireContext()");
        ComposeView composeView = new ComposeView(context, null, 0, 6, null);
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.c_2.b);
        final class ContentLambda extends q_2 implements gf.p_2 {
            ContentLambda() {
                super(2);
            }

            public final void drawContent(l_2 composer, int i) {
                // This is the same 11-mask test used by the screen's icon lambdas: with only bit 1
                // set among bits 0, 1 and 3, composer.B() decides whether drawing is skipped.
                if ((i & 11) == 2 && composer.B()) {
                    composer.g();
                    return;
                }
                if (n_2.O()) {
                    n_2.Z(1671987733, i, -1, "com.raltetix.remotecall.rtc.host.scene.file.FileTransferFragment.onCreateView.<anonymous>.<anonymous> (FileTransferFragment.kt:19)");
                }
                final FileTransferFragment fragment = FileTransferFragment.this;
                // Remembers the navigate-up callback, recreated only when the fragment changes
                composer.h(1157296644);
                boolean changed = composer.L(fragment);
                Object object = composer.i();
                // A new callback is also built when the value read by composer.i() equals
                // l_2.a.a(). Otherwise the stored callback is reused and composer.z is not called.
                if (changed || object == l_2.a.a()) {
                    object = new FileTransferNavigateUpLambda(fragment);
                    composer.z(object);
                }
                composer.F();
                // FileTransferRoute receives null as its first argument and the remembered
                // callback, cast to gf.a_2, as its second.
                FileTransferScreenKt.FileTransferRoute(null, (gf.a_2) object, composer, 0, 1);
                if (n_2.O()) {
                    n_2.Y();
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                drawContent((l_2) obj, ((Number) obj2).intValue());
                return z_2.a;
            }
        }
        // The key 1671987733 matches the one drawContent passes to n_2.Z. Here the second argument
        // is true, while the shared lambdas in FileTransferLambdas pass false.
        composeView.setContent((gf.p_2) p0.c_2.c(1671987733, true, new ContentLambda()));
        return composeView;
    }
}
