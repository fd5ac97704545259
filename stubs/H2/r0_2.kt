// Stand-in for an obfuscated lambda class of ExoPlayer (2.19.1): kind 1 is a MediaSourceCaller that
// hands a source's new timeline on to another caller.
package H2

import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource

class r0_2(private val kind: Int, private val caller: MediaSource.MediaSourceCaller) : MediaSource.MediaSourceCaller {
    override fun onSourceInfoRefreshed(source: MediaSource, timeline: Timeline) = caller.onSourceInfoRefreshed(source, timeline)
}
