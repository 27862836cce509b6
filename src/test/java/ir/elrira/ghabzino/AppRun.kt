package ir.elrira.ghabzino

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import ir.elrira.ghabzino.ui.base.BaseInputFragment
import ir.elrira.ghabzino.ui.bottomSheet.BillExtendedInquiryTermsAndConditionsBottomSheet
import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.ghabzino.ui.fragment.home.MainFragment
import ir.elrira.ghabzino.ui.fragment.login.EnterOtpCodeFragment
import ir.elrira.ghabzino.ui.fragment.login.EnterPhoneNumberFragment
import ir.elrira.ghabzino.ui.fragment.menu.ChargeWalletFragment
import ir.elrira.whygoogle.adapter.BaseItemAdapter
import java.io.Closeable
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import unnamed.AppUtils2
import unnamed.BaseResultBottomContentBinding
import unnamed.HomeSectionAdapter
import unnamed.Product

/**
 * Test helper for the job tests: one run of the program from its start (MainActivity) against the
 * backend stand-in. `AppRun().use { it.login(); ... }`. The clients read the server setting once per
 * test JVM, so all tests share one stand-in, on the port the build reserved in that setting (pom);
 * each job logs in with its own number. [intent] starts MainActivity as a link or push would.
 */
class AppRun(intent: Intent? = null) : Closeable {
    companion object {
        val backend: BackendServer by lazy {
            val setting = System.getProperty("ghabzino.backend")
            if (setting == null) BackendServer.start(0).also { System.setProperty("ghabzino.backend", it.baseUrl()) }
            else BackendServer.start(java.net.URI(setting).port)
        }
    }

