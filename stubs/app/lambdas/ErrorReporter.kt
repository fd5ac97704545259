// Stands in for app.lambdas.ErrorReporter, a readable name app.animation.ComposeContentSlots gives Kotlin's
// Function3 (the interface of its three-argument lambdas): a typealias of it.
package app.lambdas

typealias ErrorReporter = Function3<Any?, Any?, Any?, Any?>
