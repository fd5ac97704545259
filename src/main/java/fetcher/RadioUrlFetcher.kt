package fetcher

/** Picks the live stream's URL for the account (ServiceUrlFunction kind 4) and hands it to the callback. */
typealias RadioUrlFetcher = ((String) -> Unit) -> Any?
