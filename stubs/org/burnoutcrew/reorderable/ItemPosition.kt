// Stands in for org.burnoutcrew.reorderable.ItemPosition of the reorderable list library (no
// registry serves it): the place of one item in a reorderable list, as onMove receives it.
package org.burnoutcrew.reorderable

data class ItemPosition(val index: Int, val key: Any?)
