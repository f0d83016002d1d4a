/*
 * Exception subclass carrying only a message, catchable by its own type.
 */
package exceptions

class AuthException(msg: String) : Exception(msg)
