/*
 * Creates view models by fetching them from a Koin scope using the stored class, qualifier and
 * parameters, ignoring the requested modelClass.
 */
package scoped

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.core.scope.Scope

class ScopedViewModelFactory<out T : ViewModel>(
  private val scope: Scope,
  private val parameters: ViewModelParameter<T>
) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return scope.get(
        parameters.clazz,
        parameters.qualifier,
        parameters.parameters
    ) as T
  }
}
