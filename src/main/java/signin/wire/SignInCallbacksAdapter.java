/*
 * Abstract SignInCallbacksStub with no additions; subclasses still implement onResponse.
 */
package signin.wire;

public abstract class SignInCallbacksAdapter extends SignInCallbacksStub {
}
