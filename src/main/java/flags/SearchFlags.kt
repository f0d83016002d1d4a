package flags

/**
 * Whether a search may take in uploads and shares.
 */
class SearchFlags(val uploads: Boolean, val shares: Boolean)
