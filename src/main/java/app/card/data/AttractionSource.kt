/*
 * observeAttractions hands back the repository's fetchAttractions stream directly and adds no
 * caching, retry, mapping or scheduling of its own, so errors and threading come from that stream.
 */
package app.card.data

import app.api.DocLxRepository
import io.reactivex.Observable
import app.response.AttractionListResponse

/**
 * The attraction list, passed through from the repository unchanged.
 */
interface AttractionSource {

    fun observeAttractions(): Observable<AttractionListResponse>

    class AttractionSourceImpl(
        private val apiWrapper: DocLxRepository

    ) : AttractionSource {
        override fun observeAttractions(): Observable<AttractionListResponse> {
            return apiWrapper.fetchAttractions()
        }
    }
}
