/*
 * Turns an Observable of values into an Observable of Outcome results. Each item becomes a
 * success, and an upstream error becomes one last Failure item followed by normal completion, so
 * subscribers never receive onError. NetworkException and UnknownHostException become
 * NoNetworkConnection, and any other throwable is wrapped in GeneralError.
 */
package app.extensions

import cache.NetworkException
import com.ralnetor.copenhagencard.domain.model.Error
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import com.ralnetor.copenhagencard.domain.model.Outcome as Result
import java.net.UnknownHostException

internal class ObservableToResultTransformer<T : Any> : ObservableTransformer<T, Result<T, Error>> {

    override fun apply(upstream: Observable<T>): ObservableSource<Result<T, Error>> {
        return upstream
                .map { wrapSuccess(it) }
                .onErrorReturn { mapError(it) }
    }

    companion object {
        private fun <T> wrapSuccess(success: T): Result<T, Error> = Result.success(success)

        private fun <T> mapError(error: Throwable): Result<T, Error> = when (error) {
            is NetworkException -> Result.Failure(Error.NoNetworkConnection)
            is UnknownHostException -> Result.Failure(Error.NoNetworkConnection)
            else -> Result.Failure(Error.GeneralError(error))
        }
    }
}
