// Stand-in for the ticketing and shop backend (the REST API behind app.api.DocLXApi), which cannot be
// had here. A small HTTP server started in-process on 127.0.0.1: it serves every DocLXApi endpoint from
// backend.json and keeps orders and cards per device id. Its payment page is a billing stand-in: an
// order stays unpaid unless a test's own markPaid call pays it.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Base64
import javax.imageio.ImageIO

class BackendServer {

    /** One order line: a card of the product [articleId] for [deviceId]. */
    data class OrderLine(val articleId: Int, val deviceId: String)

    class RecordedOrder(
        val orderId: String,
        val lines: List<OrderLine>,
        val total: String,
        val currency: String,
        val language: String,
        val email: String,
        val firstName: String,
        val countryId: String,
        val affiliateId: String?,
        val newsletter: Int
    ) {
        /** When the billing stand-in paid it (the success address's responseTimeStamp), or null while unpaid. */
        @Volatile var paidAt: String? = null
            internal set
        val paid: Boolean get() = paidAt != null
    }

    /** A card as the backend keeps it; [status] is the QrCodeStatus value (2 paid, 3 activated). */
    class Card(val cardId: String, val orderNumber: String, val ticketNumber: String, internal val product: JsonObject) {
        @Volatile var status = PAID
            internal set
        @Volatile var expiry: String? = null
            internal set
        @Volatile var transferred = false
            internal set
        val articleId: Int get() = product["id"].asInt
        val validHours: Int get() = product["validationTime"].asInt
    }

    private var server: HttpServer? = null
    private lateinit var baseUrl: String
    private lateinit var data: JsonObject
    private val orderList = mutableListOf<RecordedOrder>()
    private val cardsByDevice = mutableMapOf<String, MutableList<Card>>()
    private val usedVouchers = mutableSetOf<String>()
    private var nextNumber = 1000

