/*
 * Wires the app's object graph for the Koin dependency injector. coreModule registers platform and
 * Firebase singletons plus the device id, networkModule registers the API client, stores and
 * repositories as singletons, and featureModule registers use cases and loaders as factories along
 * with every screen's view model. Each provide function takes the resolving Scope and the
 * definition's ParametersHolder, pulls its dependencies from the scope with get, and builds one
 * object; none of them reads the parameters. Definitions run only when first requested, so line
 * order inside a module does not matter, but the three modules resolve each other's definitions
 * and must all be loaded, with an Android context registered, before anything is requested.
 * Because repositories are singles, every use case a factory builds shares the same repository
 * instance and any state it holds.
 */
package app.di2

import analytics.AnalyticsTracker
import android.content.Context
import android.preference.PreferenceManager
import app.attraction.viewmodel.AttractionDetailsViewModel
import app.attraction.viewmodel.AttractionsViewModel
import app.attraction.viewmodel.BasketViewModel
import app.attraction.viewmodel.CategoryListViewModel
import app.attraction.viewmodel.CheckoutViewModel
import app.attraction.viewmodel.ConsentViewModel
import app.attraction.viewmodel.HelpContentViewModel
import app.attraction.viewmodel.HomeViewModel
import app.attraction.viewmodel.LocationViewModel
import app.attraction.viewmodel.PassDetailsViewModel
import app.attraction.viewmodel.PassesViewModel
import app.attraction.viewmodel.PaymentViewModel
import app.attraction.viewmodel.RedeemViewModel
import app.attraction.viewmodel.ScreenNavViewModel
import app.attraction.viewmodel.SelectProductViewModel
import app.attraction.viewmodel.SideMenuViewModel
import app.attraction.viewmodel.SplashViewModel
import app.base.ErrorReporter
import app.content.AttractionsRepository
import app.content.AuthRepository
import app.content.BasketCostCalculator
import app.content.ConsentRepository
import app.content.ContentRepository
import app.content.OrderRepository
import app.content.PassesRepository
import app.content.ProductsRepository
import app.content.StringChecker
import app.storage.ConsentStore
import app.storage.FirebaseUserStore
import app.storage.FirestoreStore
import app.storage.LocalRealmOrderStore
import app.storage.LocalRealmPassStore
import app.storage.OrdersStore
import app.storage.PaymentStore
import app.storage.RemotePassStore
import app.storage.RemoteProductsStore
import app.storage.SharedPreferencesStorage
import app.ui.devicepass.DeviceIdViewModel
import app.usecase.AttractionListLoader
import app.usecase.AttractionLoader
import app.usecase.ContentByTagLoader
import app.usecase.ContentLoader
import app.usecase.ProductsLoader
import basket.AddToBasketUseCase
import basket.GetBasketUseCase
import checker.DefaultStringChecker
import com.google.gson.GsonBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import consent.GetConsentContent
import consent.GetConsentUseCase
import consent.SetConsentState
import consentcheck.CheckConsentUseCase
import consentcheck.SaveConsentUseCase
import kotlinx.coroutines.Dispatchers
import network.ApiWrapper
import network.CommonRequestParams
import network.NetworkChecker
import network.ApiClientFactory
import no.syrorix.visitoslo.oslopass.android.feature.transfer.TransferCardViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import passdetails.GetPassByIdUseCase
import passes.ActivatePassUseCase
import passes.CommitOrderUseCase
import passes.GetAllUserPassesUseCase
import passes.GetPassesStateUseCase
import passes.RedeemVoucherUseCase
import passes.RefreshPassUseCase
import passes.SignInUseCase
import transfer.TransferPassUseCase

// Qualifier under which the device id string is registered
private val deviceIdQualifier = named("device_id")

// --- Core (Single) ---

private fun provideSharedPreferences(scope: Scope, params: ParametersHolder): SharedPreferencesStorage {
    // Reads the Context registered when Koin was started with an Android context; the lookup fails
    // on first resolution if none was supplied.
    val preferences = PreferenceManager.getDefaultSharedPreferences(scope.get<Context>())
    return SharedPreferencesStorage(preferences)
}

private fun provideStringChecker(scope: Scope, params: ParametersHolder): StringChecker {
    return DefaultStringChecker()
}

