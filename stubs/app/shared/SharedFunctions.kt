// Stands in for library functions R8 outlined under an invented name:
//   readText(mask, input, marker): ktor's Input.readText() with its defaults (the $default form);
//   buildJson(configure): kotlinx.serialization's Json { configure(this) }.
package app.shared

import io.ktor.utils.io.core.Input
import io.ktor.utils.io.core.readText
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

object SharedFunctions {
    @JvmStatic
    fun readText(mask: Int, input: Input, marker: Any?): String = input.readText()

    @JvmStatic
    fun buildJson(configure: (JsonBuilder) -> Unit): Json = Json { configure(this) }
}
