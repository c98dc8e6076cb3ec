package app.cards

import app.card.data.AttractionSource
import app.card.data.AttractionRepository
import app.extensions.toResult
import com.ralnetor.copenhagencard.domain.model.Attraction
import com.ralnetor.copenhagencard.domain.model.Error
import com.ralnetor.copenhagencard.domain.model.Outcome
import io.reactivex.Observable

interface AttractionService {

    fun getAttractions(): Observable<Outcome<List<Attraction>, Error>>

    fun getNearbyAttractions(): Observable<Outcome<List<Attraction>, Error>>
}

/**
 * Remote attractions are stored for offline use; when the remote call fails the stored ones are
 * served, and only when there are none does the remote error come through.
 */
class AttractionServiceImpl(
    private val attractionSource: AttractionSource,
    private val attractionRepository: AttractionRepository
) : AttractionService {

    private fun loadAttractions(): Observable<List<Attraction>> {
        return attractionSource.observeAttractions()
            .flatMap { attractionRepository.storeAttractions(it.attractions) }
            .onErrorResumeNext { error: Throwable ->
                attractionRepository.getAttractions().onErrorResumeNext(Observable.error(error))
            }
    }

    override fun getAttractions(): Observable<Outcome<List<Attraction>, Error>> = loadAttractions().toResult()

    // No location is passed in, so every attraction counts as nearby.
    override fun getNearbyAttractions(): Observable<Outcome<List<Attraction>, Error>> = loadAttractions().toResult()
}
