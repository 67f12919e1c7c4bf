/*
 * Declares a callback that receives a TermsOfAgreementFragment to attach to.
 */
package app.fragment;

public interface TermsScreenListener {
    void attachTo(TermsOfAgreementFragment termsOfAgreementFragment);
}
