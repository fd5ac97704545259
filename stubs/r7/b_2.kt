// Stands in for the R8-obfuscated okio source class r7.b_2, which R8 merged from okio's
// InputStreamSource (an InputStream read under a Timeout) and the source that
// AsyncTimeout.source(source) returns.
package r7

import java.io.InputStream
import okio.AsyncTimeout
import okio.Buffer
import okio.Source
import okio.Timeout

class b_2 private constructor(private val delegate: Source) : Source by delegate {
    constructor(input: InputStream, timeout: Timeout) : this(StreamSource(input, timeout))

    constructor(timeout: AsyncTimeout, source: Source) : this(timeout.source(source))

    override fun toString(): String = delegate.toString()

    private class StreamSource(private val input: InputStream, private val timeout: Timeout) : Source {
        override fun read(sink: Buffer, byteCount: Long): Long {
            if (byteCount == 0L) return 0L
            require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
            timeout.throwIfReached()
            val bytes = ByteArray(minOf(byteCount, 8192L).toInt())
            val read = input.read(bytes)
            if (read == -1) return -1L
            sink.write(bytes, 0, read)
            return read.toLong()
        }

        override fun close() = input.close()

        override fun timeout(): Timeout = timeout

        override fun toString(): String = "source($input)"
    }
}
