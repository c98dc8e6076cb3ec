/*
 * Builds FavouritesServiceImpl from the unqualified FavouritesSource and AttractionRepository. It
 * is the same AttractionRepository definition that AttractionServiceDefinition uses.
 */
package app.di

import app.card.data.AttractionRepository
import app.card.data.FavouritesSource
import app.cards.FavouritesService
import app.cards.FavouritesServiceImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Lambda for the [FavouritesService] definition. */
internal object FavouritesServiceDefinition : Lambda<FavouritesService>(2), (Scope, ParametersHolder) -> FavouritesService {
    /**
     * If either dependency is not declared, the whole lookup throws. Call-site parameters are
     * ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FavouritesService =
        FavouritesServiceImpl(
            favouritesSource = scope.get(FavouritesSource::class, null, null),
            attractionRepository = scope.get(AttractionRepository::class, null, null)
        )
}
