// Stand-in for the retailer REST backend, used by tests and the start command; not part of the app.
// This file holds its in-memory state (one retailer account) and the business rules of each endpoint;
// FakeBackend.kt routes the HTTP requests to it.
package com.beldarel.retailer.stub

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import kotlin.math.ceil
import kotlin.math.floor

/** A business refusal: answered as HTTP 200 with {"status":"failed","message":...}. */
class Failed(message: String) : Exception(message)

fun fail(message: String): Nothing = throw Failed(message)

val DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy")
private val TIME = DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm a")
fun now(): String = LocalDateTime.now().format(TIME)
fun today(): String = LocalDate.now().format(DATE)

/** Whole amounts without decimals ("1441"), others with two ("1441.50"). */
fun money(value: Double): String = if (value == floor(value)) value.toLong().toString() else String.format(Locale.ROOT, "%.2f", value)

class Customer(
    val id: Int, var customer_name: String, var customer_mobile: String, var customer_address: String,
    var customer_photo: String? = null, var is_loan_form_mandatory: Boolean = false,
    var is_digital_signature_enabled: Boolean = false, var is_kyc_mandatory: Boolean = false, val created_at: String = now()
)

/** Fields as the app sends them; the computed ones are added by [BackendState.loanJson]. */
class Loan(val id: Int, val customer_id: Int, val created_at: String = now()) {
    var installation_on = ""; var mobile_brand = ""; var mobile_model = ""; var mobile_price = ""
    var processing_fees = ""; var interest_rate = 0.0; var down_payment = ""; var loan_amount = ""
    var imei_number_1 = ""; var imei_number_2 = ""; var description: String? = null
    var installments = 0; var frequency_of_collection = ""; var emi_start_date = today()
    @Transient var emiStartDateSent = false
    var financier: String? = null; var financier_loan_id: String? = null; var autolock_device = false
    var retailer_digital_signature: String? = null; var customer_digital_signature: String? = null
    var loan_bill: String? = null; var agreement_url: String? = null
    var status = "Pending"; var reject_reason: String? = null; var is_loan_approved_by_retailer = 0
    var loan_approved_by_user: String? = null; var loan_approved_time: String? = null
    var is_device_locked = false; var is_customer_app_activated = false
    @Transient var activatedOn: String? = null
    var customer_app_activated_at_formatted: String? = null; var customer_device_phone_number: String? = null
    var customer_device_brand: String? = null; var customer_device_model: String? = null
    var customer_device_android_version: String? = null; var updated_at = created_at

    val isMobile get() = installation_on != "tv_locker"
}

class Installment(
    val id: Int, val loan_id: Int, val amount_paid: String, val payment_method: String,
    val payment_date: String, val remarks: String?, val created_at: String = now()
)

class Notification(
    val id: Int, val type: String, val title: String?, val description: String,
    val image: String? = null, val action_url: String? = null, val customer_id: Int? = null,
    val customer_name: String? = null, val customer_mobile: String? = null, val emi_amount: Double? = null,
    val created_at: String = now(), val retailer_id: Int = 1, val is_active: Int = 1
) {
    var is_readed = false
    val updated_at = created_at
}

class Device(val id: Int, val device_id: String, val device_name: String, @Transient val token: String) {
    val created_at = now()
}

class StoredFile(val contentType: String, val bytes: ByteArray)

/** The state and rules; FakeBackend adds the HTTP server and gives [fileUrl]. */
abstract class BackendState {
    val gson: Gson = GsonBuilder().serializeNulls().create()
    abstract fun fileUrl(name: String): String

    var password = "demo1234"
    val profile = linkedMapOf<String, Any?>()
    var mobileKeys = 5
    var tvKeys = 3
    var promotionalImage: String? = null
    var whiteLabelName: String? = null
    var whiteLabelLogo: String? = null
    var isNotificationSendingEnabled = true
    var frpEmail: String? = null
    val customers = linkedMapOf<Int, Customer>()
    val loans = linkedMapOf<Int, Loan>()
    val installments = linkedMapOf<Int, Installment>()
    val notifications = CopyOnWriteArrayList<Notification>()
    val sentNotifications = CopyOnWriteArrayList<Pair<String, String>>()
    val devices = CopyOnWriteArrayList<Device>()
    val files = linkedMapOf<String, StoredFile>()
    val banners = mutableListOf<Map<String, Any?>>()
    val settings = linkedMapOf<String, String>()
    val videos = mutableListOf<Map<String, Any?>>()
    val mobileBrands = linkedMapOf(
        "Samsung" to listOf("Galaxy A15", "Galaxy M34", "Galaxy S23"), "Xiaomi" to listOf("Redmi Note 13", "Redmi 13C"),
        "Vivo" to listOf("Y28", "T3")
    )
    val tvBrands = linkedMapOf("Sony" to listOf("Bravia 43X75", "Bravia 55X80"), "LG" to listOf("43UR7500", "55QNED80"))
    var terms = ""
    private val lastIds = mutableMapOf<String, Int>()

