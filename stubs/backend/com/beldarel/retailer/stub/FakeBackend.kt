// Stand-in for the retailer REST backend, used by tests and the start command; not part of the app.
// An okhttp MockWebServer on localhost whose Dispatcher routes each endpoint of the app's API
// (.../api/v1/retailer/...) to the in-memory state of BackendState.kt; uploads are served back under /files/.
package com.beldarel.retailer.stub

import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class FakeBackend : BackendState() {
    companion object {
        /** The system property the app reads its base URL from (NetworkModule.BASE_URL_PROPERTY). */
        const val URL_PROPERTY = "retailer.api.url"
        const val PREFIX = "/api/v1/retailer/"
    }

    private class NotFound : Exception()

    val server = MockWebServer()

    /** "METHOD path?query" of every request, in order. */
    val requests = CopyOnWriteArrayList<String>()

    /** Every request with its headers (e.g. Authorization). */
    val recorded = CopyOnWriteArrayList<RecordedRequest>()

    /** Starts the server with the starting account and points the app at it. */
    fun start(): FakeBackend = apply {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = handle(request)
        }
        server.start()
        reset()
        System.setProperty(URL_PROPERTY, baseUrl())
    }

    fun baseUrl(): String = server.url(PREFIX).toString()

    override fun fileUrl(name: String): String = server.url("/files/$name").toString()

    fun shutdown() {
        System.clearProperty(URL_PROPERTY)
        server.shutdown()
    }

    private fun json(code: Int, body: Any?) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun handle(request: RecordedRequest): MockResponse {
        requests += "${request.method} ${request.path}"
        recorded += request
        val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
        val path = url.encodedPath
        if (request.method == "GET" && path.startsWith("/files/")) {
            val file = files[path.removePrefix("/files/")] ?: return MockResponse().setResponseCode(404)
            return MockResponse().setHeader("Content-Type", file.contentType).setBody(Buffer().write(file.bytes))
        }
        val segments = path.removePrefix(PREFIX).trim('/').split('/')
        val id = segments.firstOrNull { it.isNotEmpty() && it.all(Char::isDigit) }?.toInt() ?: 0
        val route = request.method + " " + segments.joinToString("/") { if (it == id.toString()) "{id}" else it }
        return synchronized(this) {
            try {
                if (!path.startsWith(PREFIX)) throw NotFound()
                val device = deviceOf(request.getHeader("Authorization")?.removePrefix("Bearer "))
                if (route != "POST login" && device == null) fail("Unauthenticated: please log in again")
                val (fields, uploads) = parseBody(request)
                val (message, data) = route(route, id, { url.queryParameter(it) }, fields, uploads, device)
                json(200, mapOf("status" to "success", "message" to message, "action" to null, "data" to data))
            } catch (e: Failed) {
                json(200, mapOf("status" to "failed", "message" to e.message, "action" to null, "data" to null))
            } catch (e: NotFound) {
                json(404, mapOf("status" to "failed", "message" to "No route for $route"))
            } catch (e: Exception) {
                e.printStackTrace()
                json(500, mapOf("status" to "failed", "message" to e.toString()))
            }
        }
    }

    /** Form fields and multipart parts; each uploaded file is stored and given as its URL. */
    private fun parseBody(request: RecordedRequest): Pair<Map<String, String>, Map<String, String>> {
        val fields = mutableMapOf<String, String>()
        val uploads = mutableMapOf<String, String>()
        val type = request.getHeader("Content-Type")?.toMediaTypeOrNull()
        val body = request.body.clone()
        if (type?.subtype == "x-www-form-urlencoded") {
            for (pair in body.readUtf8().split('&').filter { it.isNotEmpty() }) {
                val (key, value) = pair.split('=', limit = 2) + ""
                fields[URLDecoder.decode(key, "UTF-8")] = URLDecoder.decode(value, "UTF-8")
            }
        } else if (type?.subtype == "form-data") {
            val reader = MultipartReader(body, type.parameter("boundary")!!)
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"].orEmpty()
                val name = Regex("\\bname=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: continue
                val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                if (fileName == null) fields[name] = part.body.readUtf8()
                else uploads[name] = store(fileName, part.headers["Content-Type"], part.body.readByteArray())
            }
        }
        return fields to uploads
    }

    private fun brands(brands: Map<String, List<String>>) = brands.keys.mapIndexed { i, name ->
        mapOf("id" to i + 1, "name" to name, "is_active" to 1, "is_deleted" to 0, "created_at" to null, "updated_at" to null)
    }

    private fun models(brands: Map<String, List<String>>, brandId: String?, brandField: String): List<Map<String, Any?>> {
        val id = brandId?.toIntOrNull() ?: fail("brand_id is required")
        val names = brands.values.elementAtOrNull(id - 1) ?: fail("Brand not found")
        return names.mapIndexed { i, name ->
            mapOf("id" to id * 100 + i + 1, brandField to id, "name" to name, "is_active" to 1, "is_deleted" to 0,
                "created_at" to null, "updated_at" to null)
        }
    }

    private fun required(f: Map<String, String>, vararg names: String) {
        names.firstOrNull { f[it].isNullOrBlank() }?.let { fail("${it.replace('_', ' ')} is required") }
    }

    /** One endpoint: its message and data, or [Failed]. */
    private fun route(
        route: String, id: Int, q: (String) -> String?, f: Map<String, String>, uploads: Map<String, String>, device: Device?
    ): Pair<String, Any?> = when (route) {
        "POST login" -> {
            val token = login(f["login_id"], f["password"], f["device_id"], f["device_name"])
            "Logged in successfully" to mapOf("access_token" to token, "user" to userJson())
        }
        "POST logout" -> { logout(f["device_id"] ?: device!!.device_id); "Logged out successfully" to null }
        "GET active-devices" -> "Active devices" to devices.reversed()
        "GET dashboard" -> "Dashboard" to dashboard()
        "GET profile" -> "Profile" to userJson()
        "POST profile/update" -> {
            required(f, "owner_name", "owner_phone_no")
            if (!f["owner_phone_no"]!!.matches(Regex("\\d{10}"))) fail("Phone no. must be 10 digits long")
            profile["owner_phone_number"] = f["owner_phone_no"]
            listOf("owner_name", "owner_address", "owner_state", "owner_city", "owner_pincode").forEach { f[it]?.let { v -> profile[it] = v } }
            profile.putAll(uploads.filterKeys { it in listOf("payment_qr_image", "shop_photo", "owner_photo") })
            "Profile updated successfully" to userJson()
        }
        "POST change-password" -> {
            changePassword(f["password"], f["new_password"], f["confirm_new_password"])
            "Password changed successfully" to null
        }
        "POST bank-details" -> {
            val names = listOf("bank_name", "bank_account_no", "bank_account_holder_name", "ifsc_code")
            required(f, *names.toTypedArray())
            names.forEach { profile[it] = f[it] }
            "Bank details updated successfully" to null
        }
        "POST documents" -> {
            required(f, "aadhaar_card_no", "pan_no")
            if (!f["aadhaar_card_no"]!!.matches(Regex("\\d{12}"))) fail("Aadhaar card no. must be 12 digits long")
            listOf("aadhaar_card_no", "pan_no", "gst_no").forEach { profile[it] = f[it] }
            profile.putAll(uploads.filterKeys { it in listOf("aadhaar_card_front_photo", "aadhaar_card_back_photo", "pan_photo") })
            "Documents updated successfully" to null
        }
        "GET frp-email" -> "FRP email" to mapOf("email" to frpEmail)
        "POST frp-email/link" -> { linkFrpEmail(f["id_token"]); "FRP email $frpEmail linked" to null }
        "POST frp-email/unlink" -> {
            if (frpEmail == null) fail("No FRP email is linked")
            frpEmail = null
            "FRP email unlinked" to null
        }
        "GET notifications" -> {
            refreshDueAlerts()
            "Notifications" to notifications.filter { q("type").isNullOrBlank() || it.type == q("type") }.reversed()
        }
        "POST notifications/mark-read" -> {
            refreshDueAlerts()
            notifications.forEach { it.is_readed = true }
            "Notifications marked as read" to null
        }
        "POST send-notification" -> {
            required(f, "title", "message")
            if (!isNotificationSendingEnabled) fail("Sending notifications is not enabled for this account")
            sentNotifications += f["title"]!! to f["message"]!!
            "Notification sent to ${customers.size} customers" to null
        }
        "GET settings" -> "Settings" to settings
        "GET installation-videos" -> "Installation videos" to videos
        "GET mobile-brands" -> "Mobile brands" to brands(mobileBrands)
        "GET mobile-models" -> "Mobile models" to models(mobileBrands, q("brand_id"), "mobile_brand_id")
        "GET tv-brands" -> "TV brands" to brands(tvBrands)
        "GET tv-models" -> "TV models" to models(tvBrands, q("brand_id"), "tv_brand_id")
        "POST customers" -> "Customer created successfully" to
            customerJson(saveCustomer(null, f["customer_name"], f["customer_mobile"], f["customer_address"]))
        "GET customers" -> "Customers" to customers.values.reversed().map(::customerJson)
        "GET customers/{id}" -> "Customer" to customerJson(customer(id))
        "POST customers/{id}/update" -> "Customer updated successfully" to
            customerJson(saveCustomer(id, f["customer_name"], f["customer_mobile"], f["customer_address"]))
        "POST loans" -> "Loan created successfully" to mapOf("loan_id" to saveLoan(null, f, uploads).id)
        "POST loans/{id}/update" -> "Loan updated successfully" to mapOf("loan_id" to saveLoan(id, f, emptyMap()).id)
        "GET loans" -> "Loans" to loanPage(
            q("page")?.toIntOrNull() ?: 1, q("status") ?: "all", q("customer_id")?.toIntOrNull(), q("search"), q("installation_type")
        )
        "GET loans/{id}" -> "Loan" to loanJson(loan(id))
        "POST loans/{id}/approve" -> { approve(id); "Loan approved successfully" to null }
        "POST loans/{id}/reject" -> { reject(id, f["reason"]); "Loan rejected" to null }
        "GET loans/{id}/installments" -> "Installments" to loan(id).let { l -> installments.values.filter { it.loan_id == l.id }.reversed() }
        "POST loans/{id}/installments" -> {
            addInstallment(id, f["payment_date"], f["payment_method"], f["amount_paid"], f["remarks"])
            "Installment added successfully" to null
        }
        "DELETE installments/{id}" -> { deleteInstallment(id); "Installment deleted successfully" to null }
        "POST loans/{id}/foreclose" -> {
            foreclose(id, f["payment_method"], f["remarks"], f["password"])
            "Loan foreclosed successfully" to null
        }
        "GET loan-terms" -> "Terms and conditions" to terms
        "POST loans/{id}/bill" -> {
            loan(id).loan_bill = uploads["file"] ?: fail("A bill image is required")
            "Bill uploaded successfully" to null
        }
        "GET loans/{id}/agreement" -> "Agreement" to mapOf("download_url" to agreement(id))
        else -> throw NotFound()
    }
}
