/*
 * Json builder callback that selects a setup by version; every version, including unknown ones,
 * goes through the same configure call.
 */
package app.sync

import kotlinx.serialization.json.JsonBuilder

class JsonConfigurer(val version: Int) : (JsonBuilder) -> Unit {
    override fun invoke(session: JsonBuilder) {
        when (version) {
            0 -> configure(session)
            1 -> configure(session)
            2 -> configure(session)
            else -> configure(session)
        }
    }

    // Every variant keeps the default Json settings
    fun configure(session: JsonBuilder) {
    }
}
