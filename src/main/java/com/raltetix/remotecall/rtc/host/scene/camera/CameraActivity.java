/*
 * Full-screen camera activity that hosts CameraFragment and keeps the shared SupportSession
 * informed of its lifecycle. onResume marks the camera screen visible and, while the camera is
 * active, holds the session and registers a weak reference to this activity. onDestroy clears
 * visibility, sets the camera state to false, emits the closed event, clears the reference and
 * stops an active camera. CameraLauncher starts the activity with a request id extra.
 */
package com.raltetix.remotecall.rtc.host.scene.camera;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import app.adapters.FragmentHelper;
import app.arcamera.CameraFragment;
import app.arcamera.DisplayCutoutHelper;
import app.camera.Camera2Controller;
import app.ar.SupportSession;

import com.raltetix.remotecall.rtc.host.R;
import com.raltetix.remotecall.rtc.host.scene.RepositoryActivity;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

import kotlin.Unit;

import logging.Logger2;

public final class CameraActivity extends RepositoryActivity {
   public static final CameraActivity.CameraLauncher LAUNCHER = new CameraActivity.CameraLauncher(null);

   @Override
   public Integer getLayoutResId() {
      return R.layout.activity_camera;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // The cutout mode is applied before super.onCreate, ahead of content setup, and only on API
      // 28 and above, where the attribute exists.
      if (Build.VERSION.SDK_INT >= 28) {
         DisplayCutoutHelper.setLayoutInDisplayCutoutMode(this.getWindow().getAttributes(), 1);
      }

      super.onCreate(savedInstanceState);
      // After recreation the fragment manager restores the existing fragment, so a new one is
      // added only on a fresh start.
      if (savedInstanceState == null) {
         FragmentHelper.replaceFragment$default(
            this, CameraFragment.Companion.newInstance(null), R.id.fragment_layout, null, 4, null);
      }
   }

   private final SupportSession getCallController() {
      return SupportSession.Companion.getInstance();
   }

   @Override
   public void setupContent() {
   }

   @Override
   public void onBackPressed() {
      Logger2.i("onBackPressed CameraActivity");
      pauseSession();
      super.onBackPressed();
   }

   @Override
   protected void onUserLeaveHint() {
      super.onUserLeaveHint();
      Logger2.i("onUserLeaveHint CameraActivity");
      pauseSession();
      // Leaving the app while the camera is active finishes the activity, which then runs
      // onDestroy and stops the camera.
      if (this.getCallController().isCameraActive()) {
         this.finish();
      }
   }

   private final void pauseSession() {
      getCallController().isCameraActive();
   }

   @Override
   protected void onResume() {
      super.onResume();
      getCallController().setCameraScreenVisible(true);
      if (getCallController().isCameraActive()) {
         getCallController().holdSession();
         // A weak reference lets the session reach this activity without keeping it alive after
         // destruction.
         getCallController().setCameraActivity(new WeakReference<>(this));
      }
   }

   @Override
   protected void onDestroy() {
      getCallController().setCameraScreenVisible(false);
      getCallController().getCameraState().setValue(false);
      getCallController().getCameraClosedEvent().onNext(Unit.INSTANCE);
      getCallController().setCameraActivity(new WeakReference<>(null));
      if (getCallController().isCameraActive()) {
         getCallController().stopCamera();
      }
      super.onDestroy();
   }

   public static final class CameraLauncher {
      private CameraLauncher() {
      }

      public final void launch(Context context, int permissionRequestId) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intent intent = new Intent(context, CameraActivity.class);
         intent.setFlags(268468224);
         // The caller's request id travels as an int extra under the key supplied by
         // Camera2Controller.SIZE_CHOOSER.
         intent.putExtra(Camera2Controller.SIZE_CHOOSER.getExtraKey(), permissionRequestId);
         context.startActivity(intent);
      }

      public CameraLauncher(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
