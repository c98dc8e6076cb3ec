/*
 * Combines card data from a local store and a remote service, and wraps each remote action in an
 * Outcome of success or a mapped Error. Listing cards first runs expireCards locally. It then zips
 * local purchased cards, freshly fetched and saved remote cards, and transferred cards into one
 * ordered CardsContainer, and falls back to local data only if that sync fails. The order is
 * active, Payed, expired, transferred, then blocked cards, with groups sorted by expiration date
 * where a comparator applies.
 */
package app.cards

import app.booking.CreateOrderParam
import app.card.data.PurchasedCardRepository
import app.card.data.CardService as RemoteUserRepository
import app.db.migration.ApiException
import app.extensions.toResult
import cache.NetworkException
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import com.ralnetor.copenhagencard.domain.model.CardsContainer
import com.ralnetor.copenhagencard.domain.model.DocLXErrors
import com.ralnetor.copenhagencard.domain.model.Error
import com.ralnetor.copenhagencard.domain.model.ProductType
import com.ralnetor.copenhagencard.domain.model.PurchasedCard
import com.ralnetor.copenhagencard.domain.model.QrCodeStatus
import com.ralnetor.copenhagencard.domain.model.findDifference
import app.response.Order
import com.ralnetor.copenhagencard.domain.model.Outcome
import java.net.HttpURLConnection

interface CardService {

    fun createOrder(createOrderParam: CreateOrderParam): Observable<Outcome<Order, Error>>

    fun transferCard(cardId: String, receiverDeviceId: String): Observable<Outcome<Any, Error>>

    fun activateCard(cardId: String, activationDate: String): Observable<Outcome<Any, Error>>

    fun getProductType(): Observable<Outcome<ProductType, Error>>

    fun redeemCode(code: String): Observable<Outcome<Any, Error>>

    fun observeUserCards(): Observable<Outcome<CardsContainer, Error>>

