/*
 * Message-only Exception that adds no state beyond what Exception holds.
 */
package exceptions

class StorageException(msg: String) : Exception(msg)
