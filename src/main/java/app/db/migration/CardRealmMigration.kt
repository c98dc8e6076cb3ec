/*
 * Upgrades the stored card database schema one version at a time up to the newest. migrate holds a
 * chain of version checks: each block edits the schema and bumps a local counter, so a version-2
 * database runs blocks 2 through 7 in order. The helpers run inside transform calls on each stored
 * card. Card status changes twice: version 1 turns its text into an index, and version 4 turns
 * that index into a QrCodeStatus value.
 */
package app.db.migration

import com.ralnetor.copenhagencard.domain.model.QrCodeStatus
import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import io.realm.FieldAttribute
import io.realm.RealmMigration

class CardRealmMigration : RealmMigration {
    /**
     * Strings not listed here, including unknown ones, map to Expired. The stored value is the
     * index that toLegacyStatus reads (4 Transferred, 5 Expired).
     */
    private fun toStatusCode(status: String): Int = when (status) {
        "inactive" -> QrCodeStatus.NotPayed.ordinal
        "pending" -> QrCodeStatus.Payed.ordinal
        "valid" -> QrCodeStatus.Activated.ordinal
        "expired" -> 5
        "transferred" -> 4
        else -> 5
    }

    /**
     * Reads the index written by toStatusCode and returns the matching QrCodeStatus value, and any
     * index outside 0 to 5 becomes Error's value. For example, a card stored as "transferred"
     * holds 4 after version 1 and Transferred's value after version 4.
     */
    private fun toLegacyStatus(index: Int): Int = when (index) {
        0 -> QrCodeStatus.NotPayed.value
        1 -> QrCodeStatus.Payed.value
        2 -> QrCodeStatus.Activated.value
        3 -> QrCodeStatus.Error.value
        4 -> QrCodeStatus.Transferred.value
        5 -> QrCodeStatus.Expired.value
        else -> QrCodeStatus.Error.value
    }

    /**
     * Copies the integer id into the new cardId text field, so 42 becomes "42". It must run while
     * id still exists.
     */
    private fun migrateCardIdField(card: DynamicRealmObject) {
        val id = card.getInt("id").toString()
        card.setString("cardId", id)
    }

    /**
     * Fills newStatus from the old text status. It must run before status is removed and newStatus
     * takes its name.
     */
    private fun migrateNewStatusField(card: DynamicRealmObject) {
        val oldStatus = card.getString("status")
        val newStatus = toStatusCode(oldStatus)
        card.setInt("newStatus", newStatus)
    }

    private fun migrateStatusField(card: DynamicRealmObject) {
        val newStatus = card.getInt("status")
        val oldStatus = toLegacyStatus(newStatus)
        card.setInt("status", oldStatus)
    }

    // Each step upgrades the schema by one version until the current one is reached.
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        val schema = realm.schema
        var version = oldVersion
        if (version == 0L) {
            // Adds an optional type text field, and because it is not REQUIRED, existing cards get
            // null.
            schema["RealmPurchasedCard"]!!.apply {
                addField("type", String::class.java)
            }
            version++
        }
        if (version == 1L) {
            schema["RealmAttraction"]!!
                .addField("latitude", Double::class.java, FieldAttribute.REQUIRED)
                .addField("longitude", Double::class.java, FieldAttribute.REQUIRED)
                .addField("address", String::class.java, FieldAttribute.REQUIRED)
                .addField("phone", String::class.java, FieldAttribute.REQUIRED)
                .addField("web", String::class.java, FieldAttribute.REQUIRED)
                .removeField("discount")
                .removeField("location")
                .removeField("contactInfo")

            // Order matters in this chain. Each transform fills a new field from an old one before
            // the old field is removed, and newStatus takes the name status only after the text
            // field is gone, so the two names never clash.
            schema["RealmPurchasedCard"]!!
                .addField("cardId", String::class.java, FieldAttribute.REQUIRED)
                .transform { card -> migrateCardIdField(card) }
                .removeField("id")
                .addIndex("cardId")
                .addField("orderNumber", String::class.java, FieldAttribute.REQUIRED)
                .addField("newStatus", Int::class.java, FieldAttribute.REQUIRED)
                .transform { card -> migrateNewStatusField(card) }
                .removeField("status")
                .renameField("newStatus", "status")
            version++
        }
        if (version == 2L) {
            // Replaces the single category with a list of integers whose elements may be null.
            schema["RealmAttraction"]!!
                .addRealmListField("categories", Integer.TYPE)
                .setNullable("categories", true)
                .removeField("category")
            version++
        }
        if (version == 3L) {
            schema["RealmAttraction"]!!
                .addRealmListField("allowedTypes", String::class.java)
            version++
        }
        if (version == 4L) {
            // Only the data changes here. status keeps its Int type, but its numbers move from
            // index to QrCodeStatus value.
            schema["RealmPurchasedCard"]!!
                .transform { card -> migrateStatusField(card) }
            version++
        }
        if (version == 5L) {
            schema["RealmAttraction"]!!
                .addField("sortOrder", Int::class.java, FieldAttribute.REQUIRED)
            version++
        }
        if (version == 6L) {
            schema["RealmAttraction"]!!
                .addField("image", String::class.java, FieldAttribute.REQUIRED)
                .removeField("images")

            // Adds a class for transferred cards, keyed by cardId, whose category links to
            // RealmCardCategory. That class must already be in the schema, or the !! throws.
            schema.create("RealmTransferredCard").apply {
                addField("cardId", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                addField("orderNumber", String::class.java, FieldAttribute.REQUIRED)
                addField("validationTime", Int::class.java, FieldAttribute.REQUIRED)
                addRealmObjectField("category", schema["RealmCardCategory"]!!)
                addField("type", String::class.java)
                addField("status", Int::class.java, FieldAttribute.REQUIRED)
                addField("barcodeReference", String::class.java, FieldAttribute.REQUIRED)
            }
            schema.remove("RealmTransferredCardsContainer")
            version++
        }
        if (version == 7L) {
            // Brings back images as a list of text entries after version 6 removed the earlier
            // field. No counter bump follows because this is the last step.
            schema["RealmAttraction"]!!
                .addRealmListField("images", String::class.java)
        }
    }
}
