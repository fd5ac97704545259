/*
 * Iterates a buffered channel by claiming receive cells one at a time. hasNext takes the next
 * global receive index from the channel's counter, finds that cell's segment and asks the channel
 * to receive from it, suspending with itself as the waiter when no element is ready. The outcome
 * is kept in state, either the element or the CLOSED marker, and next hands it out and resets
 * state, so each next must follow its own hasNext. The suspended continuation is kept in cont so
 * that invokeOnCancellation can reach it.
 */
package channels

import concurrent.ChannelSegment
import continuations.getOrCreateCancellableContinuation
import coroutines.CancellableContinuation
import coroutines.Waiter
import util.bindCancellationFun
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class BufferedChannelIterator<E>(
    @JvmField val channel: BufferedChannel<E>
) : Waiter {

    // Continuation of a suspended `hasNext` call, if any.
    @JvmField
    var cont: CancellableContinuation<Boolean>? = null

    /**
     * Holds UNINITIALIZED before hasNext, the received element after a true result, or CLOSED once
     * the channel has closed; next resets it to UNINITIALIZED.
     */
    @JvmField
    var state: Any? = ChannelSymbols.UNINITIALIZED

    @Suppress("UNCHECKED_CAST")
    suspend fun hasNext(): Boolean {
        // Retrieve the waiting segment.
        var segment = channel.receiveSegment.value!!
        // Is the bufferedChannel closed?
        while (!channel.isClosedForReceive) {
            // Each attempt claims a fresh cell, so a failed cell is never tried again; with a
            // segment size of 32, index 70 maps to segment 2, cell 6.
            val globalIndex = channel.receiversCounter.getAndIncrement()
            val id = globalIndex / ChannelSymbols.SEGMENT_SIZE
            val index = (globalIndex % ChannelSymbols.SEGMENT_SIZE).toInt()
            if (segment.id != id) {
                segment = channel.findSegmentReceive(id, segment) ?:
                    // The required segment has not been found; try the next index.
                    continue
            }
            // The first attempt passes no waiter, so a cell that has no element yet reports
            // SUSPENDED instead of registering this iterator.
            val result = channel.updateCellReceive(
                segment = segment,
                index = index,
                r = globalIndex,
                waiter = null
            )
            when {
                result === ChannelSymbols.BROKEN -> error("unreachable")
                result === ChannelSymbols.FAILED -> {
                    // A FAILED cell yields nothing and the loop claims the next index; the
                    // previous segment is released only when senders have already moved past this
                    // cell.
                    if (globalIndex < channel.sendersCounter) segment.cleanPrev()
                    continue
                }
                result === ChannelSymbols.SUSPENDED -> { // waiting for a sender?
                    return suspendCoroutineUninterceptedOrReturn { frame ->
                        val continuation = getOrCreateCancellableContinuation(frame.intercepted())
                        try {
                            run resolve@{
                                // cont is set before the iterator is stored in the cell as waiter,
                                // because invokeOnCancellation, which can then be reached, reads
                                // cont.
                                cont = continuation
                                // The second attempt on the same cell registers this iterator as
                                // the waiter.
                                val updated = channel.updateCellReceive(
                                    segment = segment,
                                    index = index,
                                    r = globalIndex,
                                    waiter = this@BufferedChannelIterator
                                )
                                if (updated === ChannelSymbols.BROKEN) {
                                    // BROKEN ends the block without resuming, so the call stays
                                    // suspended; the cancellation handler is first tied to this
                                    // segment and cell.
                                    invokeOnCancellation(segment, index)
                                    return@resolve
                                }
                                val onUndeliveredElement = channel.onUndeliveredElement
                                val element: Any?
                                if (updated === ChannelSymbols.FAILED) {
                                    if (globalIndex < channel.sendersCounter) segment.cleanPrev()
                                    // Retry on the following cells until one can be received or the channel is closed.
                                    var retrySegment = channel.receiveSegment.value!!
                                    var retried: Any? = null
                                    // Same claim-and-receive loop as above, but with this iterator
                                    // as waiter; it ends on closure, on BROKEN, or on any result
                                    // other than FAILED.
                                    while (true) {
                                        // On closure the pending continuation gets false, or the
                                        // close cause as an exception, matching the non-suspending
                                        // exit at the end of hasNext.
                                        if (channel.isClosedForReceive) {
                                            val waiting = cont!!
                                            cont = null
                                            state = ChannelSymbols.CLOSED
                                            val cause = channel.closeCause
                                            if (cause == null) {
                                                waiting.resume(false)
                                            } else {
                                                waiting.resumeWithException(cause)
                                            }
                                            return@resolve
                                        }
                                        val retryGlobalIndex = channel.receiversCounter.getAndIncrement()
                                        val retryId = retryGlobalIndex / ChannelSymbols.SEGMENT_SIZE
                                        val retryIndex = (retryGlobalIndex % ChannelSymbols.SEGMENT_SIZE).toInt()
                                        if (retrySegment.id != retryId) {
                                            retrySegment = channel.findSegmentReceive(retryId, retrySegment) ?: continue
                                        }
                                        retried = channel.updateCellReceive(
                                            segment = retrySegment,
                                            index = retryIndex,
                                            r = retryGlobalIndex,
                                            waiter = this@BufferedChannelIterator
                                        )
                                        if (retried === ChannelSymbols.BROKEN) {
                                            invokeOnCancellation(retrySegment, retryIndex)
                                            return@resolve
                                        }
                                        if (retried !== ChannelSymbols.FAILED) break
                                        if (retryGlobalIndex < channel.sendersCounter) retrySegment.cleanPrev()
                                    }
                                    // A registered waiter must not get SUSPENDED here, so any
                                    // result that gets past this check is the element.
                                    if (retried === ChannelSymbols.SUSPENDED) error("unexpected")
                                    retrySegment.cleanPrev()
                                    element = retried
                                } else {
                                    segment.cleanPrev()
                                    element = updated
                                }
                                // state is set and cont cleared before resuming, so state already
                                // holds the element when the caller resumes and calls next.
                                state = element
                                cont = null
                                // When the channel has an onUndeliveredElement handler, it is
                                // bound to this element and passed as the cancellation callback of
                                // this resume.
                                continuation.resume(
                                    true,
                                    onUndeliveredElement?.bindCancellationFun(element as E, continuation.context)
                                )
                            }
                        } catch (e: Throwable) {
                            // On any exception the claimed reusable continuation is released
                            // before the exception is rethrown.
                            continuation.releaseClaimedReusableContinuation()
                            throw e
                        }
                        // The value returned here decides, as
                        // suspendCoroutineUninterceptedOrReturn requires, whether hasNext suspends
                        // or returns at once.
                        continuation.getResult()
                    }
                }
            }
            segment.cleanPrev() // the previous segment is no longer needed.
            // Any other result is the received element itself.
            this.state = result
            return true
        }
        // Closed for receive: returns false on a normal close and throws the close cause
        // otherwise.
        this.state = ChannelSymbols.CLOSED
        val cause = channel.closeCause
        if (cause != null) throw cause
        return false
    }

    @Suppress("UNCHECKED_CAST")
    fun next(): E {
        // Read the state.
        val state = this.state
        // Has `next()` been invoked without invoking `hasNext` before?
        if (state === ChannelSymbols.UNINITIALIZED)
            error("`hasNext()` has not been invoked")
        // Reset before anything else, so a second next without a new hasNext fails.
        this.state = ChannelSymbols.UNINITIALIZED
        // Is the bufferedChannel closed?
        if (state === ChannelSymbols.CLOSED) throw channel.receiveException
        return state as E
    }

    override fun invokeOnCancellation(
        segment: ChannelSegment<*>,
        index: Int
    ) {
        // Does nothing when no hasNext call is suspended.
        cont?.invokeOnCancellation(segment, index)
    }

}
