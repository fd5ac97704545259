package app.errors

/** Kind 9: a request's error handler that hands what came with the error on to onError. */
class ErrorForwarder(private val onError: (Any?) -> Unit, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        onError(value)
    }
}
