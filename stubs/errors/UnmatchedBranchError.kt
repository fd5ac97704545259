// Stands in for errors.UnmatchedBranchError, an exception class R8 merged from several libraries; kind 0
// is Kotlin's NoWhenBranchMatchedException.
package errors

fun UnmatchedBranchError(kind: Int): Throwable = NoWhenBranchMatchedException()
