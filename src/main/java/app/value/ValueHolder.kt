/*
 * Declares a string value that implementers such as StringValue expose through a getter.
 */
package app.value

interface ValueHolder {
    val value: String
}
