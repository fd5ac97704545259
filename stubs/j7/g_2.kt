// Stands in for okio's SocketAsyncTimeout under its R8-obfuscated name (j7.g_2): an AsyncTimeout
// that closes the socket when it fires.
package j7

import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level
import java.util.logging.Logger
import okio.AsyncTimeout

class g_2(private val socket: Socket) : AsyncTimeout() {
    override fun newTimeoutException(cause: java.io.IOException?): java.io.IOException {
        val exception = SocketTimeoutException("timeout")
        if (cause != null) {
            exception.initCause(cause)
        }
        return exception
    }

    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: AssertionError) {
            // Android throws this from close() when getsockname fails; the socket is gone anyway.
            if (e.cause != null && e.message?.contains("getsockname failed") == true) {
                logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
            } else {
                throw e
            }
        }
    }

    private companion object {
        val logger: Logger = Logger.getLogger("okio.Okio")
    }
}
