package app.playback

/**
 * What a playback or list action asks the user for: a login, a patron or privileged account, for
 * playing, for favourites or for the user's list.
 */
enum class PodcastType {
    forLogged,
    forPatrons,
    forPrivileged,
    favouriteForLogged,
    favouriteForPatrons,
    myListForLogged,
}
