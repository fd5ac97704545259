// Stands in for app.runtime.ObservedState, an invented readable name of androidx.compose.runtime.State
// holding a Boolean (the condition DelayedStartCoroutine waits for): a typealias of it.
package app.runtime

typealias ObservedState = androidx.compose.runtime.State<Boolean>
