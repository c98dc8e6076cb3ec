package app.extensions

import cache.NetworkException
import com.ralnetor.copenhagencard.domain.model.Error
import cd.o_2
import cd.r_2
import cd.s_2
import result.Result
import java.net.UnknownHostException

/**
 * Turns stream errors into Failure values so subscribers handle them as results.
 */
internal class ObservableToResultTransformer<T> : s_2<T, Result<T, Error>> {

    override fun a(upstream: o_2<T>): r_2<Result<T, Error>> {
        return upstream
                .B { wrapSuccess(it) }
                .F { mapError(it as Throwable) }
    }

    companion object {
        private fun <T> wrapSuccess(success: T): Result<T, Error> = Result.success(success)

        /**
         * Network and unknown-host errors both count as no connection; any other error is wrapped
         * as GeneralError.
         */
        private fun <T> mapError(error: Throwable): Result<T, Error> = when (error) {
            is NetworkException -> Result.Failure(Error.NoNetworkConnection)
            is UnknownHostException -> Result.Failure(Error.NoNetworkConnection)
            else -> Result.Failure(Error.GeneralError(error))
        }
    }
}
