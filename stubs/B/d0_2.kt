// Stands in for the R8-obfuscated name of foundation's KeyboardActions (B.d0_2): the constructor-like
// d0_2(onDone, $default) of the compiled callers, where R8 dropped the other actions (all unset).
package B

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions

@Suppress("UNCHECKED_CAST")
fun d0_2(onDone: Function1<*, *>?, defaults: Int): KeyboardActions =
    KeyboardActions(onDone = if (defaults and 1 != 0) null else onDone as (KeyboardActionScope.() -> Unit)?)