private fun provideNetworkChecker(scope: Scope, params: ParametersHolder): NetworkChecker {
    return NetworkChecker.AndroidNetworkChecker(scope.get<Context>())
}

/**
 * The return type is inferred from Dispatchers.IO as CoroutineDispatcher, so any constructor
 * parameter of that type resolved below with an untyped get receives this IO dispatcher.
 */
private fun provideDispatcher(scope: Scope, params: ParametersHolder) = Dispatchers.IO

private fun provideFirebaseAnalytics(scope: Scope, params: ParametersHolder): AnalyticsTracker {
    // androidContext() reads the same registered Context that scope.get<Context>() returns
    // elsewhere and fails the same way when none was registered.
    val context = scope.androidContext()
    // Code that asks for AnalyticsTracker receives this Firebase-backed implementation, since it
    // is the only AnalyticsTracker definition in these modules.
    return AnalyticsTracker.FirebaseTracker(FirebaseAnalytics.getInstance(context))
}

private fun provideFirebaseAuth(scope: Scope, params: ParametersHolder): FirebaseAuth {
    // getInstance returns the default Firebase app's shared instance, so this single wraps that
    // object rather than creating another one; the same holds for Firestore and Crashlytics below.
    return FirebaseAuth.getInstance()
}

private fun provideFirebaseFirestore(scope: Scope, params: ParametersHolder): FirebaseFirestore {
    return FirebaseFirestore.getInstance()
}

private fun provideCrashlytics(scope: Scope, params: ParametersHolder): FirebaseCrashlytics {
    return FirebaseCrashlytics.getInstance()
}

// --- Network, Stores & Repositories (Single) ---

private fun provideErrorReporter(scope: Scope, params: ParametersHolder): ErrorReporter {
    // Takes the Crashlytics single from coreModule, so this single resolves only when coreModule
    // is loaded alongside networkModule.
    return ErrorReporter(scope.get<FirebaseCrashlytics>())
}

/**
 * Lenient mode lets Gson accept some input that strict parsing rejects, such as unquoted names or
 * single-quoted strings; the inferred return type registers this under Gson.
 */
private fun provideSerializer(scope: Scope, params: ParametersHolder) = GsonBuilder().setLenient().create()

private fun provideRemoteSource(
    scope: Scope,
    params: ParametersHolder,
    isDebug: Boolean,
    baseUrl: String
): ApiWrapper {
    // The fourth argument has no type given, so Koin resolves it from the parameter type
    // createApiService declares there. Exactly one definition of that type must be registered in
    // the loaded modules, or the lookup fails when this single is first created.
    val api = ApiClientFactory.createApiService(isDebug, baseUrl, scope.get<NetworkChecker>(), scope.get())
    // The device id comes from the qualified string in coreModule and is captured once here, so it
    // stays fixed for the life of this single.
    val requestParams = CommonRequestParams(scope.get<String>(deviceIdQualifier))
    // As a single, this one ApiWrapper is shared by the remote products, payment, orders and pass
    // stores below.
    return ApiWrapper(api, requestParams)
}

private fun provideRemoteProductsStore(scope: Scope, params: ParametersHolder): RemoteProductsStore {
    return RemoteProductsStore(scope.get<ApiWrapper>())
}

private fun provideProductsRepository(scope: Scope, params: ParametersHolder): ProductsRepository {
    return ProductsRepository(scope.get<RemoteProductsStore>())
}

private fun provideAttractionRepository(scope: Scope, params: ParametersHolder): AttractionsRepository {
    // Attractions are read through FirestoreStore rather than through the ApiWrapper that the
    // products, order and pass stores use.
    return AttractionsRepository(remote = scope.get<FirestoreStore>())
}

private fun provideConsentStore(scope: Scope, params: ParametersHolder): ConsentStore {
    // Consent state is kept through the preferences wrapper from coreModule, which sits on the
    // app's default shared preferences file.
    return ConsentStore(storage = scope.get<SharedPreferencesStorage>())
}

private fun provideConsentRepository(scope: Scope, params: ParametersHolder): ConsentRepository {
    return ConsentRepository(preferenceStore = scope.get<ConsentStore>())
}

