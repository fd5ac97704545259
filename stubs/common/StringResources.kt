// Stands in for common.StringResources, an invented readable name of Compose ui's string resources:
// `string(id)` is stringResource(id) (B.n0_2.T).
package common

import androidx.compose.runtime.Composer

object StringResources {
    @JvmStatic
    fun string(id: Int, composer: Composer): String = B.n0_2.T(id, composer)
}
