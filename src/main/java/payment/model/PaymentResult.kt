package payment.model

/** A paid order, as the payment page's success address reports it. */
data class PaymentResult(
    val orderNumber: String,
    val transactionId: String,
    val currency: String,
    val responseTimeStamp: String
)
