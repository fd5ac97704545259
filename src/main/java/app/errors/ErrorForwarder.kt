package app.errors

/** Kind 9: a request's error handler that runs onError (what came with the error is not read). */
class ErrorForwarder(private val onError: () -> Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        onError()
    }
}
