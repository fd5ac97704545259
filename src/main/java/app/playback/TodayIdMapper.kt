/*
 * Maps Segments to one media item per segment, with the id "TODAY___" plus the label in the form
 * PlaylistSelector splits. A null list gives an empty list.
 */
package app.playback

import mappers.MediaMetadataMappers
import app.model.Segments

class TodayIdMapper(i: Int) : E6.p_2<Any?>(i), (Any) -> Any? {

    companion object {
        val instance = TodayIdMapper(1)
    }

    override operator fun invoke(todayTop: Any): Any? {
        todayTop as Segments
        return todayTop.segments?.map {
            val name = it?.label
            MediaMetadataMappers.mediaItem(name, "TODAY___$name")
        } ?: emptyList<Any?>()
    }
}
