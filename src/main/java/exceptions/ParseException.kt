/*
 * Message-only Exception whose one parameter goes straight to the superclass.
 */
package exceptions

class ParseException(str: String) : Exception(str)
