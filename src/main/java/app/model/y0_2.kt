package app.model

/** A capture of AccountDrawerContent's variant 2, named only there; nothing tells its members. */
class y0_2