private fun provideAuthRepository(scope: Scope, params: ParametersHolder): AuthRepository {
    // FirebaseUserStore is registered after this repository in networkModule; that works because
    // Koin builds a single on its first get, not in declaration order.
    return AuthRepository(scope.get<FirebaseUserStore>())
}

private fun provideFirebaseUserStore(scope: Scope, params: ParametersHolder): FirebaseUserStore {
    // auth is resolved from the type FirebaseUserStore declares for that parameter, so exactly one
    // definition of that type must be loaded.
    return FirebaseUserStore(auth = scope.get())
}

private fun provideFirestoreStore(scope: Scope, params: ParametersHolder): FirestoreStore {
    // A positional argument may follow the named firebaseFirestore only because that name sits in
    // its own position; reordering the constructor's parameters breaks this call.
    return FirestoreStore(firebaseFirestore = scope.get(), scope.get<NetworkChecker>())
}

private fun provideContentRepository(scope: Scope, params: ParametersHolder): ContentRepository {
    // This repository and the attractions repository share the one FirestoreStore single.
    return ContentRepository(firestoreStore = scope.get<FirestoreStore>())
}

private fun providePaymentStore(scope: Scope, params: ParametersHolder): PaymentStore {
    return PaymentStore(scope.get<ApiWrapper>())
}

private fun provideOrdersStore(scope: Scope, params: ParametersHolder): OrdersStore {
    return OrdersStore(scope.get<ApiWrapper>())
}

private fun provideLocalOrderStore(scope: Scope, params: ParametersHolder): LocalRealmOrderStore {
    return LocalRealmOrderStore(scope.get<StringChecker>())
}

private fun provideRemotePassStore(scope: Scope, params: ParametersHolder): RemotePassStore {
    return RemotePassStore(scope.get<ApiWrapper>())
}

private fun provideOrderRepository(scope: Scope, params: ParametersHolder): OrderRepository {
    // Combines the payment and orders API stores with the local order store; this single is the
    // one instance behind the pass list, voucher, commit, basket and pass-state use cases and the
    // checkout view model.
    return OrderRepository(
        scope.get<PaymentStore>(),
        scope.get<OrdersStore>(),
        scope.get<LocalRealmOrderStore>()
    )
}

private fun provideLocalPassStore(scope: Scope, params: ParametersHolder): LocalRealmPassStore {
    return LocalRealmPassStore()
}

private fun providePassesRepository(scope: Scope, params: ParametersHolder): PassesRepository {
    // Combines remote pass data with the local pass store; the activate, get-by-id, refresh and
    // transfer use cases all receive this same instance.
    return PassesRepository(remotePassStore = scope.get<RemotePassStore>(), localPassesStore = scope.get<LocalRealmPassStore>())
}

private fun provideBasketCostCalculator(scope: Scope, params: ParametersHolder): BasketCostCalculator {
    return BasketCostCalculator()
}

// --- UseCases & Loaders (Factory) ---

private fun provideAttractionLoader(scope: Scope, params: ParametersHolder): AttractionLoader {
    // Every use case and loader from here on is built fresh on each request, but the repository it
    // holds is a single, so a new loader never brings a new repository.
    return AttractionLoader(scope.get<AttractionsRepository>())
}

private fun provideProductsLoader(scope: Scope, params: ParametersHolder): ProductsLoader {
    return ProductsLoader(scope.get<ProductsRepository>())
}

private fun provideAttractionListLoader(scope: Scope, params: ParametersHolder): AttractionListLoader {
    return AttractionListLoader(scope.get<AttractionsRepository>())
}

private fun provideUserPassesUseCase(scope: Scope, params: ParametersHolder): GetAllUserPassesUseCase {
    return GetAllUserPassesUseCase(repository = scope.get<OrderRepository>())
}

private fun provideActivatePassUseCase(scope: Scope, params: ParametersHolder): ActivatePassUseCase {
    return ActivatePassUseCase(
        scope.get<PassesRepository>()
    )
}

private fun provideCheckConsentUseCase(scope: Scope, params: ParametersHolder): CheckConsentUseCase {
    return CheckConsentUseCase(repository = scope.get<ConsentRepository>())
}

