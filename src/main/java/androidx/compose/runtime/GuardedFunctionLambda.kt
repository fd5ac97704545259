/*
 * Zero-argument wrapper whose switchId picks how the wrapped function's result is returned: passed
 * through unchanged, replaced by true, checked as a preferences_pb file, turned into an empty list
 * on an SSL peer failure, or discarded through runUnit.
 */
package androidx.compose.runtime

import E6.p_2
import java.io.File
import javax.net.ssl.SSLPeerUnverifiedException

class GuardedFunctionLambda(val function: (() -> Any?)?, val switchId: Int) : p_2<Any?>(0), () -> Any? {
    /**
     * Reached only from invoke for switchId values outside 0 to 10; on this path the function is
     * null-checked only when switchId is 28.
     */
    fun runUnit() {
        val function = function
        when (switchId) {
            // Only this variant tolerates a missing function.
            28 -> {
                if (function != null) {
                    function()
                }
            }
            else -> {
                function!!()
            }
        }
    }

    override fun invoke(): Any? {
        val function = function
        val switchId = switchId
        return when (switchId) {
            0, 1 -> function!!()
            2, 3 -> {
                function!!()
                true
            }
            4, 5, 6, 7 -> function!!()
            8 -> {
                val file = function!!() as File
                // Example: a file named settings.preferences_pb yields preferences_pb and is
                // returned; a name without a dot yields the empty default and throws.
                val substringAfterLast = file.getName().substringAfterLast('.', "")
                if (substringAfterLast == "preferences_pb") {
                    file
                } else {
                    throw IllegalStateException(("File extension for file: $file does not match required extension for Preferences file: preferences_pb").toString())
                }
            }
            9 -> function!!()
            10 -> {
                try {
                    function!!() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList<Any?>()
                }
            }
            else -> {
                runUnit()
                Unit
            }
        }
    }
}
