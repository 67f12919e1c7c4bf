/*
 * Abstract binding base for a content viewer that holds title and subtitle text views, a scroll
 * view and the binding of an included content layout, all handed in by a subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.raltetix.remotecall.rtc.host.view_model.ContentViewerViewModel;

public abstract class ContentViewerBinding2 extends ViewDataBinding {
    protected ContentViewerViewModel viewModel;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final NestedScrollView contentScrollView;
    public final ContentViewerBindingBase contentBinding;
    /**
     * The local field count passes straight to ViewDataBinding, and the four views are stored as
     * given, without null checks.
     */
    protected ContentViewerBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleView, AppCompatTextView subtitleView, NestedScrollView contentScrollView, ContentViewerBindingBase contentBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.contentScrollView = contentScrollView;
        this.contentBinding = contentBinding;
    }
}
