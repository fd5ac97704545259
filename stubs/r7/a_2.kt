// Stands in for the R8-obfuscated okio sink class r7.a_2, which R8 merged from okio's
// OutputStreamSink (an OutputStream written under a Timeout) and the sink that
// AsyncTimeout.sink(sink) returns.
package r7

import java.io.OutputStream
import okio.AsyncTimeout
import okio.Buffer
import okio.Sink
import okio.Timeout

class a_2 private constructor(private val delegate: Sink) : Sink by delegate {
    constructor(out: OutputStream, timeout: Timeout) : this(StreamSink(out, timeout))

    constructor(timeout: AsyncTimeout, sink: Sink) : this(timeout.sink(sink))

    override fun toString(): String = delegate.toString()

    private class StreamSink(private val out: OutputStream, private val timeout: Timeout) : Sink {
        override fun write(source: Buffer, byteCount: Long) {
            require(byteCount >= 0L && byteCount <= source.size) { "byteCount: $byteCount" }
            var remaining = byteCount
            val bytes = ByteArray(8192)
            while (remaining > 0L) {
                timeout.throwIfReached()
                val count = source.read(bytes, 0, minOf(remaining, bytes.size.toLong()).toInt())
                out.write(bytes, 0, count)
                remaining -= count
            }
        }

        override fun flush() = out.flush()

        override fun close() = out.close()

        override fun timeout(): Timeout = timeout

        override fun toString(): String = "sink($out)"
    }
}