private fun provideSaveConsentUseCase(scope: Scope, params: ParametersHolder): SaveConsentUseCase {
    return SaveConsentUseCase(repository = scope.get<ConsentRepository>())
}

private fun provideRedeemVoucherUseCase(scope: Scope, params: ParametersHolder): RedeemVoucherUseCase {
    return RedeemVoucherUseCase(repository = scope.get<OrderRepository>())
}

private fun provideCommitOrderUseCase(scope: Scope, params: ParametersHolder): CommitOrderUseCase {
    return CommitOrderUseCase(orderRepository = scope.get<OrderRepository>())
}

private fun provideGetBasketUseCase(scope: Scope, params: ParametersHolder): GetBasketUseCase {
    return GetBasketUseCase(orderRepository = scope.get<OrderRepository>())
}

private fun provideAddToBasketUseCase(scope: Scope, params: ParametersHolder): AddToBasketUseCase {
    return AddToBasketUseCase(orderRepository = scope.get<OrderRepository>())
}

private fun provideSignInUseCase(scope: Scope, params: ParametersHolder): SignInUseCase {
    return SignInUseCase(repository = scope.get<AuthRepository>())
}

private fun provideGetConsentUseCase(scope: Scope, params: ParametersHolder): GetConsentUseCase {
    return GetConsentUseCase(repository = scope.get<ConsentRepository>())
}

private fun provideSetConsentUseCase(scope: Scope, params: ParametersHolder): SetConsentState {
    // Registered under the type SetConsentState, which ConsentViewModel requests by that type.
    return SetConsentState(repository = scope.get<ConsentRepository>())
}

private fun provideGetConsentContentUseCase(scope: Scope, params: ParametersHolder): GetConsentContent {
    return GetConsentContent(scope.get<ContentRepository>())
}

private fun provideContentByTagLoader(scope: Scope, params: ParametersHolder): ContentByTagLoader {
    return ContentByTagLoader(scope.get<ContentRepository>())
}

private fun provideContentLoader(scope: Scope, params: ParametersHolder): ContentLoader {
    return ContentLoader(scope.get<ContentRepository>())
}

private fun provideGetPassByIdUseCase(scope: Scope, params: ParametersHolder): GetPassByIdUseCase {
    return GetPassByIdUseCase(repository = scope.get<PassesRepository>())
}

private fun provideGetPassesStateUseCase(scope: Scope, params: ParametersHolder): GetPassesStateUseCase {
    return GetPassesStateUseCase(scope.get<OrderRepository>())
}

private fun provideRefreshPassUseCase(scope: Scope, params: ParametersHolder): RefreshPassUseCase {
    return RefreshPassUseCase(repository = scope.get<PassesRepository>())
}

private fun provideTransferPassUseCase(scope: Scope, params: ParametersHolder): TransferPassUseCase {
    return TransferPassUseCase(scope.get<PassesRepository>())
}

// --- ViewModels ---

private fun provideSplashViewModel(scope: Scope, params: ParametersHolder): SplashViewModel {
    // The first four arguments are typed; the last is resolved from the type SplashViewModel
    // declares for its fifth parameter.
    return SplashViewModel(
        scope.get<SignInUseCase>(),
        scope.get<GetAllUserPassesUseCase>(),
        scope.get<GetConsentUseCase>(),
        scope.get<ContentLoader>(),
        scope.get()
    )
}

/**
 * Both arguments are untyped and named, so each is matched by the declared type of the named
 * parameter.
 */
private fun provideHomeViewModel(scope: Scope, params: ParametersHolder) = HomeViewModel(
    getAllUserPasses = scope.get(),
    backgroundDispatcher = scope.get()
)

private fun provideBasketViewModel(scope: Scope, params: ParametersHolder) = BasketViewModel(
    scope.get<BasketCostCalculator>(),
    scope.get<AddToBasketUseCase>(),
    scope.get<GetBasketUseCase>(),
    scope.get<ErrorReporter>(),
    scope.get()
)

private fun provideSelectProductViewModel(scope: Scope, params: ParametersHolder): SelectProductViewModel {
    return SelectProductViewModel(
        scope.get<ProductsLoader>(),
        scope.get()
    )
}

/**
 * The positional third argument after two named ones compiles only while commitOrderUseCase and
 * reporter stay the first two constructor parameters.
 */
