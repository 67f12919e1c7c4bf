package com.raltetix.remotecall.rtc.host;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwner;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/** What Compose screens show, read from their semantics (texts, descriptions, click actions) in every window. */
public final class ComposeScreens {
    private ComposeScreens() {
    }

    /**
     * Robolectric empties the main looper between tests, but Compose's process-wide main dispatcher keeps the
     * flags saying its dispatch is already queued there, and then never queues one again (no recomposition in
     * later tests). The host clears them and queues a dispatch for what waits, as the looper would have run it.
     */
    public static void resetMainDispatcher() {
        Object d = AndroidUiDispatcher.Companion.getMain().get(kotlin.coroutines.ContinuationInterceptor.Key);
        try {
            java.lang.reflect.Field lock = AndroidUiDispatcher.class.getDeclaredField("lock");
            lock.setAccessible(true);
            synchronized (lock.get(d)) {
                for (String flag : new String[] {"scheduledTrampolineDispatch", "scheduledFrameDispatch"}) {
                    java.lang.reflect.Field f = AndroidUiDispatcher.class.getDeclaredField(flag);
                    f.setAccessible(true);
                    f.setBoolean(d, false);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ((AndroidUiDispatcher) d).dispatch(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, () -> { });
    }

    /** The semantics nodes of every Compose view, depth first. */
    public static List<SemanticsNode> nodes() {
        List<SemanticsNode> out = new ArrayList<>();
        for (View w : Screens.windows()) collect(w, out);
        return out;
    }

    private static void collect(View v, List<SemanticsNode> out) {
        if (v instanceof ViewRootForTest) {
            // A device lays out pending Compose changes in its next draw pass; Robolectric's windows do not draw,
            // so the host does that pass here, as Compose's own test rule does.
            try {
                v.getClass().getMethod("measureAndLayout").invoke(v);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            SemanticsOwner owner = ((ViewRootForTest) v).getSemanticsOwner();
            walk(owner.getUnmergedRootSemanticsNode(), out);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    private static void walk(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) walk(child, out);
    }

    /** A semantics property of the node by its name ("Text", "ContentDescription", "OnClick", ...), or null. */
    public static Object property(SemanticsNode node, String name) {
        for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> e : node.getConfig()) {
            if (e.getKey().getName().equals(name)) return e.getValue();
        }
        return null;
    }

    /** The node's texts and descriptions as shown. */
    public static String text(SemanticsNode node) {
        StringBuilder b = new StringBuilder();
        for (String name : new String[] {"Text", "ContentDescription"}) {
            Object v = property(node, name);
            if (v instanceof List) for (Object t : (List<?>) v) b.append(b.length() == 0 ? "" : " ").append(t);
        }
        return b.toString();
    }

    public static List<String> texts() {
        List<String> out = new ArrayList<>();
        for (SemanticsNode n : nodes()) {
            String t = text(n);
            if (!t.isEmpty()) out.add(t);
        }
        return out;
    }

    /** Taps the clickable node that shows this text itself or in its descendants (a disabled one takes no tap); false if there is none. */
    public static boolean tap(String text) {
        for (SemanticsNode n : nodes()) {
            Object click = property(n, "OnClick");
            if (click == null || !shows(n, text)) continue;
            @SuppressWarnings("unchecked")
            Function0<Boolean> action = (Function0<Boolean>) ((androidx.compose.ui.semantics.AccessibilityAction<?>) click).getAction();
            if (action != null && property(n, "Disabled") == null) action.invoke();
            return true;
        }
        return false;
    }

    private static boolean shows(SemanticsNode node, String text) {
        if (text(node).equals(text)) return true;
        for (SemanticsNode c : node.getChildren()) if (shows(c, text)) return true;
        return false;
    }
}
