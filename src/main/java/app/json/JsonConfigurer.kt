/*
 * Sets up a kotlinx.serialization JsonBuilder so that output omits default-valued properties and
 * unset nulls and is pretty-printed, while parsing stays strict rather than lenient.
 */
package app.json

import kotlinx.serialization.json.JsonBuilder

class JsonConfigurer(
    val kind: Int,
) : (JsonBuilder) -> Unit {

    // Both instances apply the same settings.
    override fun invoke(builder: JsonBuilder) {
        builder.encodeDefaults = false
        builder.explicitNulls = false
        builder.prettyPrint = true
        builder.isLenient = false
    }

    companion object {
        @JvmField val JSON_DEFAULT = JsonConfigurer(0)
        @JvmField val JSON_COMPACT = JsonConfigurer(1)
    }
}
