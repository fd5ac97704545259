// Stands in for app.runtime.SlotComposer, an invented readable name of androidx.compose.runtime.Composer:
// a typealias of the real interface.
package app.runtime

typealias SlotComposer = androidx.compose.runtime.Composer
