/*
 * Builds four Koin modules that wire the object graph: appModule holds platform objects plus the
 * device id and language passed in, servicesModule builds repositories and services over a DocLX
 * base URL and sandbox flag, backgroundModule registers use-case factories, and remoteModule
 * registers the screen ViewModels. Singles are created once per container, while factories build a
 * new instance on every request. Dependencies flow downward by type: ViewModels take use cases or
 * services, which take repositories, storage, schedulers and the network layer. Koin resolves each
 * get() when an instance is first requested, so all four modules must be loaded before any
 * ViewModel is requested.
 */
package app.di

import android.preference.PreferenceManager
import app.cards.AppComponent
import app.intro.IntroViewModel
import app.onboarding.OnboardingViewModel
import com.ralnetor.copenhagencard.feature.splash.SplashViewModel
import viewmodels.MainViewModel
import viewmodels.MenuViewModel
import app.analytics.AnalyticsTracker
import app.api.DocLxRepository
import app.api.NetworkConnectionChecker
import app.card.data.CardService
import app.card.data.CountryProvider
import app.card.data.PreferenceRepository
import app.card.data.PreferenceStorage
import app.card.data.PurchasedCardRepository
import app.cards.BasketPriceCalculator
import app.cards.CardService as CardOverviewService
import app.cards.DateChecker
import app.datecheck.DateValidator
import app.usecase.FavouriteAttractionsUseCase
import app.usecase.FavouriteUseCase
import app.usecase.IsAttractionIdInFavouritesUseCase
import app.usecase.RemoveItemFromFavouritesUseCase
import app.favourites.AttractionViewModel
import app.favourites.FavouritesViewModel
import app.favourites.LocationViewModel
import attractions.AttractionsViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralnetor.copenhagencard.feature.main.card.CardsViewModel
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import app.attractions.AttractionsViewModel as ProductAttractionsViewModel
import app.confirm.ConfirmViewModel
import basket.CheckoutViewModel
import basket.ProductSelectionViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import viewmodel.AppInfoViewModel
import viewmodel.DeviceViewModel
import viewmodel.RedeemViewModel

/**
 * The device id and the language are both Strings, and both schedulers are Schedulers, so these
 * named qualifiers are the only way a lookup tells them apart. Every get of these values must pass
 * the matching key.
 */
val deviceIdKey: Qualifier = named("device_id")

val wacoLanguageKey: Qualifier = named("woco_language")

val workSchedulerKey: Qualifier = named("work_scheduler")

val callbackSchedulerKey: Qualifier = named("callback_scheduler")

fun appModule(deviceId: String, wacoLanguage: String): Module = module {
    // Wraps the default SharedPreferences of the application context. PreferenceRepository in
    // servicesModule reads through this one instance.
    single { PreferenceStorage(PreferenceManager.getDefaultSharedPreferences(androidContext())) }

    single<DateChecker> { DateValidator() }
    single<NetworkConnectionChecker> { NetworkConnectionChecker.NetworkConnectionCheckerImpl(androidContext()) }

    // The arguments are stored as given. For example, appModule(id, "da") makes
    // get(wacoLanguageKey) return "da" for the container's whole lifetime.
    single(deviceIdKey) { deviceId }
    single(wacoLanguageKey) { wacoLanguage }
    // Work is subscribed on the RxJava io pool, and results are observed on the Android main
    // thread.
    single<Scheduler>(workSchedulerKey) { Schedulers.io() }
    single<Scheduler>(callbackSchedulerKey) { AndroidSchedulers.mainThread() }

    single { AnalyticsTracker(FirebaseAnalytics.getInstance(androidContext())) }

    single<FirebaseRemoteConfig> {
        Firebase.remoteConfig
    }
    single { AppComponent() }
}