    /** The next id of a kind of record (customer, loan, ...), from 1. */
    fun newId(kind: String) = (lastIds[kind] ?: 0).plus(1).also { lastIds[kind] = it }

    /** Back to the starting account: clears everything the app created. */
    @Synchronized
    fun reset() {
        listOf(customers, loans, installments, files).forEach { it.clear() }
        listOf(notifications, sentNotifications, devices, banners, videos).forEach { it.clear() }
        lastIds.clear()
        password = "demo1234"
        mobileKeys = 5
        tvKeys = 3
        frpEmail = null
        whiteLabelName = null
        whiteLabelLogo = null
        isNotificationSendingEnabled = true
        profile.clear()
        profile.putAll(mapOf(
            "id" to 1, "login_id" to "demo", "owner_name" to "Ravi Sharma", "shop_name" to "Sharma Mobiles",
            "owner_phone_number" to "9876543210", "owner_address" to "12 Station Road, Jaipur", "owner_photo" to null,
            "created_at" to now()
        ))
        for ((i, color) in listOf(0x1565C0, 0x2E7D32).withIndex()) {
            banners += mapOf(
                "id" to i + 1, "image" to image("banner_${i + 1}.png", color), "action_url" to null,
                "is_active" to 1, "created_at" to now(), "updated_at" to now()
            )
        }
        promotionalImage = image("promotion.png", 0xF9A825)
        settings.clear()
        mapOf("test_dpc_qr" to 0x000000, "customer_app_qr" to 0x4A148C, "customer_running_app_qr" to 0x004D40, "tv_locker_qr" to 0xB71C1C)
            .forEach { (name, color) -> settings[name] = image("$name.png", color) }
        listOf("Installing on a new device", "Installing on a running device", "Setting up the TV locker").forEachIndexed { i, title ->
            files["video_${i + 1}.html"] = StoredFile("text/html", "<html><body><h1>$title</h1></body></html>".toByteArray())
            videos += mapOf(
                "id" to i + 1, "title" to title, "thumbnail" to image("video_${i + 1}.png", 0x455A64),
                "video_url" to fileUrl("video_${i + 1}.html")
            )
        }
        terms = "1. The customer pays each EMI on or before its due date.\n" +
            "2. The device may be locked while an EMI is overdue and is unlocked once it is paid.\n" +
            "3. The locker app is removed when the loan is closed."
        notifications += Notification(newId("notification"), "notification", "Welcome", "Your retailer account is ready.")
        notifications += Notification(
            newId("notification"), "notification", "Offer", "Get 10 free keys with every 50 keys bought this month.",
            image = promotionalImage, action_url = promotionalImage
        )
        notifications += Notification(
            newId("notification"), "due_alert", "EMI due", "EMI of 1500 due today", customer_name = "Amit Verma",
            customer_mobile = "9123456780", emi_amount = 1500.0
        )
    }

    /** A solid 8x8 PNG stored under files/ and its URL. */
    private fun image(name: String, rgb: Int): String {
        val raw = ByteArrayOutputStream()
        repeat(8) { raw.write(0); repeat(8) { raw.write(rgb shr 16 and 255); raw.write(rgb shr 8 and 255); raw.write(rgb and 255) } }
        val idat = ByteArrayOutputStream().also { DeflaterOutputStream(it).use { z -> z.write(raw.toByteArray()) } }.toByteArray()
        val png = ByteArrayOutputStream()
        val out = DataOutputStream(png)
        out.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        fun chunk(type: String, data: ByteArray) {
            val crc = CRC32().apply { update(type.toByteArray()); update(data) }
            out.writeInt(data.size); out.write(type.toByteArray()); out.write(data); out.writeInt(crc.value.toInt())
        }
        chunk("IHDR", byteArrayOf(0, 0, 0, 8, 0, 0, 0, 8, 8, 2, 0, 0, 0))
        chunk("IDAT", idat)
        chunk("IEND", ByteArray(0))
        files[name] = StoredFile("image/png", png.toByteArray())
        return fileUrl(name)
    }

