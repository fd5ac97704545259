package fetcher

/** Looks up an item's media URL by its id (MusicServiceLambda mode 1) and hands it to the callback. */
typealias UrlFetcher = (String, Boolean, (String) -> Unit) -> Any?
