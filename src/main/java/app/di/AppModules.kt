package app.di

import android.preference.PreferenceManager
import app.analytics.AnalyticsTracker
import app.api.DocLxRepository
import app.api.NetworkConnectionChecker
import app.card.data.ApiStatusSource
import app.card.data.AttractionRepository
import app.card.data.CardOptionsSource
import app.card.data.CardService
import app.card.data.CountryProvider
import app.card.data.DefaultOptionsProvider
import app.card.data.PreferenceRepository
import app.card.data.PreferenceStorage
import app.card.data.ProductSource
import app.card.data.PurchasedCardRepository
import app.cards.BasketPriceCalculator
import app.cards.CardOverviewService
import app.cards.DateChecker
import app.cards.EmptyStateProvider
import app.cards.PairedProvider
import app.cards.ProductService
import app.cards.UrlFilter
import app.datecheck.DateValidator
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module

val deviceIdKey: Qualifier = named("device_id")

/**
 * The qualifier string is "woco_language", not "waco"; lookups must use this val or that exact
 * string.
 */
val wacoLanguageKey: Qualifier = named("woco_language")

val workSchedulerKey: Qualifier = named("work_scheduler")

val callbackSchedulerKey: Qualifier = named("callback_scheduler")

/**
 * Both values are fixed when the module is built and stay the same for the life of the container.
 */
fun appModule(deviceId: String, wacoLanguage: String): Module = module {
    single { PreferenceStorage(PreferenceManager.getDefaultSharedPreferences(androidContext())) }

    single<DateChecker> { DateValidator() }
    single<NetworkConnectionChecker> { NetworkConnectionChecker.NetworkConnectionCheckerImpl(androidContext()) }

    // Device id and language are both plain Strings, so callers must pass the matching qualifier
    // to get the right one.
    single(deviceIdKey) { deviceId }
    single(wacoLanguageKey) { wacoLanguage }
    // Both schedulers share one type; only the qualifier tells them apart.
    single<cd.u_2>(workSchedulerKey) { zd.a_2.b() }
    single<cd.u_2>(callbackSchedulerKey) { ed.a_2.a() }

    single { AnalyticsTracker(FirebaseAnalytics.getInstance(androidContext())) }

    single<FirebaseRemoteConfig> {
        v7.a_2.b(h7.a_2.a)
    }

    single { EmptyStateProvider() }
}

/**
 * This module gets PreferenceStorage and DateChecker from appModule, so both modules must be
 * loaded together.
 */
fun servicesModule(docLXBaseUrl: String, sandboxed: Boolean): Module = module {
    single { DocLxRepository(sandboxed, docLXBaseUrl) }
    single { ApiStatusSource() }
    single { ProductService() }
    single { AttractionRepository() }
    single { ProductSource() }
    single { UrlFilter() }
    single { DefaultOptionsProvider() }
    single { PairedProvider() }
    single { CardOptionsSource() }
    single<PreferenceRepository> { PreferenceRepository.PreferenceRepositoryImpl(get<PreferenceStorage>()) }
    single<PurchasedCardRepository> { PurchasedCardRepository.PurchasedCardRepositoryImpl(get<DateChecker>()) }
    single<CardService> { CardService.CardServiceImpl(get<DocLxRepository>()) }
    single<CardOverviewService> {
        CardOverviewService.CardOverviewServiceImpl(get<PurchasedCardRepository>(), get<CardService>())
    }
    // androidContext() requires the Android context to be registered when the container starts.
    single<CountryProvider> { CountryProvider.ContextCountryProvider(androidContext()) }

    single { BasketPriceCalculator() }
}

fun backgroundModule(): Module = module {
}

fun remoteModule(): Module = module {
}
