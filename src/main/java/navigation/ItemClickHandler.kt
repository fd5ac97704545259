package navigation

/** A list row's click handler: takes the tapped item. */
typealias ItemClickHandler = Function1<Any?, Any?>
