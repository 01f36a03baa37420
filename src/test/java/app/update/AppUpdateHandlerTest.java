/*
 * Drives the app-update method channel through a real MainActivity's Flutter engine, with
 * RecordingResult sending each call and capturing its answer. start builds the activity, takes the
 * download manager, the app's preferences and the external downloads directory, and uses up
 * download id 0. The tests then start a download, read its status and install the file, checking
 * along the way the state the handler keeps in the download_id and apk_file_name preferences.
 */
package app.update;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.provider.Settings;
import app.bridge.RecordingResult;
import app.util.AppUtils;
import com.zenbefen.zenbefen.MainActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;

/** The app-update channel through MainActivity's engine, with the test playing the Dart side. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppUpdateHandlerTest.NullSafeDownloads.class)
public class AppUpdateHandlerTest {
    /** Robolectric's download cursor throws on isNull; a real one answers false for its filled columns. */
    @Implements(DownloadManager.class)
    public static class NullSafeDownloads extends ShadowDownloadManager {
        @Implementation @Override
        protected Cursor query(DownloadManager.Query query) {
            // Wraps the real shadow cursor and answers false to isNull for every column.
            return new CursorWrapper(super.query(query)) {
                @Override public boolean isNull(int column) { return false; }
            };
        }
    }

    MainActivity activity;
    Application app;
    DownloadManager downloads;
    SharedPreferences prefs;
    File dir;

    @Before public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        app = activity.getApplication();
        downloads = app.getSystemService(DownloadManager.class);
        prefs = AppUtils.INSTANCE.prefs(app);
        dir = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Robolectric's first download id is 0, which the handler reads as no download: use it up.
        enqueueOther();
    }

    /**
     * Enqueues an unrelated download and returns its id. It is used both to use up id 0 and to
     * create a stale earlier download.
     */
    long enqueueOther() {
        return downloads.enqueue(new DownloadManager.Request(Uri.parse("https://example.com/other.apk")));
    }

    /**
     * Sends one method call on the app-update channel and returns the recorder. Its kind, value
     * and code fields show how the handler answered.
     */
    RecordingResult call(String method, Object arguments) {
        return RecordingResult.send(activity.getFlutterEngine().getDartExecutor(), "com.zenbefen.app/app_update", method, arguments);
    }

    /**
     * Builds the url and version argument map for downloadApk.
     */
    static HashMap<String, Object> download(String url, String version) {
        HashMap<String, Object> arguments = new HashMap<>();
        arguments.put("url", url);
        arguments.put("version", version);
        return arguments;
    }

    Map<?, ?> status() {
        return (Map<?, ?>) call("getDownloadStatus", null).value;
    }

    /**
     * Finds the shadow of the request the manager recorded for an id, to read and set its title,
     * destination, status and byte counts.
     */
    ShadowDownloadManager.ShadowRequest request(long id) {
        return Shadow.extract(shadowOf(downloads).getRequest(id));
    }

    @Test public void downloadApk() throws Exception {
        // A whitespace-only URL counts as missing.
        assertEquals("missing_url", call("downloadApk", download("  ", "1.2.3")).code);

        // Seeds an earlier download id and a leftover file with the target name, so the test can
        // see both cleared.
        long old = enqueueOther();
        prefs.edit().putLong("download_id", old).commit();
        File apk = new File(dir, "app-update-1.2.3.apk");
        Files.write(apk.toPath(), new byte[] {1});
        Map<?, ?> started = (Map<?, ?>) call("downloadApk", download("https://example.com/app.apk", "1.2.3")).value;

        long id = (Long) started.get("downloadId");
        assertEquals(true, started.get("started"));
        // The new id directly follows the stale one.
        assertEquals(old + 1, id);
        ShadowDownloadManager.ShadowRequest request = request(id);
        assertEquals("应用更新", request.getTitle().toString());
        assertEquals("正在下载最新安装包", request.getDescription().toString());
        assertEquals(ApkFileProvider.APK_MIME_TYPE, request.getMimeType().toString());
        // The destination is app-update-1.2.3.apk, named from the version, inside the app's
        // external downloads directory.
        assertEquals(apk.getPath(), request.getDestination().getPath());
        // Starting a download removes the stored earlier one from the manager and deletes the old
        // file.
        assertNull(shadowOf(downloads).getRequest(old));
        assertFalse(apk.exists());
        // Both preferences now point at the new download.
        assertEquals(id, prefs.getLong("download_id", -1));
        assertEquals(apk.getName(), prefs.getString("apk_file_name", null));
    }

    @Test public void getDownloadStatus() {
        // With no stored download, the status is idle.
        assertEquals("idle", status().get("status"));

        long id = (Long) ((Map<?, ?>) call("downloadApk", download("https://example.com/app.apk", "2")).value).get("downloadId");
        ShadowDownloadManager.ShadowRequest request = request(id);
        // 50 of 200 bytes gives progress 0.25 for each of pending, running and paused, along with
        // the raw byte counts.
        request.setTotalSize(200);
        request.setBytesSoFar(50);
        int[] codes = {DownloadManager.STATUS_PENDING, DownloadManager.STATUS_RUNNING, DownloadManager.STATUS_PAUSED};
        String[] names = {"pending", "running", "paused"};
        for (int i = 0; i < codes.length; i++) {
            request.setStatus(codes[i]);
            Map<?, ?> status = status();
            assertEquals(names[i], status.get("status"));
            assertEquals(0.25, status.get("progress"));
            assertEquals(50L, status.get("downloadedBytes"));
            assertEquals(200L, status.get("totalBytes"));
        }
        // Success reports completed with progress 1.0.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        assertEquals("completed", status().get("status"));
        assertEquals(1.0, status().get("progress"));

        request.setStatus(DownloadManager.STATUS_FAILED);
        Map<?, ?> failed = status();
        assertEquals("failed", failed.get("status"));
        // The failed status carries the manager's reason, 0 here.
        assertEquals(0L, failed.get("reason"));
        // After the failure has been reported once, the next call is idle again.
        assertEquals("idle", status().get("status"));
    }

    @Test public void installDownloadedApk() throws Exception {
        // Install fails with missing_apk both with nothing stored and with a stored name whose
        // file does not exist. The second call also clears both preferences.
        assertEquals("missing_apk", call("installDownloadedApk", null).code);
        prefs.edit().putLong("download_id", 1).putString("apk_file_name", "app-update-3.apk").commit();
        assertEquals("missing_apk", call("installDownloadedApk", null).code);
        assertFalse(prefs.contains("download_id") || prefs.contains("apk_file_name"));

        // Now the file exists and only apk_file_name is stored.
        File apk = new File(dir, "app-update-3.apk");
        Files.write(apk.toPath(), new byte[] {7, 8});
        prefs.edit().putString("apk_file_name", apk.getName()).commit();
        ShadowActivity screen = shadowOf(activity);
        // Without install permission, the handler opens the unknown-sources settings screen for
        // this package with request code 4901. The call stays unanswered (kind null) until that
        // screen returns, and a cancelled result answers install_permission_denied.
        RecordingResult denied = call("installDownloadedApk", null);
        ShadowActivity.IntentForResult settings = screen.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
        assertEquals("package:" + app.getPackageName(), settings.intent.getDataString());
        assertEquals(4901, settings.requestCode);
        assertNull(denied.kind);
        screen.receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals("install_permission_denied", denied.code);

        // Permission is granted before the settings result arrives, so the pending call opens the
        // installer and answers started true.
        RecordingResult granted = call("installDownloadedApk", null);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals(true, ((Map<?, ?>) granted.value).get("started"));
        assertInstallerOpens(apk);

        // With permission already granted, the call succeeds at once and opens the installer
        // directly.
        assertEquals("success", call("installDownloadedApk", null).kind);
        assertInstallerOpens(apk);
    }

    /**
     * Checks that the next started activity is a view intent for the APK MIME type with the
     * read-grant and new-task flags. It also checks that the intent's URI resolves through the
     * app's provider to the file's name and size.
     */
    void assertInstallerOpens(File apk) throws Exception {
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals(ApkFileProvider.APK_MIME_TYPE, installer.getType());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK, installer.getFlags());
        // the app's provider serves the file at that URI
        try (Cursor served = app.getContentResolver().query(installer.getData(), null, null, null, null)) {
            served.moveToFirst();
            assertEquals(apk.getName(), served.getString(served.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            assertEquals(apk.length(), served.getLong(served.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
    }

    /**
     * A method the handler does not handle answers notImplemented.
     */
    @Test public void otherMethodIsNotImplemented() {
        assertEquals("notImplemented", call("checkForUpdate", null).kind);
    }
}