    val backend: BackendServer get() = AppRun.backend
    // The settings store is kept in a static made on first use: each run starts with this run's application's one
    val activity: MainActivity = backend.let {
        unnamed.ValueHolder.instance = null
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** Runs the main looper (and its delayed posts) until the top screen is an [F]. */
    inline fun <reified F> await(): F {
        until({ "${F::class.simpleName} not shown; on screen: ${activity.topFragment?.javaClass?.simpleName}" }) { activity.topFragment is F }
        return activity.topFragment as F
    }

    /**
     * Runs the main looper until [done] holds (25 s at most, else fails with [failure]). The looper's
     * clock runs at half real time or slower, so a delayed post does not run before a server's answer could come.
     */
    fun until(failure: () -> String, done: () -> Boolean) {
        repeat(2500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError(failure())
    }

    /** Runs the main looper for about a second, for calls that change no screen. */
    fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }

    /** The login's way in: the phone number, the code the stand-in sent (a whole code sends itself), then home. */
    fun login(mobile: String = "09121234567"): MainFragment {
        val phoneScreen = await<EnterPhoneNumberFragment>()
        settle()
        reachable(scrolledTo(phoneScreen.binding.phoneLayout.editText)).setText(mobile)
        reachable(scrolledTo(phoneScreen.binding.submitButton.button)).performClick()
        val codeScreen = await<EnterOtpCodeFragment>()
        settle()
        reachable(scrolledTo(codeScreen.binding.otpInput.editText)).setText(backend.sentCode(mobile))
        return await()
    }

    /** Taps the home tile of the product [name] (the tile the user sees on home, its foot scrolled into the list, clear of the bar below it). */
    fun tapTile(name: String) {
        // home's list shows once the config call has answered
        val shown = { views(activity.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.adapter is HomeSectionAdapter && it.isShown } }
        until({ "home's list not shown; on screen: ${activity.topFragment?.javaClass?.simpleName}" }) { shown() != null }
        settle()
        val home = shown()!!
        for (section in 0 until home.adapter!!.itemCount) {
            home.scrollToPosition(section)
            settle()
            for (rv in views(home).filterIsInstance<RecyclerView>()) {
                val items = (rv.adapter as? BaseItemAdapter<*, *>)?.itemsToView ?: continue
                val at = items.indexOfFirst { (it as? Product)?.name == name }
                val tile = rv.findViewHolderForAdapterPosition(at)?.itemView ?: continue
                val foot = android.graphics.Rect().also { tile.getDrawingRect(it); home.offsetDescendantRectToMyCoords(tile, it) }.bottom
                home.scrollBy(0, maxOf(0, foot - home.height)).also { settle() }
                return reachable(tile).performClick().let { }
            }
        }
        throw AssertionError("no home tile $name")
    }

    /** Taps row [at] of the list in the bottom sheet on top, once it shows one. */
    fun pickInSheet(at: Int = 0) {
        repeat(10) {
            settle()
            val rv = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView?.let { views(it).filterIsInstance<RecyclerView>().firstOrNull() }
            rv?.findViewHolderForAdapterPosition(at)?.let { return reachable(scrolledTo(it.itemView)).performClick().let { } }
        }
        throw AssertionError("no list sheet; on top: ${ShadowDialog.getLatestDialog()}")
    }

    /** The inquiry screen on top, once its input rows show (some are built when a config call answers). */
    inline fun <reified I : BaseInputFragment> inputScreen(): I = await<I>().also { input ->
        until({ "${I::class.simpleName} shows no inputs" }) { (input.mainContentViewBinding.inputsRv.adapter?.itemCount ?: 0) > 0 }
        settle()
        reachable(scrolledTo(input.mainContentViewBinding.inputsRv))
    }

    /** The inquiry screen on top: its inputs filled in turn with [values] (as a link or a scan fills them), then its button. */
    inline fun <reified I : BaseInputFragment> inquire(vararg values: String): I {
        val input = inputScreen<I>()
        fillAndPress(input, 0, values)
        return input
    }

    /** [input]'s inputs from [from] on filled in turn with [values] (as a link or a scan fills them), then its button pressed. */
    fun fillAndPress(input: BaseInputFragment, from: Int, values: Array<out String>) {
        values.forEachIndexed { i, v -> input.setValueToInput(input.product.inputs[from + i], v) }
        settle()
        reachable(scrolledTo(input.mainContentViewBinding.inquiryButton.button)).performClick()
        settle()
    }

    /**
     * As [inquire], with the screen's first input, its plate, typed box by box as a user types: a car's
     * "13-ب-345-67" (its letter picked in the sheet that the first box opens once full), a motorcycle's "123-45678".
     */
    inline fun <reified I : BaseInputFragment> inquirePlate(plate: String, vararg values: String): I {
        val input = inputScreen<I>()
        val rows = input.mainContentViewBinding.inputsRv
        val parts = plate.split("-")
        val type = { box: Int, text: String -> reachable(scrolledTo(rows.requireViewById<TextView>(box))).setText(text); settle() }
        if (parts.size == 2) { type(R.id.motorPlatePrefix, parts[0]); type(R.id.motorPlateCenter, parts[1]) }
        else {
            type(R.id.plateSectionOneEt, parts[0])
            reachable(scrolledTo(rows.requireViewById<View>(R.id.plateLetterRl)))
            pickInSheet(activity.resources.getStringArray(R.array.plate_letters_array).indexOf(parts[1]))
            type(R.id.plateSectionThreeEt, parts[2])
            type(R.id.plateSectionFourEt, parts[3])
        }
        fillAndPress(input, 1, values)
        return input
    }

    /** The texts the screen shows. */
    fun shownTexts(): List<String> = windows().flatMap { views(it) }.filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * Clicks the shown text [text] (or, if none, the last that starts with it): the first of it and its
     * parents that takes clicks, else its list row.
     */
    fun clickText(text: String) {
        settle()
        val find = {
            val shown = windows().flatMap { views(it) }.filterIsInstance<TextView>().filter { it.isShown }
            shown.lastOrNull { it.text.toString() == text } ?: shown.lastOrNull { it.text.toString().startsWith(text) }
        }
        // as a user waits for it to show, scrolls to it, and waits for it to be tapped, once the server's answer has come
        runCatching { until({ "" }) { find() != null } }
        find()?.let { scrolledTo(tapped(it)) }
        // the words themselves, not only the row that takes the tap, have a width and a height to be read
        val readable = { t: TextView -> t.also { if (t.width <= 0 || t.height <= 0) throw AssertionError("can't be read, no width or height: ${describe(t)}") } }
        runCatching { until({ "" }) { find()?.let { runCatching { reachable(tapped(readable(it))) } }?.isSuccess == true } }
        click(readable(find() ?: throw AssertionError("no $text in ${shownTexts()}")))
    }

    /** Clicks [view], scrolled into view: the first of it and its parents that takes clicks, else its list row. */
    fun click(view: View) {
        reachable(scrolledTo(tapped(view))).performClick()
        settle()
    }

    private fun tapped(view: View): View {
        val up = generateSequence(view) { it.parent as? View }
        return up.firstOrNull { it.hasOnClickListeners() } ?: up.firstOrNull { it.parent is RecyclerView } ?: view
    }

    /**
     * [view], once a user could see and tap it: shown, enabled, with a width and a height (the looper has laid it out),
     * its centre within the part of its window that shows it (not scrolled or clipped away, not past the window's edge),
     * and under no other shown view drawn over it that has a background, a text or a click of its own.
     */
    fun <V : View> reachable(view: V): V {
        val sized = view.isShown && view.width > 0 && view.height > 0
        val (x, y) = IntArray(2).also { view.getLocationInWindow(it) }.let { it[0] + view.width / 2 to it[1] + view.height / 2 }
        val seen = android.graphics.Rect().also { if (!view.getGlobalVisibleRect(it)) it.setEmpty() }
        val outside = sized && !seen.contains(x, y)
        val over = if (sized && !outside) coveredBy(view) else null
        if (!sized || !view.isEnabled || outside || over != null)
            throw AssertionError("can't be reached: " + (over?.let { "under ${describe(it)}: " } ?: "") +
                (if (outside) "centre ($x, $y) outside its shown part $seen of a ${view.rootView.width}x${view.rootView.height} window: " else "") + describe(view))
        return view
    }

    private fun describe(view: View) = generateSequence(view) { it.parent as? View }.take(8).joinToString(" in ") {
        "${it.javaClass.simpleName} ${runCatching { it.resources.getResourceEntryName(it.id) }.getOrDefault("")} ${if (it.visibility == View.VISIBLE) "" else "hidden "}${if (it.isEnabled) "" else "disabled "}${it.width}x${it.height}"
    }

    /** The first shown view drawn over [view]'s centre (later among siblings of equal Z, or higher) with a background, a text or a click, not its parent or child. */
    private fun coveredBy(view: View): View? {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2
        val y = at[1] + view.height / 2
        val path = { v: View -> generateSequence(v) { it.parent as? View }.toList().reversed() }
        val mine = path(view)
        return views(view.rootView).firstOrNull { other ->
            val theirs = path(other)
            // the first view where the two paths part; none where one is the other's parent or child
            val split = mine.indices.firstOrNull { it < theirs.size && mine[it] !== theirs[it] } ?: return@firstOrNull false
            val parent = mine[split - 1] as ViewGroup
            val (a, b) = mine[split] to theirs[split]
            val drawnLater = b.z > a.z || (b.z == a.z && parent.indexOfChild(b) > parent.indexOfChild(a))
            val r = android.graphics.Rect()
            drawnLater && other.isShown && other.getGlobalVisibleRect(r) && r.contains(x, y) &&
                (other.background != null || (other as? TextView)?.text?.isNotEmpty() == true || other.hasOnClickListeners())
        }
    }

    /** Taps [icon] and answers the contacts picker it starts as the phone's contacts app would: a row of [number] for the returned URI. */
    fun pickContact(icon: View, number: String) {
        reachable(scrolledTo(icon)).performClick()
        val uri = Uri.withAppendedPath(Phone.CONTENT_URI, "1")
        ShadowContentResolver.registerProviderInternal(uri.authority, object : ContentProvider() {
            override fun onCreate() = true
            override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
                MatrixCursor(arrayOf(Phone.NUMBER, Phone.DISPLAY_NAME)).apply { addRow(arrayOf(number, "Contact")) }
            override fun getType(u: Uri) = null
            override fun insert(u: Uri, v: ContentValues?) = null
            override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
            override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        val picker = shadowOf(activity).nextStartedActivityForResult ?: throw AssertionError("no contacts picker started")
        assertEquals(Intent.ACTION_PICK to Phone.CONTENT_URI, picker.intent.action to picker.intent.data)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        settle()
    }

    /** [view], scrolled into view as a user scrolls to it. */
    fun <V : View> scrolledTo(view: V): V = view.also { it.requestRectangleOnScreen(android.graphics.Rect(0, 0, it.width, it.height), true); settle() }

    /** One call of the stand-in's wire form as the session [token] (the logged-in user's by default): its Parameters, once its status is [status]. */
    fun call(op: String, parameters: JSONObject = JSONObject(), token: String? = AppUtils2.userToken(), status: String = "G00000"): JSONObject {
        val c = URL(backend.baseUrl() + op).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write(JSONObject().put("Identity", JSONObject().put("Token", token ?: "")).put("Parameters", parameters).toString().toByteArray()) }
        val answer = JSONObject(c.inputStream.bufferedReader().readText())
        assertEquals(answer.toString(), status, answer.getJSONObject("Status").getString("Code"))
        return answer.optJSONObject("Parameters") ?: JSONObject()
    }

    /** The links the program opened (in the browser) since last asked. */
    fun openedLinks(): List<String> = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.mapNotNull { it.dataString }.toList()

    /** The last link that passes [match] among those the program opened in the browser, once it has opened one. */
    fun openedLink(match: (String) -> Boolean = { true }): String {
        val opened = mutableListOf<String>()
        until({ "no such page opened: $opened; on screen: ${activity.topFragment?.javaClass?.simpleName}" }) { opened += openedLinks(); opened.any(match) }
        return opened.last(match)
    }

    /** The bank page the program opened in the browser, paid there (or cancelled) as the user would, the user back by Back if [back]: the page's answer. */
    fun payAtGateway(paid: Boolean = true, back: Boolean = false): String {
        val page = payAt(openedLink { it.startsWith(backend.baseUrl() + "gateway/") }, paid)
        if (back) activity.onBackPressed()
        settle()
        return page
    }

    /** Accepts the terms sheet of a paid service once it shows: its fee is taken from the Naji wallet, or the wallet is to be charged. */
    fun acceptTerms() {
        repeat(10) { ShadowDialog.getLatestDialog().let { if (it !is BillExtendedInquiryTermsAndConditionsBottomSheet || !it.isShowing) settle() } }
        reachable(scrolledTo((ShadowDialog.getLatestDialog() as BillExtendedInquiryTermsAndConditionsBottomSheet).binding.mBtnAccept.button)).performClick()
    }

    /** The short Naji wallet: the terms accepted, then the wallet charged at the bank ([chargeAtBank]). */
    fun chargeWallet(amount: String? = null) {
        acceptTerms()
        chargeAtBank(amount)
    }

    /** The wallet charge screen, once its pre-check has filled the amount ([amount] typed instead where given), paid at the bank; the user back on the screen that asked. */
    fun chargeAtBank(amount: String? = null) {
        val charge = await<ChargeWalletFragment>()
        val input = charge.insiderContentBinding.amountComponent.amountInput.editText
        repeat(50) { if (input.text.isNullOrEmpty()) settle() }
        amount?.let { reachable(scrolledTo(input)).setText(it); repeat(3) { settle() } }
        val pay = (charge.bottomContentViewBinding as BaseResultBottomContentBinding).btnContinue.button
        // the button takes taps once the charge's pre-check has answered
        until({ "the wallet charge's button stays disabled" }) { pay.isEnabled }
        reachable(scrolledTo(pay)).performClick()
        payAtGateway(back = true)
    }

    /** Lets the calls in flight answer within this run (a late answer would land in the next test), then finishes. */
    override fun close() {
        settle()
        activity.finish()
    }
}

/** The stand-in's gateway page at [link], paid (or cancelled; or sent [form], as the card page's): its answer, which links back to the app. */
fun payAt(link: String, paid: Boolean = true, form: String = "result=${if (paid) "paid" else "canceled"}"): String {
    val http = URL(link).openConnection() as HttpURLConnection
    http.instanceFollowRedirects = false
    http.requestMethod = "POST"
    http.doOutput = true
    http.outputStream.use { it.write(form.toByteArray()) }
    return http.inputStream.bufferedReader().readText()
}

/** The root views of the app's windows (the activity, its dialogs and sheets), the top last. */
@Suppress("UNCHECKED_CAST")
fun windows(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { c ->
    (c.getDeclaredField("mViews").apply { isAccessible = true }.get(c.getMethod("getInstance").invoke(null)) as List<View>).toList()
}

/** All views under [v], itself first. */
fun views(v: View): List<View> =
    listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
