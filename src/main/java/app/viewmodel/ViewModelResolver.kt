package app.viewmodel

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.params.ParametersHolder
import app.value.ValueHolder
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * Resolves ViewModels through Koin: the instance scope defines for clazz under the name
 * qualifier holds, kept in owner's ViewModelStore; the values of parameters go to the definition.
 */
object ViewModelResolver {
    /**
     * An owner without a default factory gets empty extras. A null qualifier selects the
     * unqualified definition. The parameters lambda is wrapped, not called, so it runs only when
     * Koin invokes it.
     */
    @OptIn(KoinInternalApi::class)
    fun <T : ViewModel> resolve(
        scope: Scope,
        owner: ViewModelStoreOwner,
        clazz: KClass<T>,
        qualifier: ValueHolder?,
        parameters: (() -> ParametersHolder)?
    ): T = resolveViewModel(
        clazz,
        owner.viewModelStore,
        extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty,
        qualifier = qualifier?.let { named(it.value) },
        scope = scope,
        parameters = parameters?.let { { parametersOf(*it().values) } }
    )
}
