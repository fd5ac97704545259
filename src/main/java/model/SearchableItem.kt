package model

/**
 * An entry of a list that the search field filters: its title and subtitle are matched against the
 * search terms (filterBySearch).
 */
interface SearchableItem {
    val title: String?
    val subtitle: String?
}
