/*
 * Exception subclass with a message and no cause or extra fields.
 */
package exceptions

class ResourceException(s: String) : Exception(s)
