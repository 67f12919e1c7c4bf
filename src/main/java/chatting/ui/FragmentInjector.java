package chatting.ui;

/**
 * Hilt injector of ChattingFragment; the fragment component implements it and HiltChattingFragment
 * calls it once on attach.
 */
public interface FragmentInjector {
    void injectChattingFragment(ChattingFragment fragment);
}
