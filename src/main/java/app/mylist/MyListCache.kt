package app.mylist

import app.model.Podcast

/**
 * The ids of the podcasts on the account's list as last known here (null until first filled), so
 * buttons can show the state before the server answers; onChanged hears of each local change.
 */
object MyListCache {
    @JvmStatic var ids: ArrayList<String>? = null
    @JvmStatic var onChanged: ((Podcast, List<String>) -> Unit)? = null
}
