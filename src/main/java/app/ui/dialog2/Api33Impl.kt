package app.ui.dialog2

import android.content.pm.PackageManager
import androidx.annotation.RequiresApi

/** Calls that exist from API 33 (TIRAMISU) on. */
@RequiresApi(33)
object Api33Impl {
    fun packageInfoFlags(): PackageManager.PackageInfoFlags = PackageManager.PackageInfoFlags.of(0L)
}
