/*
 * Runs UserViewModel and LoanViewModel against one FakeBackend over HTTP, then checks both what
 * the view model posts and what the backend holds afterwards. The backend is started once for the
 * whole class and shared by every test. Before each test it is reset, its request logs are cleared
 * and a fresh login stores the token the app sends. Each test builds a screen with viewModels(),
 * starts a call inside result(), and waits until the LiveData posts an answer that is not Loading
 * before asserting.
 */
package com.beldarel.retailer

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.beldarel.retailer.activities.loan.EmiCalculatorActivity
import com.beldarel.retailer.di.NetworkModule
import com.beldarel.retailer.enums.loan.InstallationType
import com.beldarel.retailer.network.ApiResponse
import com.beldarel.retailer.network.NoInternetException
import com.beldarel.retailer.stub.FakeBackend
import com.beldarel.retailer.utils.Constants
import com.beldarel.retailer.view_models.LoanViewModel
import com.beldarel.retailer.view_models.UserViewModel
import java.io.File
import java.net.ServerSocket
import java.util.Base64
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/** The network layer through the app's own Hilt graph: view models from a launched screen, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    companion object {
        /**
         * Shared by every test in the class and assigned once in startServer; tests may change its
         * state freely because login() resets it before each test.
         */
        lateinit var backend: FakeBackend

        @JvmStatic @BeforeClass
        fun startServer() {
            // start() hands back the same FakeBackend, so the started instance is the one kept.
            backend = FakeBackend().start()
        }

        @JvmStatic @AfterClass
        fun stopServer() = backend.shutdown()
    }

    /**
     * The token this test's login produced; the first test compares every Authorization header
     * with it.
     */
    private lateinit var token: String

    @Before
    fun login() {
        // Reset must come before the login: reset clears the devices list, which holds the login
        // tokens, so logging in first would leave no valid token. Reset also puts back the
        // password and keys an earlier test may have changed.
        backend.reset()
        // Both logs are cleared so checks such as requests.isEmpty() or the distinct Authorization
        // headers see only this test's traffic.
        backend.requests.clear()
        backend.recorded.clear()
        token = loginAs(backend)
    }

    private fun viewModels(): Pair<UserViewModel, LoanViewModel> {
        // setup() takes a fresh EmiCalculatorActivity through create, start and resume, and the
        // provider is scoped to it. Each call therefore gives new view models, built with whatever
        // base URL property is set at that moment.
        val provider = ViewModelProvider(Robolectric.buildActivity(EmiCalculatorActivity::class.java).setup().get())
        return provider[UserViewModel::class.java] to provider[LoanViewModel::class.java]
    }

    /** Runs [call] and waits for the first result it posts after Loading. */
    private fun <T> result(live: LiveData<ApiResponse<T>>, call: () -> Unit): ApiResponse<T> {
        // LiveData keeps its last value, so without this snapshot a second call on the same
        // LiveData would seem to finish at once with the previous answer. The identity check
        // counts even an equal new object as new; this is what lets changePassword be called twice
        // on one LiveData.
        val before = live.value
        call()
        // Keeps driving the main looper until an answer other than the snapshot and other than
        // Loading has been posted, or fails after awaitMain's timeout.
        awaitMain { live.value.let { it != null && it !== before && it !is ApiResponse.Loading } }
        // Cannot be null here, because the wait above only ends on a non-null value.
        return live.value!!
    }

    /**
     * A Success passed here fails the test with a ClassCastException instead of returning a
     * message.
     */
    private fun errorOf(response: ApiResponse<*>) = (response as ApiResponse.Error).errorMessage

    @Test
    fun successCarriesTheStandInsDataAndEveryRequestTheAccessToken() {
        val (userViewModel, loanViewModel) = viewModels()

        val profile = result(userViewModel.getUserData()) { userViewModel.getProfile() }
        // "5" is the mobile key count that reset sets; the backend's userJson sends it as a
        // string.
        assertEquals("demo", profile.data!!.data.login_id)
        assertEquals("5", profile.data!!.data.keys)

        val brands = result(loanViewModel.mobileBrandsData) { loanViewModel.getMobileBrands() }
        // The expected order is the insertion order of the backend's mobileBrands map.
        assertEquals(listOf("Samsung", "Xiaomi", "Vivo"), brands.data!!.data.map { it.name })

        // Multipart text goes as plain text, and the absent first EMI date, financier and loan id are left out.
        val customer = backend.saveCustomer(null, "Amit Verma", "9123456780", "Jaipur")
        val created = result(loanViewModel.loanCreateData) {
            loanViewModel.createLoan(
                customer.id, InstallationType.NEW_DEVICE, "Samsung", "Galaxy A15", "20000", "500", "12", "5000",
                "356938035643809", "356938035643817", "17300", "Blue", "12", "Monthly", null, null, null, null,
                null, true, false
            )
        }
        // The loan id the app received is looked up in the backend's own loans map, so the
        // assertions below check what was stored, not what was echoed back.
        val loan = backend.loans[created.data!!.data!!.loan_id]!!
        assertEquals("Samsung", loan.mobile_brand)
        // The enum arrives as the string "new_device", one of the three kinds saveLoan accepts.
        assertEquals("new_device", loan.installation_on)
        // saveLoan sets autolock_device only when the field is exactly "true".
        assertTrue(loan.autolock_device)
        assertNull(loan.financier)
        // With no start date sent, saveLoan falls back to the loan's creation date, and isFullLoan
        // stays false, so loanJson sends an empty emi_end_date.
        assertFalse(loan.emiStartDateSent)

        // Every request of this test is recorded, so a single distinct value proves all of them
        // carried this token; a request with no header would add a null to the list.
        assertEquals(listOf("Bearer $token"), backend.recorded.map { it.getHeader("Authorization") }.distinct())
    }

    @Test
    fun refusalGivesTheServersMessage() {
        val (_, loanViewModel) = viewModels()
        // The customer and loan are created straight in the backend state, not over HTTP; the new
        // loan takes one of the 5 mobile keys.
        val customer = backend.saveCustomer(null, "Amit Verma", "9123456780", "Jaipur")
        val loan = backend.saveLoan(
            null, mapOf("customer_id" to "${customer.id}", "installation_on" to "new_device", "mobile_brand" to "Vivo",
                "mobile_model" to "T3", "loan_amount" to "12000", "installments" to "12"), emptyMap()
        )
        // Foreclosure accepts only an Active loan, and approve moves it from Pending to Active.
        backend.approve(loan.id)

        // foreclose checks the password before anything else, so the wrong one is refused and
        // nothing changes.
        val refused = result(loanViewModel.forecloseLoanData) { loanViewModel.forecloseLoan(loan.id, "Cash", null, "wrong") }
        assertEquals("Incorrect password", errorOf(refused))
        assertEquals("Active", backend.loans[loan.id]!!.status)

        // With the right password, what is left (12000 − 0 paid = 12000) is recorded as a
        // "Foreclosure" installment and the loan is closed.
        val done = result(loanViewModel.forecloseLoanData) { loanViewModel.forecloseLoan(loan.id, "Cash", null, "demo1234") }
        assertEquals("Loan foreclosed successfully", done.data!!.message)
        assertEquals("Closed", backend.loans[loan.id]!!.status)
    }

    @Test
    fun unreachableServerGivesTheGenericMessage() {
        // Port 0 lets the system pick a free port, and use{} closes the socket at once, so nothing
        // listens on the port when the app connects.
        val closedPort = ServerSocket(0).use { it.localPort }
        // Must be set before viewModels(), because the screen built there is the one whose calls
        // should fail.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, "http://localhost:$closedPort/api/v1/retailer/")
        try {
            val (userViewModel, loanViewModel) = viewModels()
            assertEquals(Constants.ERROR_MSG, errorOf(result(userViewModel.getUserData()) { userViewModel.getProfile() }))
            assertEquals(Constants.ERROR_MSG, errorOf(result(loanViewModel.tvBrandsData) { loanViewModel.getTvBrands() }))
        } finally {
            // Restored in finally, so a failed assertion does not leave later tests pointing at
            // the closed port.
            System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.baseUrl())
        }
    }

    @Test
    fun noConnectionGivesNoInternetExceptionsMessage() {
        val connectivityManager = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Robolectric's shadow makes the app see a disconnected Wi-Fi network as the active one.
        shadowOf(connectivityManager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED
            )
        )
        val (userViewModel, loanViewModel) = viewModels()
        // The message of a newly built NoInternetException is the text the app is expected to
        // post.
        val message = NoInternetException().message

        assertEquals(message, errorOf(result(userViewModel.getUserData()) { userViewModel.getProfile() }))
        assertEquals(message, errorOf(result(loanViewModel.loanTermsData) { loanViewModel.getTermsConditions() }))
        // An empty log shows both calls were stopped in the app before any request reached the
        // server.
        assertTrue(backend.requests.isEmpty())
    }

    @Test
    fun userCallsWithNoScreenWorkThroughTheViewModel() {
        val (userViewModel, _) = viewModels()
        // Three arbitrary bytes are enough, since the file is only sent as an upload part.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }

        // Profile: text fields and a photo part; a path left null sends no part.
        result(userViewModel.getUserUpdateData()) {
            userViewModel.updateProfile(null, null, photo.path, "Ravi Kumar", "9000000001", "1 Mall Road", "Rajasthan", "Jaipur", "302001")
        }
        val profile = result(userViewModel.getUserData()) { userViewModel.getProfile() }.data!!.data
        assertEquals("Ravi Kumar" to "9000000001", profile.owner_name to profile.owner_phone_number)
        // The backend prefixes each upload with the next file id and an underscore; right after
        // reset the first upload is stored as "1_photo.png".
        assertTrue(profile.owner_photo!!.endsWith("_photo.png"))
        assertNull(backend.profile["shop_photo"])

        // Change password: refused with the server's message, then accepted.
        val changePassword = userViewModel.getChangePasswordData()
        assertEquals("Current password is incorrect", errorOf(result(changePassword) { userViewModel.changePassword("nope", "secret99", "secret99") }))
        // This reuses the LiveData that holds the refusal; result() waits for a new object, not
        // just a different value.
        assertTrue(result(changePassword) { userViewModel.changePassword("demo1234", "secret99", "secret99") } is ApiResponse.Success)
        // The password stays changed only for this test; the next login() resets it to demo1234.
        assertEquals("secret99", backend.password)

        // Bank details and documents.
        assertTrue(result(userViewModel.getBankDetailsUpdateData()) {
            userViewModel.updateBankDetails("State Bank", "123456789012", "Ravi Kumar", "SBIN0001234")
        } is ApiResponse.Success)
        assertEquals("SBIN0001234", backend.profile["ifsc_code"])
        val documents = result(userViewModel.getDocumentsUpdateData()) {
            userViewModel.updateDocuments("123412341234", "ABCDE1234F", "", photo.path, photo.path, null)
        }
        assertEquals("Documents updated successfully", documents.data!!.message)
        assertEquals("ABCDE1234F", backend.profile["pan_no"])
        assertTrue(backend.profile["aadhaar_card_back_photo"] != null && backend.profile["pan_photo"] == null)

        // FRP email: none, linked from a Google id token, read back, unlinked, and a second unlink refused.
        val frpEmail = userViewModel.getFrpEmailData()
        // reset leaves no FRP email linked, so the first read gives a null email.
        assertNull(result(frpEmail) { userViewModel.getFrpEmail() }.data!!.data!!.email)
        // linkFrpEmail decodes only the part between the first two dots with the URL-safe decoder
        // and reads "email" from that JSON, so the outer two parts are never checked.
        val payload = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"email":"shop@example.com"}""".toByteArray())
        assertTrue(result(userViewModel.getFrpEmailLinkData()) { userViewModel.linkFrpEmail("e30.$payload.sig") } is ApiResponse.Success)
        assertEquals("shop@example.com", result(frpEmail) { userViewModel.getFrpEmail() }.data!!.data!!.email)
        val unlink = userViewModel.getFrpEmailUnlinkData()
        assertTrue(result(unlink) { userViewModel.unlinkFrpEmail() } is ApiResponse.Success)
        // The second unlink on the same LiveData must come back as an error carrying the server's
        // text.
        assertEquals("No FRP email is linked", errorOf(result(unlink) { userViewModel.unlinkFrpEmail() }))
    }
}
