/*
 * Supplies FavouritesSource to Koin as a FavouritesSourceImpl built with no dependencies, which
 * FavouritesServiceDefinition then resolves.
 */
package app.di

import app.card.data.FavouritesSource
import app.card.data.FavouritesSourceImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Lambda for the [FavouritesSource] definition. */
internal object FavouritesSourceDefinition : Lambda<FavouritesSource>(2), (Scope, ParametersHolder) -> FavouritesSource {
    /**
     * Neither the scope nor the parameters are read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FavouritesSource = FavouritesSourceImpl()
}
