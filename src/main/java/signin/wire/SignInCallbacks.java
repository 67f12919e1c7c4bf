/*
 * Binder callback interface; SignInCallbacksStub calls onResponse for incoming transaction code 8.
 */
package signin.wire;

import android.os.IInterface;

public interface SignInCallbacks extends IInterface {
	
	void onResponse(SignInResponse response);
}
