/*
 * Wraps a string as a ValueHolder; printing, equality and hashing all use that string alone.
 */
package app.value

class StringValue(override val value: String) : ValueHolder {
    override fun toString(): String = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Other ValueHolder types never match, even with equal text.
        if (other !is StringValue) return false
        return this.value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
