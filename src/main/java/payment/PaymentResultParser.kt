/*
 * Builds a PaymentResult for an order from the query parameters of a URL. A malformed URL makes
 * toHttpUrl throw IllegalArgumentException, and a missing PPP_TransactionID, currency or
 * responseTimeStamp makes !! throw NullPointerException. Both become a GeneralError failure
 * instead of escaping.
 */
package payment

import com.ralnetor.copenhagencard.domain.model.Error
import okhttp3.HttpUrl.Companion.toHttpUrl
import payment.model.PaymentResult
import com.ralnetor.copenhagencard.domain.model.Outcome

object PaymentResultParser {
  fun parse(
    orderNumber: String,
    httpUrlWithParams: String
  ): Outcome<PaymentResult, Error> {
    return try {
      val parsedUrl = httpUrlWithParams.toHttpUrl()
      val transactionId = parsedUrl.queryParameter("PPP_TransactionID")!!
      val currency = parsedUrl.queryParameter("currency")!!
      val responseTimeStamp = parsedUrl.queryParameter("responseTimeStamp")!!
      Outcome.success(
        PaymentResult(
          orderNumber,
          transactionId,
          currency,
          responseTimeStamp
        )
      )
    } catch (e: IllegalArgumentException) {
      Outcome.failure(Error.GeneralError(e))
    } catch (e: NullPointerException) {
      Outcome.failure(Error.GeneralError(e))
    }
  }
}
