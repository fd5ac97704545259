package app.favourite

/**
 * Whether the user likes an item: Selected or Unselected once known, Undefined before.
 */
enum class LikeState {
    Selected,
    Unselected,
    Undefined,
}
