/*
 * Forwards a view click to a shared callback together with the position fixed at construction, so
 * a single callback can tell many items apart.
 */
package app.listeners;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    final Callback callback;
    final int position;

    public ClickListener(Callback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    public interface Callback {
        void onItemClick(int position, View view);
    }

    @Override
    public void onClick(View view) {
        this.callback.onItemClick(this.position, view);
    }
}
