package search

/**
 * An item of a search; default() is the one a search starts from.
 */
class SearchItem {
    companion object {
        /**
         * Builds a new instance on every call and never shares one.
         */
        fun default(): SearchItem = SearchItem()
    }
}
