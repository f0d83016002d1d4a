/*
 * Exposes the vararg values passed at construction as the values array.
 */
package app.params

class ParametersHolder(
        vararg val values: Any?
) {
    companion object {
    }
}
