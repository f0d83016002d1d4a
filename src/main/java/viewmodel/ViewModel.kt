package viewmodel

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

import app.params.ParametersHolder

import app.value.ValueHolder

import app.viewmodel.ViewModelResolver

import components.getScope

import functions.Function0

import kotlin.reflect.KClass

/**
 * Helper function to resolve ViewModel
 * @param clazz : ViewModel class to use
 * @param valueHolder : optional value holder passed on to the resolution
 * @param parameters : optional provider of the parameters
 */
fun <T : ViewModel> ViewModelStoreOwner.getViewModel(
    clazz: KClass<T>,
    valueHolder:ValueHolder?=null,
    parameters: Function0<ParametersHolder>? = null
): T =
    ViewModelResolver.resolve(getStoreOwnerScope(), this, clazz, valueHolder,parameters?.let { it::invoke })

/**
 * The owner must also implement ComponentCallbacks; any other owner makes this cast throw
 * ClassCastException before resolution runs.
 */
private fun ViewModelStoreOwner.getStoreOwnerScope() = (this as ComponentCallbacks).getScope()
