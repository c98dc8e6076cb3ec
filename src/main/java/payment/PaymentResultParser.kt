package payment

import com.ralnetor.copenhagencard.domain.model.Error
import kf.x_2
import payment.model.PaymentResult
import com.ralnetor.copenhagencard.domain.model.Outcome

object PaymentResultParser {
  fun parse(
    orderNumber: String,
    httpUrlWithParams: String
  ): Outcome<PaymentResult, Error> {
    // A missing parameter throws NullPointerException at !!; it and IllegalArgumentException come
    // back as a GeneralError failure instead of propagating.
    return try {
      val parsedUrl = x_2.l.d(httpUrlWithParams)
      val transactionId = parsedUrl.q("PPP_TransactionID")!!
      val currency = parsedUrl.q("currency")!!
      val responseTimeStamp = parsedUrl.q("responseTimeStamp")!!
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
