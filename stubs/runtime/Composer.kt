// Stands in for runtime.Composer, an invented readable name of androidx.compose.runtime.Composer: a
// typealias of the real interface; its members are the extensions in runtime/ComposerImpl.kt.
package runtime

typealias Composer = androidx.compose.runtime.Composer
