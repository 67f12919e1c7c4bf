/*
 * Static setters that assign the four dialog result handlers of TermsOfAgreementFragment from
 * outside the class. Each one writes straight to the public field. The fragment's matching getters
 * throw if a field is still null when its dialog event arrives, so these setters must run before
 * any such event is observed.
 */
package app.fragment;

import ui.dialog.ResultHandler;
import ui.dialog.TypedDialogRequest;

public final class DialogBinder {
    /**
     * This handler is for the retryable network-disconnection dialog, which is fed a Boolean
     * emitter.
     */
    public static void setNetworkDisconnectionDialog(TermsOfAgreementFragment termsOfAgreementFragment, ResultHandler<TypedDialogRequest.EmitterRequest.ButtonsEmitterRequest<Boolean>> resultHandler) {
        termsOfAgreementFragment.networkDisconnectionDialog = resultHandler;
    }

    public static void setNetworkDisconnectionDialogWithoutRetry(TermsOfAgreementFragment termsOfAgreementFragment, ResultHandler<TypedDialogRequest.ConfirmRequest.ConfirmButtonsRequest> resultHandler) {
        termsOfAgreementFragment.networkDisconnectionDialogWithoutRetry = resultHandler;
    }

    public static void setTermsErrorDialog(TermsOfAgreementFragment termsOfAgreementFragment, ResultHandler<TypedDialogRequest.EmitterRequest.ValueEmitterRequest<Boolean, Throwable>> resultHandler) {
        termsOfAgreementFragment.termsErrorDialog = resultHandler;
    }

    public static void setTermsGuideDialog(TermsOfAgreementFragment termsOfAgreementFragment, ResultHandler<TypedDialogRequest.ConfirmRequest.ConfirmButtonsRequest> resultHandler) {
        termsOfAgreementFragment.termsGuideDialog = resultHandler;
    }
}
