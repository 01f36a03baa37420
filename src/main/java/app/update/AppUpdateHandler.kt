/*
 * Exposes a Flutter method channel that downloads an update APK through the system
 * DownloadManager, reports its progress and opens the installer once it is done. A download call
 * stores the job id and target file name in shared preferences. Status and install calls later
 * read those values back, so they work across calls and restarts. When the app may not yet install
 * packages, the install call saves its pending result and file name, opens the system permission
 * screen, and onActivityResult finishes that same call. Activity attach and detach callbacks keep
 * the current activity, which only this permission step uses.
 */
package app.update

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.webkit.URLUtil
import app.util.AppUtils
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry
import java.io.File

class AppUpdateHandler :
    FlutterPlugin,
    MethodChannel.MethodCallHandler,
    ActivityAware,
    PluginRegistry.ActivityResultListener {
    /**
     * Application context taken from the engine binding; every download, preference and file
     * lookup goes through it, so engine attach must run before any method call.
     */
    private lateinit var context: Context
    private var channel: MethodChannel? = null
    /**
     * Set only while an activity is attached; the install call reports missing_activity instead of
     * opening settings when this is null.
     */
    private var activity: Activity? = null
    /**
     * Holds the install call's result while the permission screen is open, so onActivityResult can
     * answer it exactly once; cleared as soon as it is taken.
     */
    private var pendingResult: MethodChannel.Result? = null
    /**
     * File name captured with pendingResult, so the install after the permission screen targets
     * the APK chosen when the call was made.
     */
    private var pendingApkFileName: String? = null

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        context = flutterPluginBinding.applicationContext
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "com.zenbefen.app/app_update").also {
            it.setMethodCallHandler(this)
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Only unregisters the handler; the channel reference and stored download state are kept.
        channel?.setMethodCallHandler(null)
    }

    override fun onMethodCall(
        call: MethodCall,
        result: MethodChannel.Result,
    ) {
        when (call.method) {
            AppUpdateMethod.DownloadApk.methodName -> {
                // Non-map arguments become null, which makes apkUrl empty and ends the call with
                // missing_url.
                val arguments = call.arguments as? Map<*, *>
                val apkUrl = arguments?.get("url")?.toString()?.trim().orEmpty()
                val version = arguments?.get("version")?.toString()?.trim().orEmpty()
                if (apkUrl.isBlank()) {
                    result.error("missing_url", "下载地址为空", null)
                    return
                }
                // A non-blank version gives a predictable name, for example version "2.3.1"
                // becomes app-update-2.3.1.apk. Otherwise the name is guessed from the URL with
                // the APK MIME type.
                val fileName = if (version.isBlank()) {
                    URLUtil.guessFileName(apkUrl, null, "application/vnd.android.package-archive")
                } else {
                    "app-update-$version.apk"
                }
                val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val oldDownloadId = AppUtils.prefs(context).getLong("download_id", -1L)
                // Any earlier job is removed from DownloadManager so that a newer request replaces
                // it and only one update download is tracked.
                if (oldDownloadId > 0L) {
                    downloadManager.remove(oldDownloadId)
                }
                val apkFile = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName)
                // Clears any leftover file at the path the install step later rebuilds from the
                // stored name, so an old copy cannot pass that step's existence check.
                if (apkFile.exists()) {
                    apkFile.delete()
                }
                val request = DownloadManager.Request(Uri.parse(apkUrl)).apply {
                    setTitle("应用更新")
                    setDescription("正在下载最新安装包")
                    setMimeType("application/vnd.android.package-archive")
                    setNotificationVisibility(
                        DownloadManager.Request.VISIBILITY_VISIBLE,
                    )
                    setAllowedOverMetered(true)
                    setAllowedOverRoaming(true)
                    // The APK is placed in the app's own external Downloads folder, the same
                    // directory that the install and permission-result paths resolve fileName
                    // against.
                    setDestinationInExternalFilesDir(
                        context,
                        Environment.DIRECTORY_DOWNLOADS,
                        fileName,
                    )
                }
                Log.d("AppUpdateHandler", "enqueue update download url=$apkUrl fileName=$fileName")
                val downloadId = downloadManager.enqueue(request)
                // The id and file name written here are the state that queryDownloadStatus and the
                // install paths read back later.
                context.getSharedPreferences("app_update_prefs", Context.MODE_PRIVATE)
                    .edit()
                    .putLong("download_id", downloadId)
                    .putString("apk_file_name", fileName)
                    .apply()
                result.success(
                    mapOf(
                        "started" to true,
                        "downloadId" to downloadId,
                        "message" to "开始下载更新",
                    ),
                )
            }
            // Status lookups run inside runCatching, so an exception thrown while querying is
            // caught here rather than passed out of onMethodCall.
            AppUpdateMethod.GetDownloadStatus.methodName ->
                runCatching {
                    result.success(queryDownloadStatus())
                }
            AppUpdateMethod.InstallDownloadedApk.methodName -> {
                val cachePrefs = context.getSharedPreferences("app_update_prefs", Context.MODE_PRIVATE)
                val fileName = cachePrefs.getString("apk_file_name", null)
                if (fileName.isNullOrBlank()) {
                    result.error("missing_apk", "安装包不存在，请重新下载", null)
                    return
                }
                val apkFile = File(
                    context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                    fileName,
                )
                // The stored name can outlive its file; in that case the saved download state is
                // reset so the next status query reports idle.
                if (!apkFile.exists()) {
                    AppUtils.resetDownloadState(context)
                    result.error("missing_apk", "安装包不存在，请重新下载", null)
                    return
                }
                // Installing from an app needs a per-app grant on Android 8.0 and later; older
                // versions skip this check and install directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    !context.packageManager.canRequestPackageInstalls()
                ) {
                    val currentActivity = activity
                    if (currentActivity == null) {
                        result.error("missing_activity", "当前无法打开安装权限设置页", null)
                        return
                    }
                    // The result is parked, not answered; the call completes only in
                    // onActivityResult after the user returns from settings.
                    pendingResult = result
                    pendingApkFileName = fileName
                    currentActivity.startActivityForResult(
                        Intent(
                            Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                            Uri.parse("package:${context.packageName}"),
                        ),
                        REQUEST_CODE_INSTALL_PERMISSION,
                    )
                    // Returns without replying, so the Dart side keeps waiting until the
                    // permission screen closes.
                    return
                }
                AppUtils.installApk(context, apkFile)
                result.success(
                    mapOf(
                        "started" to true,
                        "message" to "已打开安装界面",
                    ),
                )
            }
            else ->
                result.notImplemented()
        }
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.activity
        // Registers this plugin for activity results so it receives the reply from the permission
        // screen it starts.
        binding.addActivityResultListener(this)
    }

    override fun onDetachedFromActivityForConfigChanges() {
        activity = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        activity = binding.activity
        // A configuration change gives a new binding, so the activity and the result listener are
        // attached again.
        binding.addActivityResultListener(this)
    }

    override fun onDetachedFromActivity() {
        activity = null
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ): Boolean {
        // Other request codes return false so the remaining listeners can handle them.
        if (requestCode != REQUEST_CODE_INSTALL_PERMISSION) {
            return false
        }
        // A matching code with no waiting call is still consumed (true), but nothing is answered.
        val result = pendingResult ?: return true
        pendingResult = null
        // Whether access was granted is checked by asking the package manager again; resultCode is
        // not used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            !context.packageManager.canRequestPackageInstalls()
        ) {
            result.error("install_permission_denied", "请先允许安装未知来源应用后再继续安装", null)
            return true
        }
        val fileName = pendingApkFileName
        pendingApkFileName = null
        if (fileName.isNullOrBlank()) {
            result.error("missing_apk", "安装包不存在，请重新下载", null)
            return true
        }
        // Same checks as the direct install path: the file must still exist, or the saved state is
        // reset and missing_apk is returned.
        val apkFile = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName)
        if (!apkFile.exists()) {
            AppUtils.resetDownloadState(context)
            result.error("missing_apk", "安装包不存在，请重新下载", null)
            return true
        }
        AppUtils.installApk(context, apkFile)
        result.success(
            mapOf(
                "started" to true,
                "message" to "已打开安装界面",
            ),
        )
        return true
    }

    /**
     * Builds the status map returned to Dart from the stored id and file name plus the
     * DownloadManager row for that id.
     */
    private fun queryDownloadStatus(): Map<String, Any?> {
        val downloadId = AppUtils.prefs(context).getLong("download_id", -1L)
        val cachePrefs = context.getSharedPreferences("app_update_prefs", Context.MODE_PRIVATE)
        val fileName = cachePrefs.getString("apk_file_name", null)
        // An id of zero or less, or a missing name, means no download was ever started or its
        // state was reset.
        if (downloadId <= 0L || fileName.isNullOrBlank()) {
            return mapOf(
                "status" to "idle",
                "progress" to 0.0,
                "message" to "暂无下载任务",
            )
        }
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val query = DownloadManager.Query().setFilterById(downloadId)
        downloadManager.query(query).use { cursor ->
            if (!cursor.moveToFirst()) {
                AppUtils.resetDownloadState(context)
                return mapOf(
                    "status" to "idle",
                    "progress" to 0.0,
                    "message" to "暂无下载任务",
                )
            }
            val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
            val downloadedBytes = cursor.getCursorLong(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
            val totalBytes = cursor.getCursorLong(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
            val reason = cursor.getCursorLong(DownloadManager.COLUMN_REASON)
            // A total size of zero or less gives 0.0 instead of dividing; otherwise, for example,
            // 512 of 2048 bytes gives 0.25, and the result is clamped to the range 0..1.
            val progress = if (totalBytes <= 0L) {
                0.0
            } else {
                downloadedBytes.toDouble() / totalBytes.toDouble()
            }.coerceIn(0.0, 1.0)
            return when (status) {
                DownloadManager.STATUS_PENDING ->
                    mapOf(
                        "status" to "pending",
                        "progress" to progress,
                        "downloadedBytes" to downloadedBytes,
                        "totalBytes" to totalBytes,
                        "message" to "等待下载",
                    )
                DownloadManager.STATUS_RUNNING ->
                    mapOf(
                        "status" to "running",
                        "progress" to progress,
                        "downloadedBytes" to downloadedBytes,
                        "totalBytes" to totalBytes,
                        "message" to "下载中",
                    )
                DownloadManager.STATUS_PAUSED ->
                    mapOf(
                        "status" to "paused",
                        "progress" to progress,
                        "downloadedBytes" to downloadedBytes,
                        "totalBytes" to totalBytes,
                        "message" to "下载暂停",
                    )
                // A finished download reports progress 1.0 no matter what the byte counters say.
                DownloadManager.STATUS_SUCCESSFUL ->
                    mapOf(
                        "status" to "completed",
                        "progress" to 1.0,
                        "downloadedBytes" to downloadedBytes,
                        "totalBytes" to totalBytes,
                        "message" to "下载完成",
                    )
                DownloadManager.STATUS_FAILED ->
                    {
                        Log.w(
                            "AppUpdateHandler",
                            "update download failed downloadId=$downloadId fileName=$fileName reason=$reason message=${describeDownloadError(reason)}",
                        )
                        // After a failure the stored state is reset, so the next status call
                        // returns idle and a new download can begin.
                        AppUtils.resetDownloadState(context)
                        mapOf(
                            "status" to "failed",
                            "progress" to progress,
                            "reason" to reason,
                            "message" to "下载失败",
                        )
                    }
                else ->
                    mapOf(
                        "status" to "idle",
                        "progress" to 0.0,
                        "message" to "暂无下载任务",
                    )
            }
        }
    }

    /**
     * Gives 0 when the column is absent or its value is null, so missing byte counts or reason
     * values cannot throw here.
     */
    private fun Cursor.getCursorLong(columnName: String): Long {
        val index = getColumnIndex(columnName)
        return if (index < 0 || isNull(index)) {
            0L
        } else {
            getLong(index)
        }
    }

    /**
     * Converts a DownloadManager reason code into readable text for the failure log only; both
     * error and paused codes are mapped, and unknown values get a generic text.
     */
    private fun describeDownloadError(reason: Long): String {
        val reasonText = when (reason.toInt()) {
            DownloadManager.ERROR_CANNOT_RESUME -> "下载无法继续，请重新开始"
            DownloadManager.ERROR_DEVICE_NOT_FOUND -> "存储设备不可用"
            DownloadManager.ERROR_FILE_ALREADY_EXISTS -> "目标文件已存在"
            DownloadManager.ERROR_FILE_ERROR -> "文件读写失败"
            DownloadManager.ERROR_HTTP_DATA_ERROR -> "HTTP 数据错误"
            DownloadManager.ERROR_INSUFFICIENT_SPACE -> "存储空间不足"
            DownloadManager.ERROR_TOO_MANY_REDIRECTS -> "下载重定向次数过多"
            DownloadManager.ERROR_UNHANDLED_HTTP_CODE -> "服务器返回了未处理的 HTTP 状态码"
            DownloadManager.PAUSED_QUEUED_FOR_WIFI -> "等待 Wi\u2011Fi 连接"
            DownloadManager.PAUSED_WAITING_FOR_NETWORK -> "等待网络恢复"
            DownloadManager.PAUSED_WAITING_TO_RETRY -> "等待系统重试下载"
            DownloadManager.PAUSED_UNKNOWN -> "下载被系统暂停"
            DownloadManager.ERROR_UNKNOWN -> "未知错误"
            else -> "原因未识别"
        }
        // The raw code is kept next to the text so values that were not recognised can still be
        // traced.
        return "下载失败（$reasonText，原因码: $reason）"
    }

    companion object {
        /**
         * Distinguishes the permission screen's reply from other activity results passed to
         * onActivityResult.
         */
        private const val REQUEST_CODE_INSTALL_PERMISSION = 4901
    }
}
