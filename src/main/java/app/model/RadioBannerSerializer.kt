/*
 * Serializable holder of an optional Banner, encoded under a fixed serial name.
 */
package app.model

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
@SerialName("pl.mirilix.domaink.model.RadioBanner")
data class RadioBanner(
    val banner: Banner? = null,
)