fun servicesModule(docLXBaseUrl: String, sandboxed: Boolean): Module = module {
    // DocLxRepository is built from the sandbox flag and base URL handed to servicesModule. The
    // data CardService below takes it by type.
    single(definition = DocLxRepositoryDefinition(sandboxed, docLXBaseUrl))
    single(definition = AttractionSourceDefinition)
    single(definition = ProductServiceDefinition)
    single(definition = AttractionRepositoryDefinition)
    single(definition = ProductSourceDefinition)
    single(definition = PreferenceServiceDefinition)
    single(definition = FavouritesSourceDefinition)
    single(definition = FavouritesServiceDefinition)
    single(definition = AttractionServiceDefinition)
    single<PreferenceRepository> { PreferenceRepository.PreferenceRepositoryImpl(get<PreferenceStorage>()) }
    single<PurchasedCardRepository> { PurchasedCardRepository.PurchasedCardRepositoryImpl(get<DateChecker>()) }
    single<CardService> { CardService.CardServiceImpl(get<DocLxRepository>()) }
    // CardOverviewService aliases the app.cards CardService, a different type from the
    // app.card.data CardService above, so both singles coexist. Resolving it first builds
    // DateValidator, then PurchasedCardRepositoryImpl, DocLxRepository and CardServiceImpl, and
    // each is then reused.
    single<CardOverviewService> {
        CardOverviewService.CardServiceImpl(get<PurchasedCardRepository>(), get<CardService>())
    }
    single<CountryProvider> { CountryProvider.ContextCountryProvider(androidContext()) }

    single { BasketPriceCalculator() }
}

/**
 * Factories give each consumer its own use case, so no use-case instance is shared between
 * ViewModels. The repositories they use still come from the singles above.
 */
fun backgroundModule(): Module = module {
    factory(definition = IsAppLaunchedFirstTimeUseCaseDefinition)
    factory(definition = SetAppLaunchedUseCaseDefinition)
    factory(definition = CreateOrderUseCaseDefinition)
    factory(definition = CardsUseCaseDefinition)
    factory(definition = TransferCardUseCaseDefinition)
    factory(definition = FavouriteIdsUseCaseDefinition)
    factory(definition = HasUserGaveConsentDefinition)
    factory(definition = SetIntroShownUseCaseDefinition)
    factory(definition = HasIntroBeenShownDefinition)
    factory(definition = SetConsentGivenUseCaseDefinition)
    factory(definition = AttractionsUseCaseDefinition)
    factory(definition = NearbyAttractionsUseCaseDefinition)
    factory(definition = RemoteConfigUseCaseDefinition)
    factory(definition = GetAffiliateTrackingIdUseCaseDefinition)
    factory(definition = SetAffiliateTrackingIdUseCaseDefinition)
    factory(definition = ActivateCardUseCaseDefinition)
    factory(definition = ProductsUseCaseDefinition)
    // The favourite use cases that no definition object covers.
    factory { FavouriteAttractionsUseCase(get(), get(workSchedulerKey), get(callbackSchedulerKey)) }
    // Each use case takes its dependency by type, then the work and callback schedulers in that
    // order. Swapping the keys would pass the main-thread scheduler as the work scheduler.
    factory { FavouriteUseCase(get(), get(workSchedulerKey), get(callbackSchedulerKey)) }
    factory { IsAttractionIdInFavouritesUseCase(get(), get(workSchedulerKey), get(callbackSchedulerKey)) }
    factory { RemoveItemFromFavouritesUseCase(get(), get(workSchedulerKey), get(callbackSchedulerKey)) }
}

/**
 * Each unqualified get() resolves by parameter type, so each parameter type must match exactly one
 * definition across the loaded modules.
 */
fun remoteModule(): Module = module {
    viewModel { SplashViewModel(get()) }
    viewModel { OnboardingViewModel(get(), get(), get(), get(), get()) }
    viewModel { IntroViewModel(get()) }
    viewModel { MainViewModel(get()) }
    viewModel { MenuViewModel() }
    viewModel { ProductAttractionsViewModel(get()) }
    viewModel { ProductSelectionViewModel(get(), get()) }
    viewModel { CheckoutViewModel(get(), get(), get(), get(), get()) }
    viewModel { ConfirmViewModel() }
    // The type is named explicitly because two CardService types are registered.
    viewModel { RedeemViewModel(get<CardOverviewService>(), get(workSchedulerKey), get(callbackSchedulerKey)) }
    viewModel { DeviceViewModel(get(deviceIdKey)) }
    // DeviceViewModel and AppInfoViewModel read the same deviceId string given to appModule.
    viewModel { AppInfoViewModel(androidContext(), get(deviceIdKey)) }
    viewModel { CardsViewModel(get(), get()) }
    viewModel { AttractionsViewModel(get(), get(), get()) }
    viewModel { AttractionViewModel(get(), get()) }
    viewModel { FavouritesViewModel(get(), get(), get(), get(), get()) }
    viewModel { LocationViewModel() }
}
