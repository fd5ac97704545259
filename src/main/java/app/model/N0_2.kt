package app.model

import java.io.Serializable

/**
 * A view's section with its items fetched, as ContentLambda's section rows read it (nothing else
 * names it): O its podcasts, Q its authors (MultiActionLambda kind 7 lists them as PagerItemContent's
 * author rows).
 */
class N0_2(
    @JvmField val O: List<Podcast>? = null,
    @JvmField val Q: List<Author>? = null,
) : Serializable
