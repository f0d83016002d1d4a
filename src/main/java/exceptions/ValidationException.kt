/*
 * Exception subtype taking a message, so it can be caught by type alone.
 */
package exceptions

class ValidationException(s: String) : Exception(s)
