/*
 * Holds upload and share permissions plus a mutable item list; combine ORs each stored permission
 * with its matching argument into SearchFlags.
 */
package app.state

import search.SearchItem
import flags.SearchFlags

class SearchOptions internal constructor(val allowUploads: Boolean, val allowShares: Boolean) {
    var flag: Boolean = false
     val defaultValue=SearchItem.default()

    val items = ArrayList<SearchItem>()

    fun combine(shares: Boolean, uploads: Boolean): SearchFlags =
            SearchFlags(allowUploads || uploads, allowShares || shares)
}
