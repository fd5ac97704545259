package app.radio.ui

/** The type of KeyedEntry (a key, a coroutine scope and a style); it has no members. */
interface KeyedItem
