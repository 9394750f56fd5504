// Stand-in for the app's backend HTTP API (network/ApiService.kt): a small server on 127.0.0.1 that
// keeps products (from backend-data.json), orders, passes, payments, discount codes, vouchers and
// transfers in memory and computes each answer from that state and the request.
// Run alone: `mvn -B -q compile exec:java -Dexec.mainClass=backend.BackendServerKt -Dexec.arguments=8080`.
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID
import javax.imageio.ImageIO

class BackendServer private constructor(private val server: HttpServer) {

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    /** Whether vouchers can be redeemed; off, the redeem call answers 401. */
    @Volatile
    var redeemServiceEnabled = true

    private val gson = Gson()
    private val data = javaClass.getResourceAsStream("/backend/backend-data.json")!!.reader().use { JsonParser.parseReader(it).asJsonObject }
    private val products = data.getAsJsonArray("products").map { it.asJsonObject }
    private val orders = mutableListOf<Order>()
    private val redeemedVouchers = mutableSetOf<String>()
    private var nextOrderId = 5001
    private var nextPassId = 9001

    private class Order(val id: Int, var deviceId: String, var status: String, val items: List<Pair<Int, Int>>) {
        var paymentToken: String? = null
        val passes = mutableListOf<JsonObject>()
        val createdOn: String = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()
    }

