/*
 * Holds binding methods that the generated factories in this package reach through INSTANCE. Each
 * method either builds a new object or returns one it was given or that already exists. The two
 * launcher bindings hand back their argument unchanged, so a launcher and its for-result provider
 * are the same object. The Kotlin Intrinsics checks throw as soon as a required argument or
 * platform value is null.
 */
package app.di;

import android.content.Context;
import android.content.res.AssetManager;

import com.raltetix.control.Controllable;
import com.raltetix.control.notsupported.ControlNotSupported;
import com.raltetix.remotecall.rtc.host.scene.pin.LauncherProvider;
import com.raltetix.remotecall.rtc.host.scene.pin.MediaProjectionProvider;
import com.raltetix.remotecall.rtc.host.scene.pin.PermissionLauncherProvider;

import app.adapters.ContextHelper;
import app.adapters.OverlayPermission;
import app.logging.AppLogger;
import app.logging.LogSink;
import app.logging.LogcatSink;
import app.logging.Logger;
import app.permission2.PermissionPolicy;
import app.permission2.SkipPermissionChecker;
import kotlin.jvm.internal.Intrinsics;
import net.api.ApiServiceProvider;
import retrofit2.Retrofit;
import scheduling.SchedulerContainer;

public final class AppModule {
  /**
   * Only instance; the private constructor prevents others, so factories share this one.
   */
  public static final AppModule INSTANCE = new AppModule();

  private AppModule() {
  }

  public final AssetManager provideAssetManager(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    AssetManager assets = context.getAssets();
    // Throws if the platform returns null assets, instead of passing null into the graph.
    Intrinsics.checkNotNullExpressionValue(assets, "context.assets");
    return assets;
  }

  /**
   * Permission policy binding, a new SkipPermissionChecker on each call.
   */
  public final PermissionPolicy provideEaService() {
   return new SkipPermissionChecker();
  }

  /**
   * Controller binding, a new ControlNotSupported on each call.
   */
  public final Controllable provideController() {
    return new ControlNotSupported();
  }

  /**
   * Returns the existing AppLogger object, so every injection point gets the same logger.
   */
  public final Logger provideWaStore() {
    return AppLogger.INSTANCE;
  }

  /**
   * No wrapper is made: the for-result provider itself serves as the overlay LauncherProvider.
   */
  public final LauncherProvider provideDrawOverlayLauncher(
      PermissionLauncherProvider drawOverlayForResult) {
    Intrinsics.checkNotNullParameter(drawOverlayForResult, "drawOverlayForResult");
    return drawOverlayForResult;
  }

  /**
   * Each call wraps the given overlay permission in a new PermissionLauncherProvider.
   */
  public final PermissionLauncherProvider provideDrawOverlayForResult(
      OverlayPermission drawPermission) {
    Intrinsics.checkNotNullParameter(drawPermission, "drawPermission");
    return new PermissionLauncherProvider(drawPermission);
  }

  public final LogSink provideWaFactory() {
    return new LogcatSink();
  }

  /**
   * As with the overlay launcher, the media projection provider is returned as its
   * LauncherProvider type.
   */
  public final LauncherProvider provideMediaProjectionLauncher(
      MediaProjectionProvider mediaProjectionForResult) {
    Intrinsics.checkNotNullParameter(mediaProjectionForResult, "mediaProjectionForResult");
    return mediaProjectionForResult;
  }

  public final MediaProjectionProvider provideMediaProjectionForResult() {
    return new MediaProjectionProvider();
  }

  public final ContextHelper provideContextScope(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    return new ContextHelper(context);
  }

  /**
   * Both arguments are Retrofit, so callers must keep the global-then-mous order.
   */
  public final ApiServiceProvider provideRetrofitService(Retrofit globalRetrofit,
      Retrofit mousRetrofit) {
    Intrinsics.checkNotNullParameter(globalRetrofit, "globalRetrofit");
    Intrinsics.checkNotNullParameter(mousRetrofit, "mousRetrofit");
    return new ApiServiceProvider(globalRetrofit, mousRetrofit);
  }

  /**
   * Pairs RxJava's shared IO scheduler for background work with the Android main-thread scheduler
   * for results.
   */
  public final SchedulerContainer provideSchedulers() {
    io.reactivex.rxjava3.core.Scheduler ioScheduler = io.reactivex.rxjava3.schedulers.Schedulers.io();
    Intrinsics.checkNotNullExpressionValue(ioScheduler, "io()");
    io.reactivex.rxjava3.core.Scheduler mainScheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
    Intrinsics.checkNotNullExpressionValue(mainScheduler, "mainThread()");
    return new SchedulerContainer(ioScheduler, mainScheduler);
  }
}
