package app.viewmodel

import androidx.lifecycle.ViewModel
import app.di.ActivityComponent
import app.di.ViewModelParameters
import app.di.createFactory
import app.di.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * Builds a factory bound to this scope first, then resolves the view model through that factory.
 */
fun <T : ViewModel> Scope.getViewModel(viewModelParameters: ViewModelParameters<T>): T {
    val factory = createFactory(this, viewModelParameters)
    return resolveViewModel(factory, viewModelParameters)
}

/**
 * owner() is called once, right away, to get the store owner. It is not deferred until resolution.
 */
fun <T : ViewModel> Scope.getViewModel(
    qualifier: Qualifier?,
    owner: () -> ActivityComponent,
    clazz: KClass<T>,
    parameters: (() -> ParametersHolder)?
): T = getViewModel(ViewModelParameters(
    clazz,
    qualifier,
    parameters,
    owner().viewModelStoreOwner()
))
