package app.filestatus;

/**
 * Declares the injection entry that HiltFragmentBase.injectOnce calls with the
 * FileTransferFragment.
 */
public interface FileTransferFragmentInjector {
    void inject(FileTransferFragment fileTransferFragment);
}
