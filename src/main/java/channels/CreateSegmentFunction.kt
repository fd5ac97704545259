/*
 * Creates segment id linked after prev, sharing prev's channel, with zero pointers.
 */
package channels

object CreateSegmentFunction : (Long, Segment) -> Segment {
    override fun invoke(id: Long, prev: Segment): Segment =
        Segment(id = id, prev = prev, channel = prev.channel!!, pointers = 0)
}
