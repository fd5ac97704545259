/*
 * Holds one podcast entry's data, with only id required, encoded by PodcastSerializer; two derived
 * properties read the team and program fields without storing anything.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable(with = PodcastSerializer::class)
class Podcast(
    @JvmField val id: String,
    val title: String? = null,
    val subTitle: String? = null,
    @JvmField var description: String? = null,
    val descriptionRich: String? = null,
    var audio: String? = null,
    val image: String? = null,
    val duration: Long? = null,
    val publishedAt: Long? = null,
    val isExclusive: Boolean? = null,
    val access:String? = null,
    val programs: List<Program?>? = null,
    val program: Program? = null,
    val team: List<Author>? = null,
    val ads: List<Ad>? = null,
    val backgroundColor:String? = null,
    val playlist: List<Song>? = null,
    val categories: List<Category>? = null,
) : java.io.Serializable {

    // Names of the team members joined into one string, empty when there is no team
    val teamName: String
        get() = team?.joinToString(transform = { it.name.orEmpty() }) ?: ""

    /**
     * Prefers the first entry of programs and falls back to program when programs is null or empty
     * or its first entry is null; e.g. programs = [null, p1] returns program.
     */
    val primaryProgram: Program?
        get()= programs?.firstOrNull() ?: program
}
