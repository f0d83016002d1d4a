/*
 * Plain Exception with just a message, told apart only by its type.
 */
package exceptions

class NetworkException(msg: String) : Exception(msg)