    /** Keeps an uploaded file and gives its URL. */
    fun store(fileName: String, contentType: String?, bytes: ByteArray): String {
        val name = "${newId("file")}_" + fileName.replace(Regex("[^A-Za-z0-9._-]"), "_")
        files[name] = StoredFile(contentType ?: "application/octet-stream", bytes)
        return fileUrl(name)
    }

    // ---- session ----

    fun login(loginId: String?, password: String?, deviceId: String?, deviceName: String?): String {
        if (loginId != profile["login_id"] || password != this.password) fail("Invalid login id or password")
        val id = deviceId.orEmpty()
        devices.removeAll { it.device_id == id }
        val token = UUID.randomUUID().toString().replace("-", "")
        devices += Device(newId("device"), id, deviceName ?: "Unknown device", token)
        return token
    }

    fun deviceOf(token: String?): Device? = devices.firstOrNull { it.token == token }

    fun logout(deviceId: String) {
        if (!devices.removeAll { it.device_id == deviceId }) fail("Device not found")
    }

    fun userJson(): Map<String, Any?> = profile + mapOf("keys" to mobileKeys.toString(), "tv_locker_keys" to tvKeys.toString())

    fun changePassword(current: String?, new: String?, confirm: String?) {
        if (current != password) fail("Current password is incorrect")
        if (new == null || new.length < 6) fail("The new password must be at least 6 characters")
        if (new != confirm) fail("The new password and its confirmation do not match")
        password = new
    }

    fun linkFrpEmail(idToken: String?) {
        val payload = runCatching {
            String(Base64.getUrlDecoder().decode(idToken!!.split(".")[1]))
        }.getOrNull() ?: fail("Invalid id token")
        val claims = runCatching { JsonParser.parseString(payload).asJsonObject }.getOrNull()
        frpEmail = claims?.get("email")?.asString ?: fail("The id token holds no email")
    }

    // ---- customers ----

    fun saveCustomer(id: Int?, name: String?, mobile: String?, address: String?): Customer {
        if (name.isNullOrBlank()) fail("Customer name is required")
        if (mobile == null || !mobile.matches(Regex("\\d{10}"))) fail("Customer mobile no. must be 10 digits long")
        if (address.isNullOrBlank()) fail("Customer address is required")
        if (customers.values.any { it.customer_mobile == mobile && it.id != id }) fail("A customer with this mobile no. already exists")
        val customer = id?.let { customer(it) } ?: Customer(newId("customer"), name, mobile, address).also { customers[it.id] = it }
        customer.customer_name = name
        customer.customer_mobile = mobile
        customer.customer_address = address
        return customer
    }

    fun customer(id: Int) = customers[id] ?: fail("Customer not found")

    fun customerJson(c: Customer): JsonObject = gson.toJsonTree(c).asJsonObject.apply {
        val own = loans.values.filter { it.customer_id == c.id }
        val (display, color) = when {
            own.any { it.status == "Active" } -> "Active" to "#2E7D32"
            own.any { it.status == "Pending" } -> "Pending" to "#F57C00"
            else -> "New" to "#1565C0"
        }
        addProperty("customer_full_address", c.customer_address)
        add("customer_status", gson.toJsonTree(mapOf("display" to display, "color" to color)))
    }

    // ---- loans ----

    fun loan(id: Int) = loans[id] ?: fail("Loan not found")

    private fun takeKey(mobile: Boolean) {
        if (mobile) { if (mobileKeys <= 0) fail("No mobile keys left"); mobileKeys-- }
        else { if (tvKeys <= 0) fail("No TV locker keys left"); tvKeys-- }
    }

    private fun returnKey(mobile: Boolean) = if (mobile) mobileKeys++ else tvKeys++

