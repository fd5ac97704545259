package app.podcasts

/** The podcasts page's state as the podcast card reads it: the filter picked on the page. */
class PodcastState(val selectedFilter: String?)
