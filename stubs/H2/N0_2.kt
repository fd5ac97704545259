// Stand-in for ExoPlayer's PlaylistTimeline (ExoPlayer 2.19.1) under its obfuscated name: the timeline
// of the playlist's items with a shuffle order, as the player masks it while sources are added.
package H2

class N0_2(@JvmField val holders: List<*>, @JvmField val shuffleOrder: Any?)
