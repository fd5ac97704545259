package app.model

/** The category (by its key, the category's slug) that a list is filtered by. */
data class CategoryFilter(val key: String?)
