package unnamed

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * The members of CommonUtils the app calls. (The library helpers merged into the same class stand
 * in CommonUtils.java.)
 */
object CommonUtils {

    /**
     * The function fills in a fresh ApiCall, and that same instance is returned.
     */
    @JvmStatic
    fun buildObject(oneArgFunction: OneArgFunction): ApiCall<Any?> {
        val apiCall = ApiCall<Any?>()
        oneArgFunction.invoke(apiCall)
        return apiCall
    }

    /**
     * Only looks below the given view: its own id is never matched. Each direct child and its
     * subtree are searched in child order, and the first hit wins.
     */
    @JvmStatic
    fun findChildViewById(view: View, i: Int): View? = ViewBindings.findChildViewById<View>(view, i)

    /** A row's colour of the given id; 0 (no tint) for an input without one. */
    @JvmStatic
    fun getColor(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, id: Int?): Int =
        if (id == null) 0 else androidx.core.content.ContextCompat.getColor(holder.itemView.context, id)

    /** Packages of root managers, checked by BaseActivity. */
    @JvmField
    val rootManagementApps = arrayOf("com.noshufou.android.su", "com.noshufou.android.su.elite", "eu.chainfire.supersu", "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.yellowes.su", "com.topjohnwu.magisk", "com.kingroot.kinguser", "com.kingo.root", "com.smedialink.oneclickroot", "com.zhiqupk.root.global", "com.alephzain.framaroot")

    /** Packages of apps that need or patch a rooted device. */
    @JvmField
    val dangerousApps = arrayOf("com.koushikdutta.rommanager", "com.koushikdutta.rommanager.license", "com.dimonvideo.luckypatcher", "com.chelpus.lackypatch", "com.ramdroid.appquarantine", "com.ramdroid.appquarantinepro", "com.android.vending.billing.InAppBillingService.COIN", "com.android.vending.billing.InAppBillingService.LUCK", "com.chelpus.luckypatcher", "com.blackmartalpha", "org.blackmart.market", "com.allinone.free", "com.repodroid.app", "org.creeplays.hack", "com.baseappfull.fwd", "com.zmapp", "com.dv.marketmod.installer", "org.mobilism.android", "com.android.wp.net.log", "com.android.camera.update", "cc.madkite.freedom", "com.solohsu.android.edxp.manager", "org.meowcat.edxposed.manager", "com.xmodgame", "com.cih.game_cih", "com.charles.lpoqasert", "catch_.me_.if_.you_.can_")

    /** System paths that must not be mounted writable. */
    @JvmField
    val readOnlyPaths = arrayOf("/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin", "/etc")

    /** The folders an su binary is looked for in (each ends with "/"). */
    @JvmStatic
    fun suPaths(): Array<String> = RootChecker.suPaths()

    /** Runs block on the main thread after delayMillis. */
    @JvmStatic
    fun delayed(delayMillis: Long, block: () -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed(block, delayMillis)
    }
}
