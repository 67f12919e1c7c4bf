/*
 * Popup activity that obtains camera permission and then shows CameraPopupFragment. setupContent
 * starts the check: if the permission is already present, the fragment is shown at once. Otherwise
 * the session is held and the system request is launched. The result callback releases the
 * session's disposables and then either shows the fragment or cancels the camera request and shows
 * a dialog whose OK button finishes the activity. Back presses also cancel the pending camera
 * request.
 */
package com.raltetix.remotecall.rtc.host.scene.camera;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import app.adapters.FragmentHelper;
import app.arcamera.CameraPopupFragment;
import app.arcamera.DisplayCutoutHelper;
import app.ar.SupportSession;

import com.raltetix.remotecall.rtc.host.R;
import com.raltetix.remotecall.rtc.host.scene.RepositoryActivity;
import com.raltetix.remotecall.rtc.host.scene.common.DialogBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Completable;

public final class CameraPopupActivity extends RepositoryActivity {
   public static final CameraPopupActivity.PopupLauncher LAUNCHER = new CameraPopupActivity.PopupLauncher(null);
   private final ActivityResultLauncher<String> permissionLauncher;
   public static final int $stable = 8;

   public CameraPopupActivity() {
      // The permission launcher is registered in the constructor because the activity result API
      // requires registration before the activity is started.
      ActivityResultLauncher<String> launcher = this.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
         @Override
         public final void onActivityResult(Boolean isGranted) {
            // Disposables are released before branching, whichever way the user answered.
            CameraPopupActivity.controllerOf(CameraPopupActivity.this).releaseDisposables();
            Intrinsics.checkNotNullExpressionValue(isGranted, "isGranted");
            if (isGranted.booleanValue()) {
               CameraPopupActivity.onPermissionGranted(CameraPopupActivity.this);
            } else {
               CameraPopupActivity.onPermissionDenied(CameraPopupActivity.this);
            }

         }
      });
      Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026GetPermission()\n        }");
      this.permissionLauncher = launcher;
   }

   @Override
   public Integer getLayoutResId() {
      return R.layout.activity_camera_popup;
   }

   @Override
   public void setupContent() {
      this.requestCameraPermission();
   }

   @Override
   public void onBackPressed() {
      // Cancelling first tells the session that the camera request is abandoned before the
      // activity closes.
      getController().cancelCameraRequest();
      super.onBackPressed();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // The window flags and cutout mode are applied before super.onCreate runs.
      this.getWindow().setFlags(8192, 8192);
      if (Build.VERSION.SDK_INT >= 28) {
         DisplayCutoutHelper.setLayoutInDisplayCutoutMode(this.getWindow().getAttributes(), 1);
      }

      super.onCreate(savedInstanceState);
   }

   private final void requestCameraPermission() {
      // Any result other than 0 takes the request path, and the callback registered in the
      // constructor then chooses between fragment and dialog.
      if (ContextCompat.checkSelfPermission((Context) this, "android.permission.CAMERA") != 0) {
         getController().holdSession();
         this.permissionLauncher.launch("android.permission.CAMERA");
      } else {
         this.showCameraFragment();
      }

   }

   private final SupportSession getController() {
      return SupportSession.Companion.getInstance();
   }

   private final void handleDenied() {
      getController().cancelCameraRequest();
      this.showPermissionDialog();
   }

   private final void showCameraFragment() {
      CameraPopupFragment camera = CameraPopupFragment.Factory.create();
      FragmentHelper.replaceFragment$default(this, camera, R.id.fragment_layout, null, 4, null);
   }

   private final void showPermissionDialog() {
      DialogBuilder builder = new DialogBuilder((Context) this, null, 2, null).setTitle(getString(R.string.video_support));
      String message = this.getString(R.string.require_permission_camera);
      Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.require_permission_camera)");
      builder = builder.setMessage(message).setCancelable(false);
      String ok = this.getString(R.string.ok);
      Intrinsics.checkNotNullExpressionValue(ok, "getString(R.string.ok)");
      // show() yields a single result; ignoreElement keeps only completion or failure, so the
      // button's value is not used here.
      Completable completable = DialogBuilder.addButton$default(builder, ok, Boolean.TRUE, false, 4, null).show().ignoreElement();
      CameraPopupActivity activity = this;
      io.reactivex.rxjava3.functions.Action onComplete = () -> finishActivity(activity);
      Function1 errorHandler = ErrorLogHandler.INSTANCE;
      // Completion finishes the activity, while an error is only logged and leaves the activity
      // open.
      completable.subscribe(onComplete, o -> invokeCallback(errorHandler, o));
   }

   private static final void finishActivity(CameraPopupActivity this$0) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.finish();
   }

   private static final void invokeCallback(Function1 $tmp0, Object value) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      $tmp0.invoke(value);
   }

   /**
    * These static accessors let the permission callback reach the private controller and handlers.
    */
   public static final SupportSession controllerOf(CameraPopupActivity activity) {
      return activity.getController();
   }

   public static final void onPermissionDenied(CameraPopupActivity activity) {
      activity.handleDenied();
   }

   public static final void onPermissionGranted(CameraPopupActivity activity) {
      activity.showCameraFragment();
   }

   /**
    * Starts the popup with the same launch flags as CameraActivity and no extras.
    */
   public static final class PopupLauncher {
      private PopupLauncher() {
      }

      public final void launch(Context context) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intent intent = new Intent(context, CameraPopupActivity.class);
         intent.setFlags(268468224);
         context.startActivity(intent);
      }

      public PopupLauncher(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
