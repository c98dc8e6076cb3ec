package scoped

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import gg.b_2
import xg.a_2

class ScopedViewModelFactory<out T : ViewModel>(
  private val scope: a_2,
  private val parameters: b_2<T>
) : ViewModelProvider.Factory {
  /**
   * modelClass is ignored; the unchecked cast assumes the scope returns the requested type.
   */
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return scope.g(
        parameters.a(),
        parameters.c(),
        parameters.b()
    ) as T
  }
}
