package app.di

import app.card.data.FavouritesSource
import app.card.data.FavouritesSourceImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

/** Lambda for the [FavouritesSource] definition. */
internal object DefaultOptionsProviderM : Lambda<FavouritesSource>(2), (Scope, ug.a_2) -> FavouritesSource {
    /**
     * No scope lookups and no use of parameters, so this construction depends only on
     * FavouritesSourceImpl itself.
     */
    override fun invoke(scope: Scope, parameters: ug.a_2): FavouritesSource = FavouritesSourceImpl()
}
