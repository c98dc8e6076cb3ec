/*
 * Attraction categories, each keyed by the numeric id used in API data; forId throws
 * NoSuchElementException when no entry has the given id.
 */
package com.ralnetor.copenhagencard.domain.model

enum class AttractionCategory(val id: Int) {

    ArtAndDesign(256),
    FamilyAndFun(96),
    HistoryRoyal(191),
    OutOfTheCity(200),
    OpenOnMondays(201),
    Sight(276),
    Favourite(7),
    Other(0);

    companion object {
        fun forId(id: Int) : AttractionCategory {
            return values().first {
                it.id == id
            }
        }
    }

}
