package app.ranges

/**
 * Step -1, so 5.downTo(3) yields 5, 4, 3; a target above the receiver gives an empty progression.
 */
fun Int.downTo(to: Int): IntProgression {
    return IntProgression.fromClosedRange(this, to, -1)
}

/**
 * 1.coerceAtLeast(3) is 3; a value at or above the minimum comes back unchanged.
 */
fun Int.coerceAtLeast(minimumValue: Int): Int {
    return if (this < minimumValue) minimumValue else this
}

/**
 * 7.coerceAtMost(3) is 3; a value at or below the maximum comes back unchanged.
 */
fun Int.coerceAtMost(maximumValue: Int): Int {
    return if (this > maximumValue) maximumValue else this
}

/**
 * Ensures that this value lies in the specified range [minimumValue]..[maximumValue].
 *
 * @return this value if it's in the range, or [minimumValue] if this value is less than [minimumValue], or [maximumValue] if this value is
 * greater than [maximumValue].
 */
fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    // An inverted range is rejected rather than silently picking a bound; equal bounds are allowed
    // and always return that value.
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: " +
            "maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

/**
 * Same rule as the Int version, with Long bounds.
 */
fun Long.coerceAtLeast(minimumValue: Long): Long {
    return if (this < minimumValue) minimumValue else this
}

/**
 * 12L.coerceAtMost(10L) is 10L.
 */
fun Long.coerceAtMost(maximumValue: Long): Long {
    return if (this > maximumValue) maximumValue else this
}
