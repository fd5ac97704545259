// Stand-in for ExoPlayer's ExoPlayerImplInternal.MediaSourceListUpdateMessage (ExoPlayer 2.19.1)
// under its obfuscated name: the sources to add, with the shuffle order and start position.
package H2

class K_2(@JvmField val holders: List<*>, @JvmField val shuffleOrder: Any?, @JvmField val windowIndex: Int, @JvmField val positionUs: Long)
