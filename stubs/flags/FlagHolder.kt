// Stands in for flags.FlagHolder, the decompiler's name for Ktor's HttpCallValidator (client-core 1.6.8),
// whose expectSuccess lambda R8 merged into app.dispatch.SwitchFunction0 kind 12: enabled is its private
// expectSuccess.
package flags

import hidden.hiddenField
import io.ktor.client.features.HttpCallValidator

typealias FlagHolder = HttpCallValidator

val FlagHolder.enabled: Boolean
    get() = hiddenField(HttpCallValidator::class.java, "expectSuccess") as Boolean
