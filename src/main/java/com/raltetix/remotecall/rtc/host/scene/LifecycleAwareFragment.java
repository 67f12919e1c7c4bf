package com.raltetix.remotecall.rtc.host.scene;

import androidx.fragment.app.Fragment;

/**
 * Base fragment of ui.fragment.BaseBindingFragment (the AR camera screens); it adds nothing to
 * androidx Fragment.
 */
public abstract class LifecycleAwareFragment extends Fragment {
}