private fun providePaymentViewModel(scope: Scope, params: ParametersHolder) = PaymentViewModel(
    commitOrderUseCase = scope.get(),
    reporter = scope.get(),
    scope.get()
)

/**
 * Reads the OrderRepository single directly instead of going through a use case, so it sees the
 * same instance the basket and commit use cases hold.
 */
private fun provideCheckoutViewModel(scope: Scope, params: ParametersHolder) = CheckoutViewModel(
    scope.get<OrderRepository>(),
    scope.get()
)

/**
 * Takes no dependencies; the scope and parameters go unused, as with the location and category
 * view models.
 */
private fun provideScreenNavViewModel(scope: Scope, params: ParametersHolder) = ScreenNavViewModel()

private fun provideSideMenuViewModel(scope: Scope, params: ParametersHolder) = SideMenuViewModel(
    scope.get<GetConsentUseCase>(),
    scope.get<GetPassesStateUseCase>(),
    scope.get()
)

private fun provideLocationViewModel(scope: Scope, params: ParametersHolder) = LocationViewModel()

private fun provideHelpViewModel(scope: Scope, params: ParametersHolder) = HelpContentViewModel(
    scope.get<ContentByTagLoader>(),
    scope.get()
)

private fun provideAttractionsViewModel(scope: Scope, params: ParametersHolder): AttractionsViewModel {
    return AttractionsViewModel(
        scope.get<AttractionListLoader>(),
        scope.get()
    )
}

private fun providePassesViewModel(scope: Scope, params: ParametersHolder) = PassesViewModel(
    scope.get<GetAllUserPassesUseCase>(),
    scope.get<ActivatePassUseCase>(),
    scope.get()
)

private fun provideAttractionDetailsViewModel(scope: Scope, params: ParametersHolder): AttractionDetailsViewModel {
    return AttractionDetailsViewModel(
        getAttractionById = scope.get(),
        backgroundDispatcher = scope.get()
    )
}

private fun provideCategoryViewModel(scope: Scope, params: ParametersHolder) = CategoryListViewModel()

private fun provideRedeemViewModel(scope: Scope, params: ParametersHolder): RedeemViewModel {
    // All three arguments are named and untyped, each resolved from its declared parameter type,
    // so adding a second definition of any of those types makes the lookup ambiguous.
    return RedeemViewModel(
        redeemVoucherUseCase = scope.get(),
        analyticsErrorHandler = scope.get(),
        backgroundDispatcher = scope.get()
    )
}

private fun provideConsentViewModel(scope: Scope, params: ParametersHolder) = ConsentViewModel(
    scope.get<SetConsentState>(),
    scope.get<GetConsentContent>(),
    scope.get()
)

private fun providePassDetailsViewModel(scope: Scope, params: ParametersHolder) = PassDetailsViewModel(
    scope.get<GetPassByIdUseCase>(),
    scope.get<RefreshPassUseCase>(),
    scope.get()
)

private fun provideDeviceIdViewModel(scope: Scope, params: ParametersHolder): DeviceIdViewModel {
    // Receives the same qualified device id string that provideRemoteSource puts into
    // CommonRequestParams; a plain String lookup without the qualifier would not find it.
    return DeviceIdViewModel(scope.get<String>(deviceIdQualifier))
}

private fun provideTransferViewModel(scope: Scope, params: ParametersHolder): TransferCardViewModel {
    return TransferCardViewModel(
        transferUserCard = scope.get(),
        analyticsErrorHandler = scope.get(),
        backgroundDispatcher = scope.get()
    )
}

// --- Modules ---

fun coreModule(deviceId: String) = module {
    // Inside each lambda, this is the resolving Scope and it is the ParametersHolder, which every
    // provider here receives and ignores.
    single { provideSharedPreferences(this, it) }
    single { provideStringChecker(this, it) }
    single { provideNetworkChecker(this, it) }
    single { provideDispatcher(this, it) }
    single { provideFirebaseAnalytics(this, it) }
    single { provideFirebaseAuth(this, it) }
    single { provideFirebaseFirestore(this, it) }
    single { provideCrashlytics(this, it) }
    // The captured deviceId is registered under the qualifier, so only lookups naming
    // deviceIdQualifier receive it, and it cannot change without building a new module.
    single(deviceIdQualifier) { deviceId }
}

