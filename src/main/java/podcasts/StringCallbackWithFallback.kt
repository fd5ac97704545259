/*
 * Calls onUrl with the media's URL when it is non-null and non-empty, and calls videoView2
 * otherwise. Both variant branches behave the same way.
 */
package podcasts

import app.model.Media

class StringCallbackWithFallback(
    @JvmField val onUrl: (String) -> Unit,
    @JvmField val videoView2: () -> Unit,
    @JvmField val variant: Int
) : (Media) -> Unit {

    override operator fun invoke(it: Media) {
        when (variant) {
            0 -> {
                val url = it.url
                // An empty URL counts as missing.
                if (url != null && url.isNotEmpty()) onUrl.invoke(url)
                else videoView2.invoke()
            }
            else -> {
                val url = it.url
                if (url != null && url.isNotEmpty()) onUrl.invoke(url)
                else videoView2.invoke()
            }
        }
    }

}
