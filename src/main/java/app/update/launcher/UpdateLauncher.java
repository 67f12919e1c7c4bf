package app.update.launcher;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.raltetix.rc.updater.lib.data.InstallInfo;
import com.raltetix.rc.updater.lib.data.UpdateResponseData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import welvotia.PackageAddedReceiver;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

/**
 * 앱 업데이트 실행을 담당하는 컴포넌트.
 *
 * 업데이트 대상 여부에 따라 분기 처리한다:
 * - 대상 후보가 있으면: 웹/플레이스토어 열기 + PackageAddedReceiver 로 설치 완료 감지
 * - 대상 후보가 없으면: 시작 패키지의 실행 Intent 를 콜백으로 전달
 *
 * 사용법:
 * 1. {@link Factory#create} 로 인스턴스 생성
 * 2. {@link #start} 호출 — onCompleteListener 에 실행 Intent 전달됨
 * 3. 화면 종료 시 {@link #cancel} 호출해 브로드캐스트 수신기 해제
 */
public final class UpdateLauncher {
    private final Context context;
    private final InstallInfo installInfo;
    private final boolean preferMarket;

    private PackageAddedReceiver receiver;
    /**
     * Drops errors until start replaces it. start only does this when candidates exist.
     */
    private Function1<? super Throwable, Unit> errorListener = IgnoreErrorHandler.INSTANCE;

    private UpdateLauncher(Context context, InstallInfo installInfo, boolean preferMarket) {
        this.context = context;
        this.installInfo = installInfo;
        this.preferMarket = preferMarket;
    }

    /** UpdateLauncher 생성 팩토리 */
    public static final Factory factory = new Factory();

    /**
     * UpdateLauncher 인스턴스를 생성하는 팩토리.
     */
    public static final class Factory {
        private Factory() {
        }

        /**
         * @param context            Context
         * @param installationWebUrl 업데이트 설치 화면 URL
         * @param response           업데이트 응답 데이터
         * @param usePlayStoreApi    true = 플레이스토어(market://), false = 브라우저
         */
        public UpdateLauncher create(Context context, String installationWebUrl, UpdateResponseData response, boolean usePlayStoreApi) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(installationWebUrl, "installationWebUrl");
            Intrinsics.checkNotNullParameter(response, "response");