    /** Creates (id null) or updates a loan from the app's fields; a new loan takes a key of its kind. */
    fun saveLoan(id: Int?, f: Map<String, String>, files: Map<String, String>): Loan {
        val kind = f["installation_on"]
        if (kind !in listOf("new_device", "old_device", "tv_locker")) fail("Invalid installation type")
        if (f["mobile_brand"].isNullOrBlank() || f["mobile_model"].isNullOrBlank()) fail("Brand and model are required")
        val mobile = kind != "tv_locker"
        val loan = if (id == null) {
            val customerId = f["customer_id"]?.toIntOrNull() ?: fail("customer_id is required")
            customer(customerId)
            takeKey(mobile)
            Loan(newId("loan"), customerId).also { loans[it.id] = it }
        } else loan(id).also {
            if (it.status == "Closed") fail("A closed loan cannot be edited")
            if (it.isMobile != mobile) { takeKey(mobile); returnKey(it.isMobile) }
            if (it.status == "Rejected") { it.status = "Pending"; it.reject_reason = null }
            it.updated_at = now()
        }
        loan.installation_on = kind!!
        loan.mobile_brand = f["mobile_brand"]!!
        loan.mobile_model = f["mobile_model"]!!
        loan.mobile_price = f["mobile_price"] ?: ""
        loan.processing_fees = f["processing_fees"] ?: ""
        loan.interest_rate = f["interest_rate"]?.toDoubleOrNull() ?: 0.0
        loan.down_payment = f["down_payment"] ?: ""
        loan.imei_number_1 = f["imei_number_1"] ?: ""
        loan.imei_number_2 = f["imei_number_2"] ?: ""
        loan.loan_amount = f["loan_amount"] ?: ""
        loan.description = f["description"]
        loan.installments = f["installments"]?.toIntOrNull() ?: 0
        loan.frequency_of_collection = f["frequency_of_collection"] ?: ""
        loan.financier = f["financier"]
        loan.financier_loan_id = f["financier_loan_id"]
        val start = f["emi_start_date"]?.takeIf { it.isNotBlank() }
        if (start != null && runCatching { LocalDate.parse(start, DATE) }.isFailure) fail("EMI start date must be dd-MM-yyyy")
        loan.emiStartDateSent = start != null
        loan.emi_start_date = start ?: loan.created_at.take(10)
        loan.autolock_device = f["autolock_device"] == "true"
        files["retailer_digital_signature"]?.let { loan.retailer_digital_signature = it }
        files["customer_digital_signature"]?.let { loan.customer_digital_signature = it }
        return loan
    }

    fun approve(id: Int) = loan(id).apply {
        if (status != "Pending") fail("Only a pending loan can be approved")
        status = "Active"
        is_loan_approved_by_retailer = 1
        loan_approved_by_user = profile["owner_name"] as String?
        loan_approved_time = now()
    }

    fun reject(id: Int, reason: String?) = loan(id).apply {
        if (status != "Pending") fail("Only a pending loan can be rejected")
        if (reason.isNullOrBlank()) fail("A reason is required")
        status = "Rejected"
        reject_reason = reason
    }

    fun paid(loan: Loan) = installments.values.filter { it.loan_id == loan.id }.sumOf { it.amount_paid.toDouble() }
    fun left(loan: Loan) = (loan.loan_amount.toDoubleOrNull() ?: 0.0) - paid(loan)
    fun emi(loan: Loan) = if (loan.installments > 0) floor((loan.loan_amount.toDoubleOrNull() ?: 0.0) / loan.installments) else 0.0
    fun isFullLoan(loan: Loan) = loan.emiStartDateSent && loan.installments > 0 && (loan.loan_amount.toDoubleOrNull() ?: 0.0) > 0

    /** Due date of EMI number [n] (0 = the first, on the start date). */
    fun dueDate(loan: Loan, n: Int): LocalDate {
        val start = LocalDate.parse(loan.emi_start_date, DATE)
        return when (loan.frequency_of_collection.lowercase()) {
            "daily" -> start.plusDays(n.toLong())
            "weekly" -> start.plusWeeks(n.toLong())
            "yearly" -> start.plusYears(n.toLong())
            else -> start.plusMonths(n.toLong())
        }
    }

    fun paidCount(loan: Loan) = installments.values.count { it.loan_id == loan.id }

    /** Days until the next EMI of an active full loan with something left, else null. */
    fun daysToNextEmi(loan: Loan): Long? {
        if (loan.status != "Active" || !isFullLoan(loan) || left(loan) <= 0 || paidCount(loan) >= loan.installments) return null
        return ChronoUnit.DAYS.between(LocalDate.now(), dueDate(loan, paidCount(loan)))
    }