    init {
        server.createContext("/") { exchange ->
            try {
                synchronized(this) { route(exchange) }
            } catch (e: Exception) {
                reply(exchange, 500, JsonObject().apply { addProperty("error", e.toString()) })
            }
        }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun route(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimEnd('/')
        val query = exchange.requestURI.query.orEmpty().split('&').filter { '=' in it }.associate { it.substringBefore('=') to it.substringAfter('=') }
        val body = exchange.requestBody.reader().readText().let { if (it.isBlank()) JsonObject() else JsonParser.parseString(it).asJsonObject }
        val parts = path.split('/').drop(1)
        when {
            exchange.requestMethod == "GET" && path == "/api/v2/products" -> reply(exchange, 200, JsonArray().apply { products.forEach { add(it) } })
            exchange.requestMethod == "POST" && path == "/api/v2/orders" -> createOrder(exchange, body)
            exchange.requestMethod == "POST" && path == "/api/v2/payments" -> createPayment(exchange, body)
            exchange.requestMethod == "POST" && parts.size == 5 && parts[2] == "orders" && parts[4] == "commit" -> commitOrder(exchange, parts[3].toInt(), body)
            exchange.requestMethod == "GET" && parts.size == 5 && parts[2] == "orders" && parts[4] == "orders" ->
                reply(exchange, 200, JsonArray().apply { orders.filter { it.deviceId == parts[3] && it.status != "Pending" }.forEach { add(orderJson(it)) } })
            exchange.requestMethod == "PUT" && parts.size == 5 && parts[2] == "passes" && parts[4] == "activate" -> activatePass(exchange, parts[3].toInt(), query["deviceId"])
            exchange.requestMethod == "GET" && parts.size == 4 && parts[2] == "passes" -> getPass(exchange, parts[3].toInt(), query["deviceId"])
            exchange.requestMethod == "POST" && path == "/api/v2/discountcode/validate" -> validateDiscount(exchange, body.get("code").asString)
            exchange.requestMethod == "POST" && path == "/api/v2/orders/redeem" -> redeem(exchange, body)
            exchange.requestMethod == "POST" && path == "/api/v2/orders/transfer" -> transfer(exchange, body)
            else -> reply(exchange, 404, JsonObject().apply { addProperty("error", "No such endpoint") })
        }
    }

    private fun createOrder(exchange: HttpExchange, body: JsonObject) {
        val items = body.getAsJsonArray("orderItems").map { it.asJsonObject.get("productId").asInt to it.asJsonObject.get("quantity").asInt }
        if (items.isEmpty() || items.any { (id, quantity) -> product(id) == null || quantity <= 0 }) return reply(exchange, 400, error("Unknown product or quantity"))
        val order = Order(nextOrderId++, body.get("deviceId").asString, "Pending", items)
        orders += order
        reply(exchange, 200, orderJson(order))
    }

    private fun createPayment(exchange: HttpExchange, body: JsonObject) {
        val order = orders.firstOrNull { it.id == body.get("orderId").asInt && it.deviceId == body.get("deviceId").asString && it.status == "Pending" }
            ?: return reply(exchange, 404, error("No pending order"))
        val token = "pay-" + UUID.randomUUID()
        order.paymentToken = token
        reply(exchange, 200, JsonObject().apply {
            addProperty("vobeOrderId", order.id)
            addProperty("dibsTransactionId", token)
            addProperty("checkoutUrl", "${url}checkout/$token")
            addProperty("termsUrl", "${url}terms")
            addProperty("returnUrl", "${url}checkout/$token/done")
        })
    }

    private fun commitOrder(exchange: HttpExchange, orderId: Int, body: JsonObject) {
        val order = orders.firstOrNull { it.id == orderId && it.deviceId == body.get("deviceId").asString }
            ?: return reply(exchange, 404, error("No such order"))
        if (order.status != "Pending" || order.paymentToken != body.get("paymentToken").asString) return reply(exchange, 409, error("Order is not awaiting this payment"))
        order.status = "PaymentCharged"
        order.items.forEach { (productId, quantity) -> repeat(quantity) { order.passes += newPass(order, product(productId)!!) } }
        reply(exchange, 200, orderJson(order))
    }

    private fun activatePass(exchange: HttpExchange, passId: Int, deviceId: String?) {
        val pass = pass(passId, deviceId) ?: return reply(exchange, 404, error("No such pass"))
        if (pass.get("activationStatus").asString != "Not Activated") return reply(exchange, 409, error("The pass cannot be activated"))
        val now = Instant.now().truncatedTo(ChronoUnit.SECONDS)
        pass.addProperty("activationStatus", "Active")
        pass.addProperty("doclxTicketNumber", "T-$passId-${now.epochSecond % 100000}")
        pass.addProperty("validFrom", now.toString())
        pass.addProperty("validTo", now.plus(pass.get("duration").asLong, ChronoUnit.HOURS).toString())
        reply(exchange, 200, pass)
    }

    private fun getPass(exchange: HttpExchange, passId: Int, deviceId: String?) {
        val pass = pass(passId, deviceId) ?: return reply(exchange, 404, error("No such pass"))
        pass.getAsJsonObject("transportPass")?.apply {
            val endOfDay = LocalDate.now(ZoneOffset.UTC).plusDays(1).atStartOfDay().toInstant(ZoneOffset.UTC)
            addProperty("dailyImage64", qrCode("day:${LocalDate.now(ZoneOffset.UTC)}:$passId"))
            addProperty("dailyImageValidTo", endOfDay.toString())
        }
        reply(exchange, 200, pass)
    }

    private fun validateDiscount(exchange: HttpExchange, code: String) {
        val discount = discountCodes().firstOrNull { it.get("code").asString.equals(code, ignoreCase = true) }
            ?: return reply(exchange, 409, JsonObject().apply { addProperty("isValid", false); addProperty("code", code); addProperty("percentage", 0); addProperty("errorPhrase", "Unknown code") })
        val expired = Instant.parse(discount.get("expireDate").asString).isBefore(Instant.now())
        reply(exchange, 200, discount.deepCopy().apply {
            addProperty("isValid", !expired)
            addProperty("errorPhrase", if (expired) "The code has expired" else null)
        })
    }

    private fun redeem(exchange: HttpExchange, body: JsonObject) {
        if (!redeemServiceEnabled) return reply(exchange, 401, error("Redeem service unavailable"))
        val code = body.get("voucherCode").asString
        val voucher = data.getAsJsonArray("vouchers").map { it.asJsonObject }.firstOrNull { it.get("code").asString == code }
            ?: return reply(exchange, 404, error("Unknown voucher"))
        if (!redeemedVouchers.add(code)) return reply(exchange, 409, error("Voucher already redeemed"))
        val productId = voucher.get("productId").asInt
        val order = Order(nextOrderId++, body.get("deviceId").asString, "PaymentCharged", listOf(productId to 1))
        order.passes += newPass(order, product(productId)!!)
        orders += order
        reply(exchange, 200, orderJson(order, voucherCode = code))
    }

    /** The app sends the pass id as orderId and the receiving device's id as email. */
    private fun transfer(exchange: HttpExchange, body: JsonObject) {
        val sender = body.get("deviceId").asString
        val receiver = body.get("email").asString
        val passId = body.get("orderId").asInt
        val order = orders.firstOrNull { it.deviceId == sender && it.passes.any { p -> p.get("osloPassId").asInt == passId } }
            ?: return reply(exchange, 404, error("No such pass"))
        val pass = order.passes.first { it.get("osloPassId").asInt == passId }
        if (receiver == sender || receiver.isBlank() || pass.get("activationStatus").asString != "Not Activated") return reply(exchange, 409, error("The pass cannot be transferred"))
        val moved = Order(nextOrderId++, receiver, order.status, emptyList())
        moved.passes += pass.deepCopy().apply { addProperty("osloOrderId", moved.id) }
        orders += moved
        pass.addProperty("activationStatus", "Transferred")
        pass.addProperty("transferred", true)
        exchange.sendResponseHeaders(204, -1)
        exchange.close()
    }

    private fun newPass(order: Order, product: JsonObject): JsonObject {
        val id = nextPassId++
        return JsonObject().apply {
            addProperty("osloPassId", id)
            addProperty("osloOrderId", order.id)
            add("doclxTicketNumber", null)
            addProperty("activationStatus", "Not Activated")
            addProperty("passType", product.get("name").asString)
            addProperty("duration", product.get("durationHours").asInt)
            addProperty("category", product.get("category").asString)
            add("validFrom", null)
            add("validTo", null)
            add("leasurePass", JsonObject().apply { addProperty("qrCode64", qrCode("admission:$id")) })
            add("transportPass", JsonObject().apply {
                addProperty("qrCode64", qrCode("transport:$id"))
                addProperty("dailyImage64", qrCode("day:${LocalDate.now(ZoneOffset.UTC)}:$id"))
                addProperty("dailyImageValidTo", LocalDate.now(ZoneOffset.UTC).plusDays(1).atStartOfDay().toInstant(ZoneOffset.UTC).toString())
                addProperty("zones", product.get("zones").asString)
            })
            addProperty("transferred", false)
        }
    }

    private fun orderJson(order: Order, voucherCode: String? = null) = JsonObject().apply {
        addProperty("Id", order.id)
        addProperty("userId", 1)
        addProperty("voucherCode", voucherCode)
        addProperty("createdOn", order.createdOn)
        addProperty("orderStatus", order.status)
        add("passes", JsonArray().apply { order.passes.forEach { add(it) } })
    }

    private fun pass(passId: Int, deviceId: String?) =
        orders.filter { it.deviceId == deviceId }.flatMap { it.passes }.firstOrNull { it.get("osloPassId").asInt == passId }

    private fun product(id: Int) = products.firstOrNull { it.get("id").asInt == id }

    private fun discountCodes() = data.getAsJsonArray("discountCodes").map { it.asJsonObject }

    private fun error(message: String) = JsonObject().apply { addProperty("error", message) }

    private fun qrCode(content: String): String {
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 128, 128)
        val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
        return Base64.getEncoder().encodeToString(ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())
    }

    private fun reply(exchange: HttpExchange, status: Int, json: Any) {
        val bytes = gson.toJson(json).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        fun start(port: Int = 0): BackendServer = BackendServer(HttpServer.create(InetSocketAddress("127.0.0.1", port), 0))
    }
}

fun main(args: Array<String>) {
    val server = BackendServer.start(args.firstOrNull()?.toInt() ?: 8080)
    println("Backend stand-in on ${server.url}")
}
