/*
 * Bundles many unrelated interface implementations in one class, and the constructor's integer
 * `kind` selects behaviour only in `R` and `k`. Every other override returns a fixed value, passes
 * its argument back, or does nothing. The companion holds shared instances for a set of kinds,
 * along with helpers that map formats to codes and build strings.
 */
package unnamed

import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.SystemClock
import ir.elrira.ocr_sdk.data.model.EncodeMetrics
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.Arrays
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.coroutines.coroutineContext
import kotlin.math.absoluteValue
import kotlinx.coroutines.ensureActive

class ImageEncoder2(val kind: Int) : wk0, em0, gp0, i56, iu0, e94, sy5, ol3, x73, y00, c30, nq0 {

    override fun R(yv: yv2, f: Float): Any {
        return when (kind) {
            // For kind 7 the value from `nw2.d` is scaled by `f` and rounded to the nearest whole
            // number, so 2.4 with `f` 2 gives 5.
            7 -> Math.round(nw2.d(yv) * f)
            else -> {
                // Values may come either as a bare pair or wrapped in an array
                val isArray = yv.v() == 1
                if (isArray) {
                    yv.e()
                }
                // The first two numbers read become x and y.
                val x = yv.p().toFloat()
                val y = yv.p().toFloat()
                // Any further entries are skipped, so the reader sits at the end of the value
                // before the optional array close.
                while (yv.m()) {
                    yv.F()
                }
                if (isArray) {
                    yv.g()
                }
                // Both numbers are divided by 100 and scaled by `f`, so x 50 with `f` 200 gives
                // 100.
                v15(x / 100.0f * f, y / 100.0f * f)
            }
        }
    }

    override fun e0(jk: jk3) = false

    override fun k(pu: pu4): Any {
        return when (kind) {
            4 -> {
                // Kind 4 looks up the executor keyed by `bo`, and every other kind looks it up
                // keyed by `tw`, with the same wrapping.
                val executor = pu.f(yg4(bo::class.java, Executor::class.java)) as Executor
                kj1(executor)
            }
            else -> {
                val executor = pu.f(yg4(tw::class.java, Executor::class.java)) as Executor
                kj1(executor)
            }
        }
    }

    companion object {
        @JvmField
        var helper: ResponseHandler? = null
        @JvmField
        val mode14 = ImageEncoder2(14)
        @JvmField
        val mode11 = ImageEncoder2(11)
        @JvmField
        val mode5 = ImageEncoder2(5)
        @JvmField
        val mode8 = ImageEncoder2(8)
        @JvmField
        val mode12 = ImageEncoder2(12)
        @JvmField
        val mode9 = ImageEncoder2(9)
        @JvmField
        val mode7 = ImageEncoder2(7)
        @JvmField
        val mode1 = ImageEncoder2(1)
        @JvmField
        val mode19 = ImageEncoder2(19)
        @JvmField
        val mode17 = ImageEncoder2(17)
        @JvmField
        val mode18 = ImageEncoder2(18)
        @JvmField
        val mode3 = ImageEncoder2(3)
        @JvmField
        val mode10 = ImageEncoder2(10)
        @JvmField
        val mode6 = ImageEncoder2(6)
        @JvmField
        val mode15 = ImageEncoder2(15)
        @JvmField
        val mode2 = ImageEncoder2(2)
        @JvmField
        val mode4 = ImageEncoder2(4)

        /**
         * A null or unlisted format falls back to 1, the same code as JPEG.
         */
        @JvmStatic
        fun mapFormat(format: Format?): Int {
            return when (format) {
                Format.JPEG -> 1
                Format.PNG -> 3
                Format.WEBP -> 4
                Format.GIF -> 2
                else -> 1
            }
        }

        @JvmStatic
        fun constructorSignatures(vararg parameterTypes: String): Array<String> =
            parameterTypes.map { "<init>(${it})V" }.toTypedArray()

        /**
         * Keeps the order of `simpleNames`, and repeated names collapse to one entry.
         */
        @JvmStatic
        fun qualifiedNames(packageName: String, vararg simpleNames: String): LinkedHashSet<String> =
            linkedSetOf<String>().apply {
                simpleNames.forEach { add("$packageName.$it") }
            }

        /**
         * The prefix uses slashes but is joined with a dot, so ("String", "a") gives
         * "java/lang/String.a".
         */
        @JvmStatic
        fun javaLangNames(className: String, vararg simpleNames: String): LinkedHashSet<String> =
            qualifiedNames("java/lang/$className", *simpleNames)

        @JvmStatic
        fun javaUtilNames(className: String, vararg simpleNames: String): LinkedHashSet<String> =
            qualifiedNames("java/util/$className", *simpleNames)

    }

    /**
     * The transport is ignored, and the instance gets kind 25, which none of the shared instances
     * use.
     */
    constructor(transport: DelayingTransport)
            : this(25)


    override fun M(od: od2, nk: nk5) {
        val content = nk as (Any?, Any?, Any?) -> Any?
        val phase = jd1("ObservableContent")
        // Adds the new phase to `od.d` relative to `ze2.l`, then attaches the `r8` wrapper of the
        // cast `nk` to that phase.
        val pipeline = od.d
        pipeline.f(ze2.l, phase)
        pipeline.g(phase, r8(content, null, 0))
    }


    override fun a(): Class<InputStream> = InputStream::class.java
    override fun s(bs: ByteArray): Any =
        ByteArrayInputStream(bs)
    /**
     * Ignores `o` and `i1`, hands `i` to `w.y`, and always reports 0.
     */
    override fun v(w: w3, i: Int, o: Void?, i1: Int): Int {
        w.y(i)
        return 0
    }
    /**
     * `i1` is a length, not an end index: `i` 2 and `i1` 3 copy bytes 2 to 4.
     */
    override fun c(i: Int, i1: Int, bs: ByteArray): ByteArray =
        Arrays.copyOfRange(bs, i, i1 + i)

    override fun e(g: g83) = g.m()

    override fun g(kp: kp4): py5? = null

    /**
     * Accepts `hu` outright when it matches `eu0.a`. Otherwise, when `hu.b` is non-empty, it tests
     * a copy built from `hu.c` and `hu.d` with an empty list, whose text must start with
     * "application/" and end with "+json", ignoring case.
     */
    override fun f(hu: hu0): Boolean {
        if (!hu.a(eu0.a)) {
            val typeWildcard = (if (hu.b.isNotEmpty()) hu0(hu.c, hu.d, emptyList()) else hu)
                .toString()
            if (!typeWildcard.startsWith(
                    "application/",
                    ignoreCase = true
                ) ||
                !typeWildcard.endsWith(
                    "+json",
                    ignoreCase = true
                )
            ) {
                return false
            }
        }
        return true
    }

    override fun b(jk: jk3, z: Boolean) {
    }

    override fun o(lp: lp3, m: m71): Boolean = true

    override fun h(): String = "identity"

    /**
     * Both stream wrappers return their argument unchanged.
     */
    override fun i(km: km4): InputStream = km
    override fun r(fm: fm3): OutputStream = fm

    override fun d(g: g83) {

    }

}
