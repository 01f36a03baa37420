package app.update

/** The methods that the Dart side calls on the app-update channel. */
enum class AppUpdateMethod(val methodName: String) {
    DownloadApk("downloadApk"),
    GetDownloadStatus("getDownloadStatus"),
    InstallDownloadedApk("installDownloadedApk"),
}