            InstallInfo installInfo = new InstallInfo(installationWebUrl, response);
            return new UpdateLauncher(context, installInfo, usePlayStoreApi);
        }
    }

    /** 업데이트 후보 목록 */
    public List<UpdateResponseData.InstallFile> getCandidates() {
        // Computed from context on each call. start and launchOrOpen both rely on calling it
        // again.
        return installInfo.extractCandidates(context);
    }

    /**
     * 업데이트 시작.
     *
     * 후보가 있으면 설치 화면(플레이스토어 또는 브라우저)을 열고, 패키지 설치/교체 브로드캐스트를 받으면
     * 후보를 다시 확인해 남은 설치를 이어가거나 실행 Intent 를 onCompleteListener 로 전달한다.
     *
     * @param onCompleteListener 시작 패키지의 실행 Intent 를 받는 콜백
     * @param onErrorListener    플레이스토어를 열지 못했을 때 호출되는 콜백
     */
    public void start(Function1<? super Intent, Unit> onCompleteListener, Function1<? super Throwable, Unit> onErrorListener) {
        Intrinsics.checkNotNullParameter(onCompleteListener, "onCompleteListener");
        Intrinsics.checkNotNullParameter(onErrorListener, "onErrorListener");

        // 업데이트할 후보가 없으면(이미 최신 버전) 기존 앱을 바로 실행하고 종료
        if (getCandidates().isEmpty()) {
            launchExistingApp(onCompleteListener);
            return;
        }

        // Set before the installer opens, because openMarketPage reports a failed Play Store web
        // fallback through this listener.
        errorListener = onErrorListener;
        // Registered before the installer opens, so an install that finishes quickly still reaches
        // the receiver.
        registerPackageReceiver(new PackageAddedReceiver(new Function2<String, Integer, Unit>() {
            @Override
            public Unit invoke(String s, Integer i) {
                // The filter matches any package, so any install or replace triggers a fresh
                // candidate check. The Integer argument is unused.
                Intrinsics.checkNotNullParameter(s, "<anonymous parameter 0>");
                launchOrOpen(onCompleteListener);
                return Unit.INSTANCE;
            }
        }));
        openInstaller();
    }

    /** 브로드캐스트 수신기 해제 */
    public void cancel() {
        unregisterPackageReceiver();
    }

    // 수신기 해제 후 시작 패키지의 실행 Intent 를 콜백으로 전달 (업데이트 후보 없음 / 설치 완료 시 사용)
    private void launchExistingApp(Function1<? super Intent, Unit> onCompleteListener) {
        // The receiver is released first. If the start package has no launch Intent,
        // onCompleteListener is never invoked.
        cancel();
        Intent launchIntent = context.getPackageManager()
                .getLaunchIntentForPackage(installInfo.getResponse().getData().getStartPackageName());
        if (launchIntent != null) {
            onCompleteListener.invoke(launchIntent);
        }
    }

    // preferMarket 이면 플레이스토어, 아니면 브라우저로 설치 화면 열기
    private void openInstaller() {
        if (preferMarket) {
            // One package is opened per market visit. The remaining candidates are reached through
            // launchOrOpen after each install broadcast.
            String packageName = ((UpdateResponseData.InstallFile) CollectionsKt.first(getCandidates())).getPackageName();
            openMarketPage(packageName);
        } else {
            String installationUrl = buildInstallationUrl(installInfo);
            openInBrowser(installationUrl);
        }
    }

    // PackageAddedReceiver 등록 - PACKAGE_ADDED / PACKAGE_REPLACED 수신
    private void registerPackageReceiver(PackageAddedReceiver receiver) {
        // Clears any earlier receiver, so repeated start calls keep at most one registration on
        // this context.
        unregisterPackageReceiver();
        this.receiver = receiver;
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PACKAGE_ADDED");
        filter.addAction("android.intent.action.PACKAGE_REPLACED");
        filter.addDataScheme("package");
        context.registerReceiver(receiver, filter);
    }

    /**
     * Can be called repeatedly. When no receiver is held, it only clears the field.
     */
    private void unregisterPackageReceiver() {
        PackageAddedReceiver prev = receiver;
        if (prev != null) {
            context.unregisterReceiver(prev);
        }
        this.receiver = null;
    }

    // 브라우저로 설치 URL 열기 (호출 앱의 패키지명을 application_id 로 전달)
    private void openInBrowser(String url) {
        // Unlike openMarketPage, a missing browser is not caught here, so
        // ActivityNotFoundException propagates.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        // Needed because context may not be an Activity, and starting an activity from such a
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("com.android.browser.application_id", context.getPackageName());
        context.startActivity(intent);
    }

    // 플레이스토어 앱 → 실패 시 플레이스토어 웹 순으로 폴백
    private void openMarketPage(String packageName) {
        // Only ActivityNotFoundException falls back to the web page. Any other failure from the
        // market Intent propagates to the caller.
        try {
            Intent marketIntent = new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + packageName));
            context.startActivity(marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            try {
                Intent webIntent = new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                context.startActivity(webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Throwable t) {
                errorListener.invoke(t);
            }
        }
    }

    // 설치 완료 후 처리 분기:
    // - 후보가 남아있으면 (다른 파일이 아직 설치 안 됨) → 브라우저/마켓 재오픈
    // - 모두 설치 완료 → 기존 앱 실행
    private void launchOrOpen(Function1<? super Intent, Unit> onCompleteListener) {
        // Candidates are queried again here, so the outcome reflects what has been installed since
        // the last broadcast.
        if (getCandidates().isEmpty()) {
            launchExistingApp(onCompleteListener);
        } else {
            openInstaller();
        }
    }

    // 다운로드 경로 뒤에 downUrl 을 '/' 로 이어 파일 경로 생성
    private String buildFileUrl(UpdateResponseData.InstallFile installFile, String downloadPath) {
        String downUrl = installFile.getDownUrl();
        String suffix = StringsKt.startsWith(downUrl, "/", false) ? downUrl : "/" + downUrl;
        return downloadPath + suffix;
    }

    // 설치 URL 의 query parameter 로 전달할 업데이트 목록 JSON 생성
    // 예: [{"packageName":"...","filePath":"...","isUpdateNeeded":true,...}]
    private String buildUpdateListJson(InstallInfo installInfo) throws JSONException {
        List<UpdateResponseData.InstallFile> candidates = getCandidates();
        String downloadPath = getDownloadPath(installInfo);

        // Entries whose JSON could not be built are dropped rather than failing the whole list.
        ArrayList list = new ArrayList();
        Iterator iterator = candidates.iterator();
        while (iterator.hasNext()) {
            JSONObject json = buildFileJson((UpdateResponseData.InstallFile) iterator.next(), downloadPath);
            if (json != null) {
                list.add(json);
            }
        }
        ((JSONObject) CollectionsKt.first(list)).put("isUpdateNeeded", true);

        JSONArray acc = new JSONArray();
        Iterator jsonIterator = list.iterator();
        while (jsonIterator.hasNext()) {
            Object element = jsonIterator.next();
            Intrinsics.checkNotNullExpressionValue(acc.put((JSONObject) element), "acc.put(json)");
        }
        String jsonString = acc.toString();
        Intrinsics.checkNotNullExpressionValue(jsonString, "candidates()\n           …              .toString()");
        return StringsKt.replace(jsonString, "\\", "", false);
    }

    // installationWebUrl + URL-encoded 업데이트 목록 JSON → 완성된 설치 웹 URL
    private String buildInstallationUrl(InstallInfo installInfo) {
        try {
            // The JSON is form-encoded as UTF-8, so quotes, brackets and commas survive as a
            // single query value, with spaces becoming '+'.
            return installInfo.getInstallationWebUrl() + "?updateList=" + URLEncoder.encode(buildUpdateListJson(installInfo), "UTF-8");
        } catch (Throwable thrown) {
            // The throw keyword tells the compiler this branch always exits. rethrow lets
            // JSONException or an encoding exception leave unwrapped, even though neither is
            // declared.
            throw rethrow(thrown);
        }
    }

    // 검사 예외를 감싸지 않고 그대로 다시 던진다
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException and the cast is erased at runtime, so the original
        // throwable propagates unchanged.
        throw (T) thrown;
    }

    // downDefaultAddress 에서 path 추출 (잘못된 URL 이면 예외를 그대로 던짐)
    private String getDownloadPath(InstallInfo installInfo) {
        try {
            return new URL(installInfo.getResponse().getDownDefaultAddress()).getPath();
        } catch (MalformedURLException e) {
            throw rethrow(e);
        }
    }

    // updateList JSON 의 파일 항목 생성
    // filePath: 다운로드 경로, isUpdateNeeded: 기본 false (첫 항목만 이후 true 로 변경)
    private JSONObject buildFileJson(UpdateResponseData.InstallFile file, String path) {
        try {
            JSONObject json = new JSONObject();
            json.put("filePath", buildFileUrl(file, path));
            json.put("isUpdateNeeded", false);
            json.put("serverInfo", "");
            json.put("packageName", file.getPackageName());
            json.put("marketUri", file.getMarketUri());
            return json;
        } catch (JSONException e) {
            return null;
        }
    }
}
