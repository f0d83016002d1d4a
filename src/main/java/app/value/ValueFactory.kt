/*
 * Turns a name into a StringValue without checking or altering the text.
 */
package app.value

object ValueFactory {

    fun ofName(name: String): StringValue {
        return StringValue(name)
    }
}
