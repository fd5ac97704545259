// Stands in for the R8-obfuscated constructor of androidx.compose.ui.graphics.ColorFilter (X.r_2) that
// wraps a platform ColorFilter: asComposeColorFilter().
@file:JvmName("r_2Kt")

package X

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asComposeColorFilter

fun r_2(filter: android.graphics.ColorFilter): ColorFilter = filter.asComposeColorFilter()
