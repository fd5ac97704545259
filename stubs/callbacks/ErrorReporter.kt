// Stands in for callbacks.ErrorReporter, a readable name the decompiled code gives Kotlin's Function3
// (the interface of three-argument lambdas such as a composed modifier's factory).
package callbacks

typealias ErrorReporter = Function3<Any?, Any?, Any?, Any?>
