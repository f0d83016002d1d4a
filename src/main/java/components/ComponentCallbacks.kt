package components

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/**
 * The Koin root scope, where the app's modules define their instances.
 */
fun ComponentCallbacks.getScope(): Scope = getKoin().getScope()

/**
 * The root scope of this Koin.
 */
@OptIn(KoinInternalApi::class)
fun Koin.getScope(): Scope = scopeRegistry.rootScope
