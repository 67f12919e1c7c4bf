/*
 * Keeps an activity-result launcher tied to a fragment's lifecycle and exposes launchers and
 * results as Rx streams. observeFragment must be called so that ON_CREATE registers a
 * StartActivityForResult launcher, with this object as its callback, and pushes it as a Created
 * state; ON_DESTROY pushes Destroyed. The state subject starts at Destroyed and replays its latest
 * value, and getLauncher turns Created states into their launchers. Results come in through
 * onActivityResult and go out on a stream that keeps none.
 */
package com.raltetix.remotecall.rtc.host.scene.pin;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class LauncherProvider implements ActivityResultCallback<ActivityResult> {

	/**
	 * State holding a live launcher; equality and hash follow the wrapped launcher.
	 */
	static final class Created {
		private final ActivityResultLauncher<Intent> launcher;

		Created(@NonNull ActivityResultLauncher<Intent> launcher) {
			this.launcher = launcher;
		}

		public ActivityResultLauncher<Intent> getLauncher() {
			return launcher;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (!(o instanceof Created)) return false;
			Created created = (Created) o;
			if (!Intrinsics.areEqual(launcher, created.launcher)) return false;
			return true;
		}

		@Override
		public int hashCode() {
			return launcher.hashCode();
		}

		@NonNull
		@Override
		public String toString() {
			return "Created(launcher=" + launcher + ')';
		}
	}

	/**
	 * Marker state with no launcher, which getLauncher filters out.
	 */
	private static final class Destroyed {
		static final Destroyed INSTANCE = new Destroyed();

		private Destroyed() {
		}
	}

	/**
	 * Latest lifecycle state, Created or Destroyed; a BehaviorSubject, so late subscribers see the
	 * current one.
	 */
	private final BehaviorSubject<Object> _launcher;
	/**
	 * Results are not kept: one emitted while nothing is subscribed is lost.
	 */
	private final io.reactivex.rxjava3.subjects.PublishSubject<ActivityResult> _result;

	private final Observable<ActivityResult> results;
	private final Observable<ActivityResultLauncher<Intent>> launcher;

	public final void observeFragment(@NonNull Fragment fragment) {
		LifecycleEventObserver observer = new LifecycleEventObserver() {

			@Override
			public final void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
				BehaviorSubject stateSubject = _launcher;
				Object value = null;
				switch (event) {
					case ON_CREATE:
						ActivityResultLauncher<Intent> launcher = fragment.registerForActivityResult(
							new ActivityResultContracts.StartActivityForResult(), LauncherProvider.this);
						Intrinsics.checkNotNullExpressionValue(launcher, "fragment.registerForActi…ctivityForResult(), this)");
						value = new Created(launcher);
						break;
					case ON_DESTROY:
						value = Destroyed.INSTANCE;
						break;
				}
				// Other lifecycle events leave value null and push nothing, so the state changes
				// only on create and destroy.
				if (value == null) return;
				stateSubject.onNext(value);
			}
		};
		fragment.getLifecycle().addObserver(observer);
	}

	@NonNull
	public final Observable<ActivityResultLauncher<Intent>> getLauncher() {
		return launcher;
	}

	@NonNull
	public final Observable<ActivityResult> getResults() {
		return results;
	}

	public LauncherProvider() {
		BehaviorSubject<Object> state = BehaviorSubject.createDefault(Destroyed.INSTANCE);
		Intrinsics.checkNotNullExpressionValue(state, "createDefault<Launcher>(Destroyed)");
		_launcher = state;
		io.reactivex.rxjava3.subjects.PublishSubject<ActivityResult> subject = io.reactivex.rxjava3.subjects.PublishSubject.create();
		Intrinsics.checkNotNullExpressionValue(subject, "create<ActivityResult>()");
		_result = subject;
		// hide() stops callers from casting the stream back to the subject and pushing results
		// into it.
		Observable<ActivityResult> hidden = _result.hide();
		Intrinsics.checkNotNullExpressionValue(hidden, "_result.hide()");
		results = hidden;
        // Example: states Destroyed, Created(L1), Destroyed, Created(L2) come out as L1 then L2; a
        // subscriber that joins after the second Destroyed gets nothing until L2.
        Observable observable = _launcher.ofType(Created.class);
        Function1 mapper = LauncherMapper.INSTANCE;
        Observable launcherObservable = observable.map(o -> mapToLauncher(mapper, o));
        Intrinsics.checkNotNullExpressionValue(launcherObservable, "_launcher.ofType(Created…java).map { it.launcher }");
        launcher = launcherObservable;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        _result.onNext(result);
    }

  /**
   * Static accessor that exposes the raw state subject.
   */
  public static final BehaviorSubject getStateSubject(LauncherProvider thisPtr) {
    return thisPtr._launcher;
  }
  private static final ActivityResultLauncher mapToLauncher(Function1 mapperPtr, Object o) {
    Intrinsics.checkNotNullParameter(mapperPtr, "$tmp0");
    return (ActivityResultLauncher)mapperPtr.invoke(o);
  }
}
