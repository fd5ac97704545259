package mylist

/**
 * The answer of the queue-exists check (GET api/playlists/queue/exists) when it is yes: the podcast
 * with this id is on the account's list.
 */
class MyListState(val resourceId: String)
