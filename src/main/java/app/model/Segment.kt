/*
 * Defines the segment model, which is serialized through SegmentSerializer. A secondary
 * constructor takes seen0 and untyped lists. A companion array lines up one child serializer with
 * each of the six list properties. The file-level suppressions give access to the internal
 * ArrayListSerializer and LongSerializer of kotlinx.serialization.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.LongSerializer
import java.io.Serializable

/**
 * One section of a view: its texts and colours, the kind of layout, and the items it holds (content
 * cards, podcast/program/team ids, links and buttons, a banner).
 */
@kotlinx.serialization.Serializable(with = SegmentSerializer::class)
data class Segment(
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
) : Serializable {
    /**
     * seen0 is not checked, so an absent field stays null. Each list is rebuilt element by element
     * with a cast: null elements survive, and an element of the wrong type throws
     * ClassCastException. The id lists hold Long values, so [12, null, 40] keeps its null.
     */
    constructor(
        seen0: Int, comment: String?, label: String?, description: String?, layout: String?, image: String?,
        backgroundColor: String?, sectionTitleColor: String?, textColor: String?, more: SegmentMoreInfo?, cta: Cta?,
        type: String?, content: List<*>?, podcasts: List<*>?, programs: List<*>?, team: List<*>?, links: List<*>?,
        buttons: List<*>?, banner: Banner?,
    ) : this(
        comment, label, description, layout, image, backgroundColor, sectionTitleColor, textColor, more, cta, type,
        content?.map { it as Content? }, podcasts?.map { it as Long? }, programs?.map { it as Long? },
        team?.map { it as Long? }, links?.map { it as Link? }, buttons?.map { it as Link? }, banner,
    )

    /**
     * The array has 18 entries, one per property in declaration order: content is the twelfth
     * property, at index 11, and banner the eighteenth, at index 17, left null. The element
     * serializers are nullable, so a JSON null inside a list decodes as a null entry.
     */
    companion object {
        /**
         * Slots 11 to 16 hold the list serializers for content, podcasts, programs, team, links and
         * buttons; the other slots stay null and SegmentSerializer never reads them.
         */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<KSerializer<List<*>>> = arrayOf<KSerializer<*>?>(
            null, null, null, null, null, null, null, null, null, null, null,
            ArrayListSerializer(ContentSerializer.nullable), ArrayListSerializer(LongSerializer.nullable),
            ArrayListSerializer(LongSerializer.nullable), ArrayListSerializer(LongSerializer.nullable),
            ArrayListSerializer(LinkSerializer.nullable), ArrayListSerializer(LinkSerializer.nullable), null,
        ) as Array<KSerializer<List<*>>>
    }
}
