/*
 * Holds one fixed-size block of channel cells in a linked chain of segments, keeping each cell's
 * element and state side by side in one atomic array. Senders and receivers change a cell's state
 * by compare-and-set, and cancel settles the cell of a cancelled waiter and reports sent elements
 * that were never delivered.
 */
package channels

import androidx.emoji2.text.s_2
import concurrent.ChannelSegment
import coroutines.Waiter
import exceptions.handleCoroutineException
import util.callUndeliveredElementCatchingException
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

class Segment(
    id: Long,
    prev: Segment?,
    val channel: BufferedChannel<*>?,
    pointers: Int
) : ChannelSegment<Segment>(id, prev, pointers) {

    // Each cell uses two slots: the element at 2 * index and the state at 2 * index + 1.
    val slots = AtomicReferenceArray<Any?>(2 * ChannelSymbols.SEGMENT_SIZE)

    override val segmentSize: Int
        get() = ChannelSymbols.SEGMENT_SIZE

    /**
     * An index at or above SEGMENT_SIZE marks a sender's cell, shifted by the segment size; with
     * size 32, index 35 cancels sender cell 3, and index 3 cancels receiver cell 3.
     */
    override fun cancel(index: Int, context: CoroutineContext) {
        val isSend = index >= ChannelSymbols.SEGMENT_SIZE
        val index = if (isSend) index - ChannelSymbols.SEGMENT_SIZE else index
        // The element is read once before the loop, so the value given to onUndeliveredElement is
        // the one present on entry.
        val element = slots[2 * index]
        while (true) {
            val s = getState(index)
            when {
                (s is Waiter) || (s is BufferWaiter) -> {
                    // A failed compare-and-set means the state changed concurrently, and the loop
                    // reads it again.
                    if (casState(s, index, if (isSend) ChannelSymbols.DONE_SEND else ChannelSymbols.DONE_RCV)) {
                        setLazyState(index, null)
                        // Receivers also make the channel clean the cell's global index, while
                        // senders only mark the slot cleaned.
                        cleanSlot(index, !isSend)
                        if (isSend) {
                            // A cancelled sender's element was never received, so it goes to
                            // onUndeliveredElement, and any exception from that goes to the
                            // context's exception handler.
                            channel!!.onUndeliveredElement
                                ?.callUndeliveredElementCatchingException(element, null)
                                ?.let { handleCoroutineException(context, it) }
                        }
                        return
                    }
                }
                (s === ChannelSymbols.DONE_SEND) || (s === ChannelSymbols.DONE_RCV) -> {
                    // The cell was already settled, so only the element is cleared and, for a
                    // sender, reported.
                    setLazyState(index, null)
                    if (isSend) {
                        channel!!.onUndeliveredElement
                            ?.callUndeliveredElementCatchingException(element, null)
                            ?.let { handleCoroutineException(context, it) }
                    }
                    return
                }
                (s === ChannelSymbols.INTERRUPTED_SEND) || (s === ChannelSymbols.INTERRUPTED_RCV) -> continue
                (s === ChannelSymbols.CHANNEL_CLOSED) || (s === ChannelSymbols.CELL_EMPTY) -> return
                (s === ChannelSymbols.CLOSED) -> return
                else -> error("unexpected state: $s")
            }
        }
    }

    fun getState(index: Int): Any? = this.slots[2 * index + 1]

    inline fun casState(expected: Any?, index: Int, new: Any?): Boolean {
        return this.slots.compareAndSet(2 * index + 1, expected, new)
    }

    fun setState(index: Int, new: s_2) {
        this.slots[2 * index + 1] = new
    }

    // Stores the element of the cell.
    fun setLazyState(index: Int, new: Any?) {
        this.slots.lazySet(2 * index, new)
    }

    fun cleanSlot(index: Int, receiver: Boolean) {
        if (receiver) {
            // The global cell index is id * SEGMENT_SIZE + index; segment 2, cell 6 with size 32
            // gives 70.
            channel!!.cleanSegmentAt(id * ChannelSymbols.SEGMENT_SIZE + index)
        }
        onSlotCleaned()
    }

}
