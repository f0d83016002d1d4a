/*
 * Message-only Exception subtype, so callers can catch it separately.
 */
package exceptions

class ConfigException(msg: String) : Exception(msg)
