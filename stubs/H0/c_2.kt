// Stands in for the R8-obfuscated lambda H0.c_2 of compose-ui's Popup: runs the current content held in a State.
package H0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

@Suppress("UNCHECKED_CAST")
class c_2(private val currentContent: State<Any?>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        (currentContent.value as (Composer, Int) -> Unit)(composer, 0)
    }
}