/**
 * Resolves Context, NetworkChecker, Crashlytics, Firestore, FirebaseAuth and the device id from
 * coreModule, so both modules must be loaded together.
 */
fun networkModule(baseUrl: String, isDebug: Boolean) = module {
    single { provideErrorReporter(this, it) }
    single { provideSerializer(this, it) }
    // isDebug and baseUrl are captured from networkModule's arguments, so changing the endpoint or
    // debug mode means building a new module, not passing resolution parameters.
    single {
        provideRemoteSource(
            this,
            it,
            isDebug,
            baseUrl
        )
    }
    single { provideRemoteProductsStore(this, it) }
    single { provideProductsRepository(this, it) }
    single { provideAttractionRepository(this, it) }
    single { provideConsentStore(this, it) }
    single { provideConsentRepository(this, it) }
    single { provideAuthRepository(this, it) }
    single { provideFirebaseUserStore(this, it) }
    single { provideFirestoreStore(this, it) }
    single { provideContentRepository(this, it) }
    single { providePaymentStore(this, it) }
    single { provideOrdersStore(this, it) }
    single { provideLocalOrderStore(this, it) }
    single { provideRemotePassStore(this, it) }
    single { provideOrderRepository(this, it) }
    single { provideLocalPassStore(this, it) }
    single { providePassesRepository(this, it) }
    single { provideBasketCostCalculator(this, it) }
}

/**
 * Use cases and loaders are factories, so each view model gets its own instances, while view
 * models come from the viewModel definitions below.
 */
fun featureModule() = module {
    // Factories (new instance every time requested)
    factory { provideAttractionLoader(this, it) }
    factory { provideProductsLoader(this, it) }
    factory { provideAttractionListLoader(this, it) }
    factory { provideUserPassesUseCase(this, it) }
    factory { provideActivatePassUseCase(this, it) }
    factory { provideCheckConsentUseCase(this, it) }
    factory { provideSaveConsentUseCase(this, it) }
    factory { provideRedeemVoucherUseCase(this, it) }
    factory { provideCommitOrderUseCase(this, it) }
    factory { provideGetBasketUseCase(this, it) }
    factory { provideAddToBasketUseCase(this, it) }
    factory { provideSignInUseCase(this, it) }
    factory { provideGetConsentUseCase(this, it) }
    factory { provideSetConsentUseCase(this, it) }
    factory { provideGetConsentContentUseCase(this, it) }
    factory { provideContentByTagLoader(this, it) }
    factory { provideContentLoader(this, it) }
    factory { provideGetPassByIdUseCase(this, it) }
    factory { provideGetPassesStateUseCase(this, it) }
    factory { provideRefreshPassUseCase(this, it) }
    factory { provideTransferPassUseCase(this, it) }

    // --- ViewModels ---
    viewModel { provideSplashViewModel(this, it) }
    // viewModel definitions hand out instances kept in the requesting owner's ViewModelStore, so a
    // screen gets the same view model back across configuration changes.
    viewModel { provideHomeViewModel(this, it) }
    viewModel { provideBasketViewModel(this, it) }
    viewModel { provideSelectProductViewModel(this, it) }
    viewModel { providePaymentViewModel(this, it) }
    viewModel { provideCheckoutViewModel(this, it) }
    viewModel { provideScreenNavViewModel(this, it) }
    viewModel { provideSideMenuViewModel(this, it) }
    viewModel { provideLocationViewModel(this, it) }
    viewModel { provideHelpViewModel(this, it) }
    viewModel { provideAttractionsViewModel(this, it) }
    viewModel { providePassesViewModel(this, it) }
    viewModel { provideAttractionDetailsViewModel(this, it) }
    viewModel { provideCategoryViewModel(this, it) }
    viewModel { provideRedeemViewModel(this, it) }
    viewModel { provideConsentViewModel(this, it) }
    viewModel { providePassDetailsViewModel(this, it) }
    viewModel { provideDeviceIdViewModel(this, it) }
    // A new screen needs both a provider function above and a viewModel line in this module;
    // without the definition, resolving it fails at runtime rather than at compile time.
    viewModel { provideTransferViewModel(this, it) }
}
