package com.raltetix.remotecall.rtc.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** What the host shows: the visible texts of every window (activities and dialogs), and a screenshot. */
public final class Screens {
    private Screens() {}

    /** The root views of all windows now on screen, oldest first (dialogs and popups after their activity). */
    public static List<View> windows() {
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) {
            View v = wm.getRootView(name);
            if (v != null) roots.add(v);
        }
        return roots;
    }

    /** Texts, hints and content descriptions of the shown views of all windows, and the state of progress bars. */
    public static List<String> visibleTexts() {
        List<String> out = new ArrayList<>();
        for (View root : windows()) collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (t.getText() != null && t.getText().length() > 0) out.add(t.getText().toString());
            else if (t.getHint() != null && t.getHint().length() > 0) out.add("hint: " + t.getHint());
        }
        if (v.getContentDescription() != null && v.getContentDescription().length() > 0) out.add("desc: " + v.getContentDescription());
        if (v instanceof ProgressBar && !((ProgressBar) v).isIndeterminate()) {
            out.add("progress: " + ((ProgressBar) v).getProgress() + "/" + ((ProgressBar) v).getMax());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The shown view whose text (or content description) is exactly this, in the newest window that has one; a clickable one first. */
    public static View findByText(String text) {
        List<View> roots = windows();
        for (boolean clickable : new boolean[] {true, false}) {
            for (int i = roots.size() - 1; i >= 0; i--) {
                View v = findByText(roots.get(i), text, clickable);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static View findByText(View v, String text, boolean clickable) {
        if (!v.isShown()) return null;
        boolean named = v instanceof TextView && text.contentEquals(((TextView) v).getText())
                || v.getContentDescription() != null && text.contentEquals(v.getContentDescription());
        if (named && (!clickable || v.isClickable())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findByText(g.getChildAt(i), text, clickable);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The user taps the shown view with this text, or else the Compose node that shows it; a disabled one takes no tap. */
    public static void tap(String text) {
        View v = findByText(text);
        if (v == null && ComposeScreens.tap(text)) return;
        if (v == null) throw new IllegalStateException("no shown view with text " + text + " in " + visibleTexts() + " " + ComposeScreens.texts());
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent(); // the touch goes to the clickable one
        if (v.isEnabled()) v.performClick();
    }

    /** The shown view with this id, in the newest window that has one. */
    public static View findById(int id) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    /** Draws the newest window into a PNG (real pixels need Robolectric's native graphics); null when no window is left. */
    public static File savePng(File file) throws IOException {
        List<View> roots = windows();
        if (roots.isEmpty()) return null;
        View root = roots.get(roots.size() - 1);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
