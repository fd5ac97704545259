/*
 * A played track; the two-argument constructor leaves playAt and playHour null, setting only
 * artist and song.
 */
package app.model

import java.io.Serializable

@kotlinx.serialization.Serializable(with = SongSerializer::class)
public data class Song constructor (val playAt: Long?, val playHour: String?, val artist: String?, val song: String?) :
    Serializable {
    public constructor(artist: String?, song: String?) : this (null, null, artist, song)
}
