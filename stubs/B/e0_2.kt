// Stands in for the R8-obfuscated holder of foundation's KeyboardOptions constructor (B.e0_2): `a` is
// KeyboardOptions(imeAction = the action whose value is given) as its compiled callers make it, R8
// having dropped the options they leave at their defaults.
package B

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction

object e0_2 {
    private val actions = listOf(
        ImeAction.Default, ImeAction.None, ImeAction.Go, ImeAction.Search, ImeAction.Send, ImeAction.Previous,
        ImeAction.Next, ImeAction.Done
    )

    @JvmStatic
    fun a(imeAction: Int, defaults: Int): KeyboardOptions =
        KeyboardOptions(imeAction = actions.first { it.hashCode() == imeAction })
}
