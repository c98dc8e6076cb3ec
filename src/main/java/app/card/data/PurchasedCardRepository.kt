/*
 * Keeps the Realm cache of purchased cards (CardOrder) and transferred cards (CardOrderBasic), and
 * exposes each read or write as an Observable that does its work on subscription. Every write
 * opens the default Realm, runs inside executeTransaction, and closes the Realm afterwards.
 * Updating a card to Transferred moves it from the purchased table into the transferred one.
 * Expiring sets activated cards to Expired when the injected UrlFilter's isAllowed accepts their
 * expiration date. Saving replaces the whole purchased table and leaves transferred cards
 * untouched.
 */
package app.card.data

import app.cards.UrlFilter
import app.db.mapper.PurchasedCardMapper
import app.db.mapper.TransferredCardMapper
import app.db.migration.CardOrder
import app.db.migration.CardOrderBasic
import com.ralnetor.copenhagencard.domain.model.PurchasedCard
import com.ralnetor.copenhagencard.domain.model.QrCodeStatus
import io.realm.Realm
import io.reactivex.Observable

interface PurchasedCardRepository {
    fun getPurchasedCards(): Observable<List<PurchasedCard>>
    fun getTransferredCards(): Observable<List<PurchasedCard>>
    fun expireCards(): Observable<Any>
    fun savePurchasedCards(cards: List<PurchasedCard>): Observable<List<PurchasedCard>>

    /** Updates the QrCodeStatus on a card with id, cardId
     * @param cardId: unique id to identify card to update status on
     * @param newStatus: the new QrCodeStatus to save to the card */
    fun updateCardStatus(cardId: String, newStatus: QrCodeStatus): Observable<Any>

    /**
     * timeHandler is read only by expireCardsInRealm, which passes it each activated card's
     * expirationDate.
     */
    class PurchasedCardRepositoryImpl(
        private val timeHandler: UrlFilter
    ) : PurchasedCardRepository {
        /** Loads purchased cards from the cache in realm */
        private fun loadPurchasedCards(): List<PurchasedCard> {
            // use -> handles closing the Realm after use (is AutoClosable)
            return Realm.getDefaultInstance().use { realm ->
                val realmResults = realm.where(CardOrder::class.java).findAll()
                    .let { realm.copyFromRealm(it) }
                // The mapper works on detached copies, not live managed rows.
                realmResults.map { PurchasedCardMapper.toDomain(it) }
            }
        }

        private fun loadTransferredCards(): List<PurchasedCard> {
            return Realm.getDefaultInstance().use { realm ->
                val realmResults = realm.where(CardOrderBasic::class.java).findAll()
                // These rows are mapped without copyFromRealm, so mapping has to finish before use
                // closes the Realm. An empty table gives an empty list, not an exception.
                realmResults.map { TransferredCardMapper.toDomain(it) }
            }
        }

        private fun savePurchasedCardsTask(cards: List<PurchasedCard>): List<PurchasedCard> {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction { savePurchasedCardsInRealm(cards, it) }
            }
            return cards
        }

        private fun savePurchasedCardsInRealm(cards: List<PurchasedCard>, realm: Realm) {
            // Deleting first leaves the table with exactly the given cards, so a card missing from
            // the list is removed from the cache.
            realm.delete(CardOrder::class.java)
            cards.map { PurchasedCardMapper.toRealm(it) }
                .also { cardOrders -> realm.insertOrUpdate(cardOrders) }
        }

        private fun updateCardStatusTask(cardId: String, newStatus: QrCodeStatus): Any {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction { updateCardStatusInRealm(cardId, newStatus, it) }
            }
            // A placeholder value is needed because Observable.fromCallable treats a null result
            // as an error.
            return Any()
        }

        private fun updateCardStatusInRealm(
            cardId: String,
            newStatus: QrCodeStatus,
            realm: Realm
        ) {
            // An unknown cardId finds no row, and the update is skipped without any error.
            realm.where(CardOrder::class.java)
                .equalTo("cardId", cardId)
                .findFirst()
                ?.run {
                    // The status is stored in remainingUses as the QrCodeStatus value.
                    remainingUses = newStatus.value
                    if (newStatus == QrCodeStatus.Transferred) {
                        // The copy has to come before deleteFromRealm, because after deletion the
                        // managed object can no longer be read by the mapper.
                        cacheCardInRealm(realm, this)
                        deleteFromRealm()
                    }
                }
        }

        private fun cacheCardInRealm(realm: Realm, card: CardOrder) {
            realm.insertOrUpdate(TransferredCardMapper.toRealm(card))
        }

        private fun runExpireCards(): Any {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction { expireCardsInRealm(it) }
            }
            return Any()
        }

        private fun expireCardsInRealm(realm: Realm) {
            // Only cards whose status is Activated are checked. Those the filter accepts become
            // Expired, and the change is saved because they are managed objects changed inside the
            // transaction.
            realm.where(CardOrder::class.java)
                .equalTo("remainingUses", QrCodeStatus.Activated.value)
                .findAll()
                .filter { card ->
                    timeHandler.isAllowed(card.expirationDate)
                }.forEach { card ->
                    card.remainingUses = QrCodeStatus.Expired.value
                }
        }

        // region: Interface Implementation

        override fun getPurchasedCards(): Observable<List<PurchasedCard>> = Observable.fromCallable {
            loadPurchasedCards()
        }

        override fun getTransferredCards(): Observable<List<PurchasedCard>> = Observable.fromCallable {
            loadTransferredCards()
        }

        // Each subscription runs a new expiry pass over the cache.
        override fun expireCards(): Observable<Any> = Observable.fromCallable { runExpireCards() }

        override fun savePurchasedCards(cards: List<PurchasedCard>): Observable<List<PurchasedCard>> {
            return Observable.fromCallable { savePurchasedCardsTask(cards) }
        }

        override fun updateCardStatus(cardId: String, newStatus: QrCodeStatus): Observable<Any> {
            return Observable.fromCallable { updateCardStatusTask(cardId, newStatus) }
        }

        // endregion
    }
}