    /** Starts on 127.0.0.1 on a free port and returns the base URL (ending in "/") the app's API takes. */
    fun start(): String {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        baseUrl = "http://127.0.0.1:${http.address.port}/"
        val text = javaClass.classLoader.getResource("backend/backend.json")!!.readText()
        data = JsonParser.parseString(text.replace("{base}", baseUrl)).asJsonObject
        data["used_vouchers"].asJsonArray.forEach { usedVouchers += it.asString }
        http.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                runCatching { send(exchange, 500, "text/plain", e.toString().toByteArray()) }
            } finally {
                exchange.close()
            }
        }
        http.start()
        server = http
        return baseUrl
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Forgets all orders, cards and redeemed vouchers, as a fresh start would. */
    @Synchronized
    fun reset() {
        orderList.clear()
        cardsByDevice.clear()
        usedVouchers.clear()
        data["used_vouchers"].asJsonArray.forEach { usedVouchers += it.asString }
    }

    /** Orders created so far, oldest first. */
    val orders: List<RecordedOrder> get() = synchronized(this) { orderList.toList() }

    /** The cards [deviceId] holds now. */
    fun cards(deviceId: String): List<Card> = synchronized(this) { cardsByDevice[deviceId].orEmpty().toList() }

    /**
     * The billing stand-in: pays the order, gives each line's device a paid card, and returns the
     * success address its payment page then links to.
     */
    @Synchronized
    fun markPaid(orderId: String): String {
        val order = orderList.first { it.orderId == orderId }
        if (!order.paid) {
            order.paidAt = LocalDateTime.now().withNano(0).toString()
            order.lines.forEach { issueCard(it.deviceId, it.articleId, orderId) }
        }
        return successUrl(order)
    }

    /** Gives [deviceId] a paid card of the product [articleId] outside any order, as a test's starting state. */
    @Synchronized
    fun addCard(deviceId: String, articleId: Int): Card = issueCard(deviceId, articleId, (++nextNumber).toString())

    private fun issueCard(deviceId: String, articleId: Int, orderNumber: String): Card {
        val number = ++nextNumber
        val card = Card("CK$number", orderNumber, "70000000$number", product(articleId)!!)
        cardsByDevice.getOrPut(deviceId) { mutableListOf() }.add(card)
        return card
    }

    private fun product(articleId: Int): JsonObject? =
        data["products"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["id"].asInt == articleId }

    private fun successUrl(order: RecordedOrder): String =
        baseUrl + "ppp/defaultSuccess.do?ppp_status=OK&PPP_TransactionID=TX${order.orderId}" +
            "&currency=${encode(order.currency)}&responseTimeStamp=${encode(order.paidAt!!)}"

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimEnd('/')
        val params = parse(exchange.requestURI.rawQuery).toMutableMap()
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        if (exchange.requestHeaders.getFirst("Content-Type").orEmpty().startsWith("application/x-www-form-urlencoded")) {
            params.putAll(parse(body))
        }
        synchronized(this) {
            when {
                path == "/location/listMobile" -> json(exchange, 200, JsonObject().apply {
                    add(ATTRACTIONS_FIELD, data["attractions"])
                })
                path == "/mobile/ticket/list" -> json(exchange, 200, JsonObject().apply {
                    add(CARDS_FIELD, JsonArray().apply { cards(params["devicekey"].orEmpty()).forEach { add(it.toJson()) } })
                })
                path.startsWith("/article/mobileList/") -> json(exchange, 200, JsonObject().apply {
                    add(PRODUCTS_FIELD, data["products"])
                })
                path == "/mobile/ticket/activate" ->
                    activate(params["devicekey"].orEmpty(), params["cardkey"].orEmpty(), params["activationdate"].orEmpty())
                        .let { send(exchange, it, "text/plain", ByteArray(0)) }
                path == "/shop/mobile/order" && exchange.requestMethod == "POST" -> createOrder(exchange, body)
                path == "/mobile/card/transaction" ->
                    transfer(params["cardkey"].orEmpty(), params["old_device_id"].orEmpty(), params["new_device_id"].orEmpty())
                        .let { send(exchange, it, "text/plain", ByteArray(0)) }
                path == "/voucher/redeem" && exchange.requestMethod == "POST" ->
                    json(exchange, 200, redeem(params["voucher_key"].orEmpty().trim(), params["device_id"].orEmpty()))
                path.startsWith("/pay/") -> payPage(exchange, path.removePrefix("/pay/"))
                path == "/ppp/defaultCancel.do" -> html(exchange, 200, "<p>Payment cancelled.</p>")
                path == "/ppp/defaultSuccess.do" -> html(exchange, 200, "<p>Payment accepted.</p>")
                path.startsWith("/img/") -> send(exchange, 200, "image/png", image)
                else -> send(exchange, 404, "text/plain", "Not found".toByteArray())
            }
        }
    }

    /** 405 when [deviceId] doesn't hold the card; a paid card becomes activated, expiring its valid hours later. */
    private fun activate(deviceId: String, cardId: String, activationDate: String): Int {
        val card = cardsByDevice[deviceId]?.firstOrNull { it.cardId == cardId } ?: return 405
        if (card.status == PAID) {
            val start = parseDate(activationDate) ?: return 400
            card.expiry = start.plusHours(card.validHours.toLong()).truncatedTo(ChronoUnit.SECONDS).format(EXPIRY_FORMAT)
            card.status = ACTIVATED
        }
        return 200
    }

    // ISO date-times with or without an offset (a space in place of the 'T' too), or epoch milliseconds.
    private fun parseDate(value: String): OffsetDateTime? =
        runCatching { OffsetDateTime.parse(value.replace(' ', 'T')) }.getOrNull()
            ?: runCatching { LocalDateTime.parse(value.replace(' ', 'T')).atZone(ZoneId.systemDefault()).toOffsetDateTime() }.getOrNull()
            ?: runCatching { LocalDate.parse(value).atStartOfDay(ZoneId.systemDefault()).toOffsetDateTime() }.getOrNull()
            ?: value.toLongOrNull()?.let { OffsetDateTime.ofInstant(java.time.Instant.ofEpochMilli(it), ZoneId.systemDefault()) }

    /** 409 when the card was moved before, 405 when [fromDevice] doesn't hold it; else it moves to [toDevice]. */
    private fun transfer(cardId: String, fromDevice: String, toDevice: String): Int {
        if (cardsByDevice.values.flatten().any { it.cardId == cardId && it.transferred }) return 409
        val held = cardsByDevice[fromDevice] ?: return 405
        val card = held.firstOrNull { it.cardId == cardId } ?: return 405
        if (toDevice.isBlank()) return 400
        held.remove(card)
        card.transferred = true
        cardsByDevice.getOrPut(toDevice) { mutableListOf() }.add(card)
        return 200
    }

    /** A known voucher redeems once into paid cards for [deviceId]; a used one gives code 505, an unknown one 503. */
    private fun redeem(code: String, deviceId: String): JsonObject {
        val articles = data["vouchers"].asJsonObject[code]?.asJsonArray
        val errorCode = when {
            articles == null -> 503
            code in usedVouchers -> 505
            else -> null
        }
        if (errorCode != null) {
            return JsonObject().apply { add("state", JsonObject().apply { addProperty("code", errorCode) }) }
        }
        usedVouchers += code
        val orderNumber = (++nextNumber).toString()
        articles!!.forEach { issueCard(deviceId, it.asInt, orderNumber) }
        return JsonObject().apply {
            add("status", JsonObject().apply { addProperty("code", 200); addProperty("message", "Voucher redeemed") })
        }
    }

    private fun createOrder(exchange: HttpExchange, body: String) {
        val request = JsonParser.parseString(body).asJsonObject
        val customer = request["customer"].asJsonObject
        val lines = request["items"].asJsonArray.map {
            OrderLine(it.asJsonObject["article_id"].asString.toInt(), it.asJsonObject["device_id"].asString)
        }
        if (lines.isEmpty() || lines.any { product(it.articleId) == null }) {
            return send(exchange, 400, "text/plain", "Unknown article".toByteArray())
        }
        val order = RecordedOrder(
            orderId = (++nextNumber).toString(),
            lines = lines,
            total = request["total_price_incl"].asString,
            currency = request["currency_iso_code"].asString,
            language = request["lang_shortkey"].asString,
            email = customer["email"].asString,
            firstName = customer["firstname"].asString,
            countryId = customer["country_id"].asString,
            affiliateId = request["affiliate_tracking_id"]?.takeUnless { it.isJsonNull }?.asString,
            newsletter = request["newsletter"].asInt
        )
        orderList += order
        json(exchange, 200, JsonObject().apply {
            addProperty(ORDER_ID_FIELD, order.orderId)
            addProperty(PAYMENT_URL_FIELD, baseUrl + "pay/" + order.orderId)
        })
    }

    private fun payPage(exchange: HttpExchange, orderId: String) {
        val order = orderList.firstOrNull { it.orderId == orderId }
            ?: return html(exchange, 404, "<p>No such order.</p>")
        val pay = if (order.paid) "<p><a id=\"pay\" href=\"${successUrl(order).replace("&", "&amp;")}\">Continue</a></p>"
        else "<p>Waiting for payment.</p>"
        html(exchange, 200, "<h1>Order ${order.orderId}</h1><p>Total: ${order.total} ${order.currency}</p>$pay" +
            "<p><a id=\"cancel\" href=\"${baseUrl}ppp/defaultCancel.do\">Cancel</a></p>")
    }

    private fun Card.toJson() = JsonObject().apply {
        val markup = "<html><body><p>$ticketNumber</p></body></html>"
        val encoded = Base64.getEncoder().encodeToString(markup.toByteArray())
        addProperty("cardkey", cardId)
        addProperty("order_number", orderNumber)
        addProperty("valid_time_span", validHours)
        add("category", product["category"])
        addProperty("ticket_number", ticketNumber)
        addProperty("html_cc", encoded)
        addProperty("html_pt", encoded)
        addProperty("order_state", status.toString())
        addProperty("valid_to_cc", expiry)
        addProperty("type", product["type"].asString)
    }

    private fun json(exchange: HttpExchange, code: Int, body: JsonElement) =
        send(exchange, code, "application/json; charset=utf-8", body.toString().toByteArray())

    private fun html(exchange: HttpExchange, code: Int, body: String) =
        send(exchange, code, "text/html; charset=utf-8", "<html><body>$body</body></html>".toByteArray())

    private fun send(exchange: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun parse(query: String?): Map<String, String> =
        query.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (key, value) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")

    companion object {
        const val PAID = 2
        const val ACTIVATED = 3
        private val EXPIRY_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
        // JSON names of the app's response classes (app.response.*)
        private const val ATTRACTIONS_FIELD = "attractions"
        private const val CARDS_FIELD = "cards"
        private const val PRODUCTS_FIELD = "products"
        private const val ORDER_ID_FIELD = "order_number"
        private const val PAYMENT_URL_FIELD = "payment_url"

        // The picture served for every attraction image: a plain 64x64 PNG.
        private val image: ByteArray by lazy {
            val picture = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
            picture.createGraphics().apply { color = java.awt.Color(0x3F, 0x8F, 0x8A); fillRect(0, 0, 64, 64); dispose() }
            ByteArrayOutputStream().also { ImageIO.write(picture, "png", it) }.toByteArray()
        }
    }
}
