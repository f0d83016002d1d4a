package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import android.content.ComponentCallbacks
import app.params.ParametersHolder
import app.value.ValueHolder
import app.viewmodel.ViewModelResolver
import components.getScope
import org.koin.android.ext.android.getKoin
import kotlin.reflect.KClass

/**
 * Resolves a ViewModel of [clazz] held by [owner] from the root scope.
 * @param owner - owner of the ViewModel which will hold it
 * @param qualifier - qualifier for different created instance
 */
fun <T : ViewModel> ComponentCallbacks.getViewModel(
        owner: ViewModelStoreOwner,
        clazz: KClass<T>,
        qualifier: ValueHolder?,
        parameters: (() -> ParametersHolder)?
): T = ViewModelResolver.resolve(getKoin().getScope(), owner, clazz, qualifier, parameters)
