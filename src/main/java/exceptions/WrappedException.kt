/*
 * Exception whose message is paired with the given parent exception, which becomes its cause.
 */
package exceptions

class WrappedException(msg: String, parent: Exception) : Exception(msg, parent)
