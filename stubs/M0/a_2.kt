// Stands in for the R8-obfuscated name of androidx.core.content.pm.PackageInfoCompat (M0.a_2):
// b is getLongVersionCode.
package M0

import android.content.pm.PackageInfo
import androidx.core.content.pm.PackageInfoCompat

object a_2 {
    @JvmStatic
    fun b(info: PackageInfo): Long = PackageInfoCompat.getLongVersionCode(info)
}
