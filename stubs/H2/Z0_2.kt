// Stand-in for ExoPlayer's Tracks (ExoPlayer 2.19.1) under its obfuscated name: C is the list of
// track groups.
package H2

import com.google.android.exoplayer2.Tracks

class Z0_2(val tracks: Tracks) {
    @JvmField
    val C: List<Tracks.Group> = tracks.groups
}
