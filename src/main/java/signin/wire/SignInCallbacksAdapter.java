package signin.wire;

/**
 * Adds no members of its own to SignInCallbacksStub.
 */
public class SignInCallbacksAdapter extends SignInCallbacksStub {
}