    fun loanJson(loan: Loan): JsonObject = gson.toJsonTree(loan).asJsonObject.apply {
        add("customer", customerJson(customer(loan.customer_id)))
        addProperty("emi_amount", money(emi(loan)))
        addProperty("emi_end_date", if (isFullLoan(loan)) dueDate(loan, loan.installments).format(DATE) else "")
        addProperty("installments_paid", paidCount(loan))
        addProperty("paid_amount", money(paid(loan)))
        addProperty("left_amount", money(left(loan)))
        addProperty("is_full_loan", isFullLoan(loan))
        addProperty("show_loan_approval_btn", loan.status == "Pending")
        addProperty("is_payment_collection_enabled", true)
        val days = daysToNextEmi(loan)
        add("next_emi_status", days?.let {
            val color = when { it < 0 -> "#D32F2F"; it <= 3 -> "#F57C00"; else -> "#388E3C" }
            gson.toJsonTree(mapOf("date" to dueDate(loan, paidCount(loan)).format(DATE), "count" to "$it days", "color" to color))
        })
    }

    /** The LoansFragment.Status filters, by name. */
    fun matches(loan: Loan, status: String): Boolean = when (status) {
        "all" -> true
        "active" -> loan.status == "Active"
        "today_activated" -> loan.is_customer_app_activated && loan.activatedOn == today()
        "not_active_devices" -> loan.status in listOf("Pending", "Active") && !loan.is_customer_app_activated
        "active_devices" -> loan.status == "Active" && loan.is_customer_app_activated && !loan.is_device_locked
        "deactivated_devices" -> loan.status == "Closed"
        "locked_devices" -> loan.status == "Active" && loan.is_customer_app_activated && loan.is_device_locked
        "upcoming_emi" -> (daysToNextEmi(loan) ?: Long.MAX_VALUE) <= 7
        else -> fail("Unknown status $status")
    }

    fun matchesType(loan: Loan, type: String?) = when (type) {
        null, "" -> true
        "android_mobile" -> loan.isMobile
        else -> loan.installation_on == type
    }

    fun loanPage(page: Int, status: String, customerId: Int?, search: String?, type: String?): Map<String, Any> {
        val q = search?.trim()?.lowercase().orEmpty()
        val found = loans.values.reversed().filter { loan ->
            val c = customer(loan.customer_id)
            matches(loan, status) && matchesType(loan, type) && (customerId == null || loan.customer_id == customerId) &&
                listOf(c.customer_name, c.customer_mobile, loan.imei_number_1, loan.imei_number_2, loan.id.toString())
                    .any { it.lowercase().contains(q) }
        }
        val pages = maxOf(1, ceil(found.size / 10.0).toInt())
        return mapOf("current_page" to page, "total_pages" to pages, "data" to found.drop((page - 1) * 10).take(10).map(::loanJson))
    }

    /** Marks the device of a loan as activated by the customer app (what the device itself reports). */
    fun activateDevice(loanId: Int, locked: Boolean = false) = loan(loanId).apply {
        is_customer_app_activated = true
        is_device_locked = locked
        activatedOn = today()
        customer_app_activated_at_formatted = now()
        customer_device_phone_number = customer(customer_id).customer_mobile
        customer_device_brand = mobile_brand
        customer_device_model = mobile_model
        customer_device_android_version = "14"
    }

    fun addInstallment(loanId: Int, date: String?, method: String?, amount: String?, remarks: String?): Installment {
        val loan = loan(loanId)
        if (loan.status != "Active") fail("Installments can be added only to an active loan")
        if (date == null || runCatching { LocalDate.parse(date, DATE) }.isFailure) fail("Payment date must be dd-MM-yyyy")
        if (method.isNullOrBlank()) fail("Payment method is required")
        val value = amount?.toDoubleOrNull()?.takeIf { it > 0 } ?: fail("Amount paid must be above 0")
        if (value > left(loan)) fail("Amount paid is more than the amount left (${money(left(loan))})")
        return Installment(newId("installment"), loanId, money(value), method, date, remarks).also { installments[it.id] = it }
    }

    fun deleteInstallment(id: Int) {
        val installment = installments[id] ?: fail("Installment not found")
        if (loan(installment.loan_id).status == "Closed") fail("Installments of a closed loan cannot be deleted")
        installments.remove(id)
    }

