package app.model

import kotlinx.serialization.SerialName
import java.io.Serializable

/**
 * One section of a view: its texts and colours, the kind of layout, and the items it holds (content
 * cards, podcast/program/team ids, links and buttons, a banner).
 */
@kotlinx.serialization.Serializable
@SerialName("pl.mirilix.domaink.model.Segment")
data class Segment(
    @SerialName("__comment")
    val comment: String? = null,
    val label: String? = null,
    val description: String? = null,
    val layout: String? = null,
    val image: String? = null,
    val backgroundColor: String? = null,
    val sectionTitleColor: String? = null,
    val textColor: String? = null,
    val more: SegmentMoreInfo? = null,
    val cta: Cta? = null,
    val type: String? = null,
    val content: List<Content?>? = null,
    val podcasts: List<Long?>? = null,
    val programs: List<Long?>? = null,
    val team: List<Long?>? = null,
    val links: List<Link?>? = null,
    val buttons: List<Link?>? = null,
    val banner: Banner? = null,
) : Serializable
