/*
 * Holds the name, size and thumbnail views of a file row for a subclass that finds them in a view
 * tree. The constructor stores the three references after the usual ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FileItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView fileName;
    @NonNull
    public final TextView fileSize;
    @NonNull
    public final ImageView thumbnail;

    protected FileItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView fileName
        , TextView fileSize
        , ImageView thumbnail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.thumbnail = thumbnail;
    }

}
