/*
 * Builds ParametersHolder objects: empty() with no values, of() with up to five; more throw
 * ParametersException.
 */
package app.params

import errors.ParametersException

fun empty() = ParametersHolder();

fun of(vararg parameters: Any?): ParametersHolder {
    if (parameters.size > 5) throw ParametersException(
            "Can't build DefinitionParameters for more than 5 arguments"
    )
    return ParametersHolder(*parameters)
}
