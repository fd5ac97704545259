// Stands in for runtime.RuntimeComposer, an invented readable name of androidx.compose.runtime.ComposerImpl:
// a typealias of the real Composer; its members are the extensions in runtime/ComposerImpl.kt.
package runtime

typealias RuntimeComposer = androidx.compose.runtime.Composer
