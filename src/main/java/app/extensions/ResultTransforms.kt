/*
 * Exposes ObservableToResultTransformer as an extension, so any Observable can become a stream of
 * Outcome values whose errors arrive as Failure items.
 */
package app.extensions

import com.ralnetor.copenhagencard.domain.model.Error
import io.reactivex.Observable
import com.ralnetor.copenhagencard.domain.model.Outcome as Result

fun <T : Any> Observable<T>.toResult(): Observable<Result<T, Error>> = this.compose(ObservableToResultTransformer())
