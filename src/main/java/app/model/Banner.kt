/*
 * Defines the serializable banner model, a constructor that takes seen0 and an untyped button
 * list, and childSerializers, which supplies the list serializer for buttons.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import java.io.Serializable

/**
 * Serialization goes through BannerSerializer rather than a generated serializer.
 */
@kotlinx.serialization.Serializable(with = BannerSerializer::class)
data class Banner(
    val logo: Boolean? = null,
    val label: String? = null,
    val image: String? = null,
    val imagePosition: String? = null,
    val imageWidthPercentage: String? = null,
    val labelColor: String? = null,
    val backgroundColor: String? = null,
    val borderColor: String? = null,
    val buttons: List<Link?>? = null,
    // A home-view section's items, loaded by the app from the segment's ids (the JSON has none).
    @JvmField val podcasts: List<Podcast>? = null,
    @JvmField val programs: List<Program>? = null,
) : Serializable {
    /**
     * seen0 is ignored, so absent fields stay null, and podcasts and programs are always null
     * here. Each button is cast: null elements pass, and a non-Link element throws
     * ClassCastException.
     */
    constructor(
        seen0: Int, logo: Boolean?, label: String?, image: String?, imagePosition: String?,
        imageWidthPercentage: String?, labelColor: String?, backgroundColor: String?, borderColor: String?,
        buttons: List<*>?,
    ) : this(
        logo, label, image, imagePosition, imageWidthPercentage, labelColor, backgroundColor, borderColor,
        buttons?.map { it as Link? },
    )

    /**
     * The slot index follows the order of the properties: buttons is the ninth property, so its
     * serializer sits at index 8.
     */
    companion object {
        /**
         * Slot 8 holds the list serializer for buttons; the other slots stay null.
         */
        @OptIn(kotlinx.serialization.InternalSerializationApi::class)
        internal val childSerializers: Array<KSerializer<*>?> =
            arrayOf(null, null, null, null, null, null, null, null, ArrayListSerializer(LinkSerializer))
    }
}
