package app.ui.dialog2

/** Installed version: name (may be missing) and the long version code. */
data class AppVersionInfo(val versionName: String?, val versionCode: Long)
