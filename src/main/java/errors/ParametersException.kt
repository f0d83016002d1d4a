/*
 * An Exception with a message only; the parameter tests expect it from of when given six values.
 */
package errors

class ParametersException(msg: String) : Exception(msg)
