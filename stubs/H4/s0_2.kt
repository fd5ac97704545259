// Stand-in for Guava's ImmutableList under its obfuscated name: G is the empty list.
package H4

import com.google.common.collect.ImmutableList

object s0_2 {
    @JvmField
    val G: ImmutableList<com.google.android.exoplayer2.MediaItem.SubtitleConfiguration> = ImmutableList.of()
}