    /** Closes an active loan after the account password: what is left is recorded as the last payment. */
    fun foreclose(id: Int, method: String?, remarks: String?, password: String?) = loan(id).apply {
        if (password != this@BackendState.password) fail("Incorrect password")
        if (status != "Active") fail("Only an active loan can be foreclosed")
        if (method.isNullOrBlank()) fail("Payment method is required")
        val rest = left(this)
        if (rest > 0) Installment(newId("installment"), id, money(rest), method, today(), "Foreclosure" + (remarks?.let { ": $it" } ?: ""))
            .also { this@BackendState.installments[it.id] = it }
        status = "Closed"
        is_device_locked = false
        updated_at = now()
    }

    /** Writes the loan's agreement as a text file and gives its URL. */
    fun agreement(id: Int): String {
        val loan = loan(id)
        val c = customer(loan.customer_id)
        val text = "Loan agreement #${loan.id}\nRetailer: ${profile["shop_name"]} (${profile["owner_name"]})\n" +
            "Customer: ${c.customer_name}, ${c.customer_mobile}, ${c.customer_address}\n" +
            "Device: ${loan.mobile_brand} ${loan.mobile_model} (${loan.installation_on})\n" +
            "Loan amount: ${loan.loan_amount}, ${loan.installments} EMIs of ${money(emi(loan))} ${loan.frequency_of_collection}\n\n$terms\n"
        files["agreement_${loan.id}.txt"] = StoredFile("text/plain", text.toByteArray())
        return fileUrl("agreement_${loan.id}.txt").also { loan.agreement_url = it }
    }

    // ---- dashboard and notifications ----

    private fun counts(mobile: Boolean): Map<String, Int> {
        val own = loans.values.filter { it.isMobile == mobile }
        return mapOf(
            "today_activated_devices" to "today_activated", "enrolled_devices" to "all",
            "not_active_devices" to "not_active_devices", "active_devices" to "active_devices",
            "deactivated_devices" to "deactivated_devices", "locked_devices" to "locked_devices"
        ).mapValues { (_, status) -> own.count { matches(it, status) } }
    }

    fun dashboard(): Map<String, Any?> {
        val financed = loans.values.filter { it.status == "Active" || it.status == "Closed" }
        val payments = installments.values.filter { loans[it.loan_id] in financed }
        val month = today().substring(2)
        val billing = financed.sumOf { it.loan_amount.toDoubleOrNull() ?: 0.0 }
        val received = payments.sumOf { it.amount_paid.toDouble() }
        return mapOf(
            "banners" to banners, "retailer" to userJson(), "counts" to counts(true), "tv_counts" to counts(false),
            "finance" to mapOf(
                "total_finance_billing" to money(billing),
                "down_payment_received" to money(financed.sumOf { it.down_payment.toDoubleOrNull() ?: 0.0 }),
                "receive_finance_amount" to money(received),
                "pending_finance_payment" to money(billing - received),
                "today_recovered" to money(payments.filter { it.payment_date == today() }.sumOf { it.amount_paid.toDouble() }),
                "this_month_recovered" to money(payments.filter { it.payment_date.endsWith(month) }.sumOf { it.amount_paid.toDouble() })
            ),
            "white_label_logo" to whiteLabelLogo, "white_label_name" to whiteLabelName,
            "promotional_image" to promotionalImage, "is_notification_sending_enabled" to isNotificationSendingEnabled
        )
    }

    /** Due alerts are made for each active loan whose next EMI is due within 3 days or overdue (id 100000 + loan id). */
    fun refreshDueAlerts() {
        for (loan in loans.values) {
            val id = 100000 + loan.id
            val days = daysToNextEmi(loan)
            if (days == null || days > 3) { notifications.removeAll { it.id == id }; continue }
            val due = dueDate(loan, paidCount(loan)).format(DATE)
            val c = customer(loan.customer_id)
            val alert = Notification(
                id, "due_alert", "EMI due", "EMI of ${money(emi(loan))} due on $due", action_url = loan.id.toString(),
                customer_id = c.id, customer_name = c.customer_name, customer_mobile = c.customer_mobile,
                emi_amount = emi(loan), created_at = due
            )
            val old = notifications.firstOrNull { it.id == id }
            if (old == null || old.description != alert.description) { old?.let { notifications.remove(it) }; notifications += alert }
        }
    }
}
