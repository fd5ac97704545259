package playback

import pl.mirilix.R

/** The first level of the media tree that Android Auto shows (node ids are the names). */
enum class BrowseCategory(val titleRes: Int) {
    CONTINUE_LISTENING(R.string.auto_continue_listening),
    PLAYER(R.string.tab_live),
    FAVOURITE(R.string.tab_favourite),
    MY_LIST(R.string.media_playlist),
    SCHEDULE(R.string.tab_schedule),
    FOR_TODAY(R.string.auto_for_today),
    AUTHORS(R.string.tab_authors),
    PROGRAMS(R.string.tab_program),
}
