// Stands in for the R8-obfuscated lambda androidx.compose.foundation.t0_2 (kind 6): reads the state
// it holds (the animated magnifier position handed to the magnifier modifier).
package androidx.compose.foundation

import androidx.compose.runtime.State

class t0_2(private val state: State<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}
