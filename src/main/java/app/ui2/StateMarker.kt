package app.ui2

/** The type of SingletonState's two markers (told apart by reference); it has no members. */
abstract class StateMarker