    class CardServiceImpl(
        private val localUserRepository: PurchasedCardRepository,
        private val remoteUserRepository: RemoteUserRepository
    ) : CardService {

        /* Local Work */

        private fun loadCombinedCards(): Observable<CardsContainer> {
            // zip pairs the nth purchased list with the nth transferred list; if either source
            // errors the result errors, and if either completes without emitting nothing is
            // emitted.
            return Observable.zip(localUserRepository.getPurchasedCards(), localUserRepository.getTransferredCards(), BiFunction(::mergeCards))
                .map(::toCardsContainer)
        }

        // Groups are concatenated in fixed order. For example, active cards expiring on the 10th
        // and 5th come out 5th then 10th, while expired cards expiring on the 1st and 3rd come out
        // 3rd then 1st; unpaid and blocked keep their input order.
        private fun sortAndMerge(active: List<PurchasedCard>, unpaid: List<PurchasedCard>, expired: List<PurchasedCard>, transferred: List<PurchasedCard>, blocked: List<PurchasedCard>) =
            active.sortedWith(ExpiryAscComparator()) + unpaid + expired.sortedWith(ExpiryDescComparator()) + transferred.sortedWith(ExpiryDescCardComparator()) + blocked

        /* Sync */

        private fun syncCards(): Observable<CardsContainer> {
            // Emits whatever savePurchasedCards emits after being handed the remote list minus
            // cards with status NotPayed, so those cards never reach the local store through this
            // path.
            val purchasedCardsSource = remoteUserRepository.getPurchasedCards()
                .flatMap { localUserRepository.savePurchasedCards(it.filter { it.status != QrCodeStatus.NotPayed }) }

            // Waits for one item from each source; any error, including a remote or save failure,
            // is replaced by onErrorResumeNext with the local-only list from loadCombinedCards.
            return Observable.zip(
                localUserRepository.getPurchasedCards(),
                purchasedCardsSource,
                localUserRepository.getTransferredCards(),
                Function3(::mergeRemoteCards)
            )
                .onErrorResumeNext(Function(::fallbackToLocalCards))
        }

        // Local cards with a status other than Activated, Payed, Expired or Blocked are dropped,
        // while transferred cards are taken as given.
        private fun mergeCards(localCards: List<PurchasedCard>, transferredCards: List<PurchasedCard>): List<PurchasedCard> {
            val active = localCards.filter { it.status == QrCodeStatus.Activated }
            val unpaid = localCards.filter { it.status == QrCodeStatus.Payed }
            val expired = localCards.filter { it.status == QrCodeStatus.Expired }
            val blocked = localCards.filter { it.status == QrCodeStatus.Blocked }
            return sortAndMerge(active, unpaid, expired, transferredCards, blocked)
        }

        private fun toCardsContainer(cards: List<PurchasedCard>): CardsContainer {
            return CardsContainer(cards)
        }

        private fun mergeRemoteCards(localCards: List<PurchasedCard>, remoteCards: List<PurchasedCard>, transferredCards: List<PurchasedCard>): CardsContainer {
            // True whenever findDifference of the remote list against the local list yields
            // anything.
            val hasTransferredCard = remoteCards.findDifference(localCards).isNotEmpty()
            val localExpiredCards = localCards.filter { it.status == QrCodeStatus.Expired }
            val expiredCardsTransferredToUnknownDevice = localExpiredCards.map { it.cardId }
            // Any remote card whose id matches a locally Expired card is removed. For example,
            // local expired A plus remote Activated A gives only the expired A, because expired
            // cards come solely from the local list.
            val updatedRemoteCards = remoteCards.filter { it.cardId !in expiredCardsTransferredToUnknownDevice }

            val active = updatedRemoteCards.filter { it.status == QrCodeStatus.Activated }
            val unpaid = updatedRemoteCards.filter { it.status == QrCodeStatus.Payed }
            val blocked = updatedRemoteCards.filter { it.status == QrCodeStatus.Blocked }

            val cards = sortAndMerge(active, unpaid, localExpiredCards, transferredCards, blocked)
            return CardsContainer(cards, hasTransferredCard)
        }

        // The error is not inspected, so every sync failure leads to the same local merge, which
        // can itself still error.
        private fun fallbackToLocalCards(error: Throwable): Observable<CardsContainer> {
            return loadCombinedCards()
        }

        // justOrder re-emits each order unchanged before toResult wraps the stream.
        override fun createOrder(createOrderParam: CreateOrderParam): Observable<Outcome<Order, Error>> {
            return remoteUserRepository.createOrder(createOrderParam)
                .flatMap(::justOrder)
                .toResult()
        }

        // The local status becomes Transferred only after the remote call emits, so a failed
        // remote transfer leaves the local card untouched; an error from either step becomes a
        // failed Outcome.
        override fun transferCard(cardId: String, receiverDeviceId: String): Observable<Outcome<Any, Error>> {
            return remoteUserRepository.transferCard(cardId, receiverDeviceId)
                .flatMap { localUserRepository.updateCardStatus(cardId, QrCodeStatus.Transferred) }
                .map(::wrapTransferSuccess)
                .onErrorReturn(::toTransferError)
        }

        // onErrorReturn turns any error into a final failed Outcome item followed by completion,
        // instead of an error signal.
        override fun activateCard(cardId: String, activationDate: String): Observable<Outcome<Any, Error>> {
            return remoteUserRepository.activateCard(cardId, activationDate)
                .map(::wrapActivationSuccess)
                .onErrorReturn(::toActivationError)
        }

        // Reads only stored cards, so the answer reflects the last saved list, not the server.
        override fun getProductType(): Observable<Outcome<ProductType, Error>> {
            return localUserRepository.getPurchasedCards()
                .flatMap(::resolveProductType)
                .toResult()
        }

        override fun redeemCode(code: String): Observable<Outcome<Any, Error>> {
            return remoteUserRepository.redeemVoucher(code)
                .map(::wrapRedeemSuccess)
                .onErrorReturn(::toRedeemError)
        }

        // No card is read until expireCards emits; each item it emits starts a full sync through
        // reloadCards, which ignores that item.
        override fun observeUserCards(): Observable<Outcome<CardsContainer, Error>> {
            return localUserRepository.expireCards()
                .flatMap(::reloadCards)
                .toResult()
        }

        private fun wrapRedeemSuccess(result: Any): Outcome<Any, Error> {
            return Outcome.success(result)
        }

        // ApiException codes are matched in the order listed, so the two DocLXErrors codes are
        // checked before 405. Other codes and unknown exceptions become GeneralError carrying the
        // original throwable, and NetworkException becomes NoNetworkConnection.
        private fun toRedeemError(error: Throwable): Outcome<Any, Error> {
            val mapped = when (error) {
                is ApiException -> when (error.code) {
                    DocLXErrors.OrderAlreadyRedeemed.value -> Error.OrderAlreadyRedeemed
                    DocLXErrors.InvalidOrderReference.value -> Error.InvalidOrderReference
                    HttpURLConnection.HTTP_BAD_METHOD -> Error.PurchaseActionForbidden
                    else -> Error.GeneralError(error)
                }
                is NetworkException -> Error.NoNetworkConnection
                else -> Error.GeneralError(error)
            }

            return Outcome.failure(mapped)
        }

        // Discards the repository result and succeeds with a new Any instance.
        private fun wrapTransferSuccess(result: Any): Outcome<Any, Error> {
            return Outcome.success(Any())
        }

        // 405 maps to PurchaseActionForbidden and 409 to CardAlreadyTransferred; everything else
        // falls back as in the redeem mapping.
        private fun toTransferError(error: Throwable): Outcome<Any, Error> {
            val mapped = when (error) {
                is ApiException -> when (error.code) {
                    HttpURLConnection.HTTP_BAD_METHOD -> Error.PurchaseActionForbidden
                    HttpURLConnection.HTTP_CONFLICT -> Error.CardAlreadyTransferred
                    else -> Error.GeneralError(error)
                }
                is NetworkException -> Error.NoNetworkConnection
                else -> Error.GeneralError(error)
            }

            return Outcome.failure(mapped)
        }

        private fun wrapActivationSuccess(result: Any): Outcome<Any, Error> {
            return Outcome.success(result)
        }

        // Only 405 gets a dedicated error here.
        private fun toActivationError(error: Throwable): Outcome<Any, Error> {
            val mapped = when (error) {
                is ApiException -> when (error.code) {
                    HttpURLConnection.HTTP_BAD_METHOD -> Error.PurchaseActionForbidden
                    else -> Error.GeneralError(error)
                }
                is NetworkException -> Error.NoNetworkConnection
                else -> Error.GeneralError(error)
            }

            return Outcome.failure(mapped)
        }

        private fun justOrder(order: Order) = Observable.just(order)

        private fun reloadCards(result: Any) = syncCards()

        // Discovery wins over Hopon. Active Hopon and Discovery cards together give Discovery, and
        // only active Hopon cards give Hopon. No active cards, including an empty list, also give
        // Discovery.
        private fun resolveProductType(cards: List<PurchasedCard>): Observable<ProductType> {
            val activeCards = cards.filter { it.status == QrCodeStatus.Activated }
            val cardType = when {
                activeCards.any { it.productType == ProductType.Discovery } -> ProductType.Discovery
                activeCards.any { it.productType == ProductType.Hopon } -> ProductType.Hopon
                else -> ProductType.Discovery
            }
            return Observable.just(cardType)
        }

        // compareValues ranks a null expiration date below any value, so nulls sort first here.
        class ExpiryAscComparator : Comparator<PurchasedCard> {
            override fun compare(a: PurchasedCard, b: PurchasedCard): Int {
                return compareValues(a.expirationDate, b.expirationDate)
            }
        }

        // Swapped arguments put the latest expiry first and null dates last.
        class ExpiryDescComparator : Comparator<PurchasedCard> {
            override fun compare(a: PurchasedCard, b: PurchasedCard): Int {
                return compareValues(b.expirationDate, a.expirationDate)
            }
        }

        // Same ordering as ExpiryDescComparator, applied to the transferred group.
        class ExpiryDescCardComparator : Comparator<PurchasedCard> {
            override fun compare(a: PurchasedCard, b: PurchasedCard): Int {
                return compareValues(b.expirationDate, a.expirationDate)
            }
        }
    }
}
