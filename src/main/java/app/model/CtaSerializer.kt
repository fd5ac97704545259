package app.model

import kotlinx.serialization.SerialName

/**
 * Every field defaults to null, so any of them may be absent when decoding.
 */
@kotlinx.serialization.Serializable
@SerialName("pl.mirilix.domaink.model.Cta")
data class Cta(
    val link: String? = null,
    val label: String? = null,
    val labelColor: String? = null,
    val backgroundColor: String? = null,
)

/** The plugin's serializer of Cta, under the name SegmentSerializer calls it by. */
internal val CtaSerializer = Cta.serializer()
