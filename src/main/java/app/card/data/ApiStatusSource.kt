package app.card.data

import app.api.DocLxRepository
import cd.o_2
import dto.AttractionListResponse

/**
 * The status feed is the attraction list, passed through from the repository unchanged.
 */
interface ApiStatusSource {

    fun observeStatus(): o_2<AttractionListResponse>

    class ApiStatusSourceImpl(
        private val apiWrapper: DocLxRepository

    ) : ApiStatusSource {
        override fun observeStatus(): o_2<AttractionListResponse> {
            return apiWrapper.fetchAttractions()
        }
    }
}
