package app.adapters;

/**
 * Screen navigator injected into SettingsFragment (which does not call it; navigation goes through
 * FragmentHelper).
 */
public final class Navigator {
}
