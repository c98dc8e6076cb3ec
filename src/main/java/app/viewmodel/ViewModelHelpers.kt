/*
 * Resolves a ViewModel through Koin from a scope: the second overload packs its qualifier, owner,
 * class and parameters into a ViewModelParameter, and the first builds a DefaultViewModelFactory
 * for that scope and has a ViewModelProvider on the owner's store resolve the instance. The
 * suppressed visibility checks let this file reach Koin internals such as resolveInstance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.factory.DefaultViewModelFactory
import org.koin.androidx.viewmodel.resolveInstance
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

fun <T : ViewModel> Scope.getViewModel(viewModelParameters: ViewModelParameter<T>): T {
    val factory = DefaultViewModelFactory(this, viewModelParameters)
    return ViewModelProvider(viewModelParameters.viewModelStoreOwner, factory).resolveInstance(viewModelParameters)
}

fun <T : ViewModel> Scope.getViewModel(
    qualifier: Qualifier?,
    owner: () -> ViewModelOwner,
    clazz: KClass<T>,
    parameters: (() -> ParametersHolder)?
): T = getViewModel(ViewModelParameter(
    clazz,
    qualifier,
    parameters = parameters,
    viewModelStoreOwner = owner().storeOwner
))
