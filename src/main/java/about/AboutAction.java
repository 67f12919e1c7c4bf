package about;

/**
 * Where the About screen navigates to (AboutViewModel.navigationEvent): only the open-source
 * licence text.
 */
public enum AboutAction {
    OPEN_SOURCE
}
