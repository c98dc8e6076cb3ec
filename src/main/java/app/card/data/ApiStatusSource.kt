package app.card.data

import app.api.DocLxRepository
import io.reactivex.Observable
import app.response.AttractionListResponse

/**
 * The status feed is the attraction list, passed through from the repository unchanged.
 */
interface ApiStatusSource {

    fun observeStatus(): Observable<AttractionListResponse>

    class ApiStatusSourceImpl(
        private val apiWrapper: DocLxRepository

    ) : ApiStatusSource {
        override fun observeStatus(): Observable<AttractionListResponse> {
            return apiWrapper.fetchAttractions()
        }
    }
}
