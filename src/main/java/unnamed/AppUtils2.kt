/*
 * Gathers unrelated top-level helpers: reflective creation of Glide modules, storage of the app
 * locale string in a private XML record file, a lenient UTF-8 decoder, scroll-bar metrics for a
 * RecyclerView, grouping of layout widgets, coroutine delays, matcher combination and errors for
 * unregistered polymorphic subtypes. saveAppLocales and readAppLocales share _lock and one file
 * name, and saving an empty string or reading an empty result deletes that file.
 * getScrollItemCount, getScrollOffset and getScrollExtent take the same arguments and return the
 * visible span, the offset and the total length in one unit. That unit is item positions or
 * pixels, chosen by waitForFullItemsOnly. delayNanoseconds rounds up and hands off to
 * delayCoroutine, and findOrCreateWidgetGroup recurses through widget anchors while it changes the
 * shared list of groups.
 */
package unnamed

import android.content.Context
import android.util.Xml
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.module.GlideModule
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Monitor shared by saveAppLocales and readAppLocales, so a write and a read of the locale record
 * file never interleave and a reader cannot see a half-written file.
 */
val _lock: Any = Any()

/**
 * A single ConfigBase shared by every SizedContainer that createSizedContainer builds, while each
 * container gets its own pool.
 */
val cache: ConfigBase = ConfigBase(5)

val sharedQueue: RequestQueue = RequestQueue(7)

val userPropertyNames: Array<String> =
    arrayOf(
        "firebase_last_notification",
        "first_open_time",
        "first_visit_time",
        "last_deep_link_referrer",
        "user_id",
        "last_advertising_id_reset",
        "first_open_after_install",
        "lifetime_user_engagement",
        "session_user_engagement",
        "non_personalized_ads",
        "ga_session_number",
        "ga_session_id",
        "last_gclid",
        "session_number",
        "session_id"
    )

/**
 * Holds fifteen entries, the same count as userPropertyNames.
 */
val type: Array<String> = arrayOf(
    "_ln",
    "_fot",
    "_fvt",
    "_ldl",
    "_id",
    "_lair",
    "_fi",
    "_lte",
    "_se",
    "_npa",
    "_sno",
    "_sid",
    "_lgclid", "_sno", "_sid"
)

/**
 * Loads the class by name and calls its no-argument constructor. A missing class becomes
 * IllegalArgumentException, any reflective failure becomes a RuntimeException through
 * throwGlideModuleError, and an instance of the wrong type becomes a RuntimeException that names
 * it.
 */
fun instantiateGlideModule(className: String): GlideModule {
    val clazz: Class<*>
    try {
        clazz = Class.forName(className)
    } catch (e: ClassNotFoundException) {
        throw IllegalArgumentException("Unable to find GlideModule implementation", e)
    }
    val module: Any
    try {
        module = clazz
            .getDeclaredConstructor()
            .newInstance()
    } catch (e: InstantiationException) {
        // throwGlideModuleError returns Nothing, so the compiler knows every catch branch exits
        // and module is definitely assigned after the try.
        throwGlideModuleError(clazz, e)
    } catch (e: IllegalAccessException) {
        throwGlideModuleError(clazz, e)
    } catch (e: NoSuchMethodException) {
        throwGlideModuleError(clazz, e)
    } catch (e: InvocationTargetException) {
        throwGlideModuleError(clazz, e)
    }
    if (module !is GlideModule) {
        throw RuntimeException("Expected instanceof GlideModule, but found: $module")
    }
    return module
}

/**
 * An empty locale deletes the record instead of writing an empty attribute, so readAppLocales then
 * reports no locales. Any other value is written as one locales element holding the string in
 * application_locales.
 */
fun saveAppLocales(context : Context, locale : String) {
    synchronized(_lock) {
        if (locale == "") {
            context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
            return
        }

        val file: FileOutputStream
        try {
            file = context.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file", Context.MODE_PRIVATE)
        } catch (e: FileNotFoundException) {
            // If the file cannot be opened for writing, the save is dropped silently.
            return
        }

        val serializer = Xml.newSerializer()
        // Serialization errors are swallowed, and the finally block still closes the stream so the
        // descriptor is released.
        try {
            serializer.setOutput(file, null)
            serializer.startDocument("UTF-8", true)
            serializer.startTag(null, "locales").attribute(null, "application_locales", locale).endTag(null, "locales")
            serializer.endDocument()
        } catch (e: Exception) {
        } finally {
            try {
                file.close()
            } catch (ignored: IOException) {
            }
        }
    }
}

/**
 * Returns the stored locale string, or empty when no record exists or none can be parsed.
 */
fun readAppLocales(context : Context): String {
    synchronized(_lock) {
        var locale = ""

        val file: FileInputStream
        try {
            file = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
        } catch (e: FileNotFoundException) {
            return locale
        }

        try {
            val xmlParser = Xml.newPullParser()
            xmlParser.setInput(file, "UTF-8")
            // The depth before the first next() is 0, so an END_TAG back at that depth means the
            // root element closed without a locales start tag.
            val outerDepth = xmlParser.depth
            while (true) {
                val next = xmlParser.next()
                if (next == XmlPullParser.END_DOCUMENT) {
                    break
                }
                if (next == XmlPullParser.END_TAG && xmlParser.depth <= outerDepth) {
                    break
                }
                // Matches the first locales start tag at any depth; its attribute becomes the
                // result and parsing stops there.
                if (next != XmlPullParser.END_TAG && next != XmlPullParser.TEXT && "locales" == xmlParser.name) {
                    locale = xmlParser.getAttributeValue(null, "application_locales")
                    break
                }
            }
        } catch (ignored: XmlPullParserException) {
        } catch (ignored: IOException) {
        } finally {
            try {
                file.close()
            } catch (ignored: IOException) {
            }
        }

        // An empty result deletes the file, so an unreadable or empty record is removed and the
        // next read takes the quick not-found path.
        if (locale.isEmpty()) {
            context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
        }
        return locale
    }
}

/**
 * Each call builds a fresh SynchronizedPool of the given size but passes the module-wide cache, so
 * all containers share it.
 */
fun createSizedContainer(size: Int, factory: SizeFactory): SizedContainer {
    val pool = SynchronizedPool(size)
    return SizedContainer(pool, factory, cache, 15, false)
}

/**
 * Declared as Nothing so callers can use it as an expression that always throws; the class goes
 * into the message and the cause is kept.
 */
fun throwGlideModuleError(clazz: Class<*>?, e: ReflectiveOperationException): Nothing {
    throw RuntimeException(
        "Unable to instantiate GlideModule implementation for " + clazz, e
    )
}

/**
 * whether the dimension behaviour is dependent (for example wrap_content will depend since the final
 * position will depend on the size of the parent widget).
 *
 * @param dimensionBehaviourX horizontal dimension behaviour
 * @param dimensionBehaviourY vertical dimension behaviour
 * @param optimizerDimensionBehaviorX optimizer horizontal dimension behaviour
 * @param optimizerDimensionBehaviorY optimizer vertical dimension behaviour
 * @return true if depends, false otherwise
 */
fun isDependentDimension(
    dimensionBehaviourX: DimensionBehaviour,
    dimensionBehaviourY: DimensionBehaviour,
    optimizerDimensionBehaviorX: DimensionBehaviour,
    optimizerDimensionBehaviorY: DimensionBehaviour
): Boolean {
    // True when either axis has an optimizer behaviour of FIXED or WRAP_CONTENT, or MATCH_PARENT
    // while that axis's own behaviour is not WRAP_CONTENT; the plain behaviours matter only in the
    // MATCH_PARENT case. Example: an X optimizer of MATCH_PARENT with an X behaviour of
    // WRAP_CONTENT, and a Y optimizer outside those three values, yields false.
    return ((optimizerDimensionBehaviorX === DimensionBehaviour.FIXED
            || optimizerDimensionBehaviorX === DimensionBehaviour.WRAP_CONTENT
            || (optimizerDimensionBehaviorX === DimensionBehaviour.MATCH_PARENT
            && dimensionBehaviourX !== DimensionBehaviour.WRAP_CONTENT))
            || (optimizerDimensionBehaviorY === DimensionBehaviour.FIXED
            || optimizerDimensionBehaviorY === DimensionBehaviour.WRAP_CONTENT
            || (optimizerDimensionBehaviorY === DimensionBehaviour.MATCH_PARENT
            && dimensionBehaviourY !== DimensionBehaviour.WRAP_CONTENT)))
}

/**
 * A null handler yields null rather than a proxy, so callers must handle the nullable result.
 */
fun <T : Any> newProxy(proxiedInterface: Class<T>, handler: InvocationHandler?): T? {
    if (handler == null) {
        return null
    }

    // The proxy is defined in this utility's own class loader.
    val proxy = Proxy.newProxyInstance(
        object {}.javaClass.classLoader,
        arrayOf<Class<*>>(proxiedInterface),
        handler
    )


    // The proxy implements proxiedInterface, so cast hands it back typed as T.
    return proxiedInterface.cast(proxy)
}

/**
 * Decodes bytes in the range beginIndex inclusive to endIndex exclusive as UTF-8. Each malformed,
 * overlong, surrogate or out-of-range sequence becomes U+FFFD instead of throwing; only bad bounds
 * throw.
 */
fun decodeUtf8(beginIndex: Int, endIndex: Int, bytes: ByteArray): String {
    if (beginIndex < 0 || endIndex > bytes.size || beginIndex > endIndex) {
        throw IndexOutOfBoundsException("size=${bytes.size} beginIndex=$beginIndex endIndex=$endIndex")
    }

    var i = beginIndex
    val end = endIndex
    // Each input byte yields at most one char, and a 4-byte sequence yields two chars, so end - i
    // chars always suffice; the String takes only the first outputIndex of them.
    val output = CharArray(end - i)
    var outputIndex = 0

    while (i < end) {
        val byte0 = bytes[i]
        // Bytes are signed, so any value >= 0 is in the range 0x00..0x7F.
        if (byte0 >= 0) {
            // 1-byte character (ASCII)
            output[outputIndex++] = byte0.toInt().toChar()
            i++

            // Fast loop for consecutive ASCII
            while (i < end && bytes[i] >= 0) {
                output[outputIndex++] = bytes[i++].toInt().toChar()
            }
            continue
        }

        // Arithmetic shift keeps the sign: a 110xxxxx lead shifted right by 5 is -2, and the
        // 1110xxxx and 11110xxx checks below work the same way. Stray continuation bytes and
        // 0xF8..0xFF fall through to the final else.
        if ((byte0.toInt() shr 5) == -2) {
            // 2-byte sequence (110xxxxx)
            val byte1 = if (end > i + 1) bytes[i + 1].toInt() else 0
            if (end <= i + 1 || (byte1 and 0xc0) != 0x80) {
                // missing continuation
                output[outputIndex++] = '\uFFFD'
                i += 1
            } else {
                // Both bytes are sign-extended, and the xor with 0xf80 cancels the extended ones
                // together with the lead and continuation markers. Example: C3 A9 gives 0x0F69
                // before the last xor and 0xE9 after it.
                val codePoint = (byte0.toInt() shl 6) xor byte1 xor 0xf80
                // Values below 0x80 are overlong encodings of ASCII, for example C0 80.
                if (codePoint < 0x80) {
                    output[outputIndex++] = '\uFFFD'
                }
                else {
                    output[outputIndex++] = codePoint.toChar()
                }
                i += 2
            }
        } else if ((byte0.toInt() shr 4) == -2) {
            // 3-byte sequence (1110xxxx)
            val byte1 = if (end > i + 1) bytes[i + 1].toInt() else 0
            val byte2 = if (end > i + 2) bytes[i + 2].toInt() else 0
            if (end <= i + 2 || (byte1 and 0xc0) != 0x80 || (byte2 and 0xc0) != 0x80) {
                // missing continuations
                output[outputIndex++] = '\uFFFD'
                i += 1
                // After the lead byte, up to two following continuation bytes are consumed, so a
                // truncated sequence produces one U+FFFD.
                if (end > i && (bytes[i].toInt() and 0xc0) == 0x80) {
                    i += 1
                    if (end > i && (bytes[i].toInt() and 0xc0) == 0x80) {
                        i += 1
                    }
                }
            } else {
                // The same sign-cancelling xor for three bytes. Example: E2 82 AC gives 0x20AC.
                val codePoint = (byte0.toInt() shl 12) xor (byte1 shl 6) xor byte2 xor 0xfffe1f80.toInt()
                if (codePoint < 0x800) {
                    output[outputIndex++] = '\uFFFD'
                } else if (codePoint in 0xd800..0xdfff) {
                    output[outputIndex++] = '\uFFFD'
                }
                else {
                    output[outputIndex++] = codePoint.toChar()
                }
                i += 3
            }
        } else if ((byte0.toInt() shr 3) == -2) {
            // 4-byte sequence (11110xxx)
            val byte1 = if (end > i + 1) bytes[i + 1].toInt() else 0
            val byte2 = if (end > i + 2) bytes[i + 2].toInt() else 0
            val byte3 = if (end > i + 3) bytes[i + 3].toInt() else 0
            if (end <= i + 3 || (byte1 and 0xc0) != 0x80 || (byte2 and 0xc0) != 0x80 || (byte3 and 0xc0) != 0x80) {
                // missing continuations
                output[outputIndex++] = '\uFFFD'
                i += 1
                // Consumes the lead byte and up to two continuation bytes that follow it, as in
                // the 3-byte case.
                if (end > i && (bytes[i].toInt() and 0xc0) == 0x80) {
                    i += 1
                    if (end > i && (bytes[i].toInt() and 0xc0) == 0x80) {
                        i += 1
                    }
                }
            } else {
                // Example: F0 9F 98 80 gives 0x1F600.
                val codePoint =
                    (byte0.toInt() shl 18) xor (byte1 shl 12) xor (byte2 shl 6) xor byte3 xor 0x381f80
                if (codePoint > 0x10FFFF) {
                    output[outputIndex++] = '\uFFFD'
                } else if (codePoint in 0xd800..0xdfff) {
                    output[outputIndex++] = '\uFFFD'
                } else if (codePoint < 0x10000) {
                    output[outputIndex++] = '\uFFFD'
                }
                else {
                    if (codePoint != 0x0fffd) {
                        // Splits the value into a UTF-16 pair; subtracting 0x40 here equals taking
                        // 0x10000 off first. Example: 0x1F600 becomes 0xD83D and 0xDE00.
                        val highSurrogate = (codePoint ushr 10) + 0xd800 - 0x40
                        val lowSurrogate = (codePoint and 0x03ff) + 0xdc00
                        output[outputIndex++] = highSurrogate.toChar()
                        output[outputIndex++] = lowSurrogate.toChar()
                    }
                    else {
                        output[outputIndex++] = '\uFFFD'
                    }
                }
                i += 4
            }
        } else {
            output[outputIndex++] = '\uFFFD'
            i += 1
        }
    }

    return String(output, 0, outputIndex)
}

fun getScrollItemCount(
    vertical: ScrollState,
    helper: OrientationHelper,
    startChild: View?,
    endChild: View?,
    layoutManager: RecyclerView.LayoutManager,
    waitForFullItemsOnly: Boolean
): Int {
    // Visible span between the two children. In position mode it is the inclusive count of
    // positions, so positions 3 and 7 give 5. In pixel mode it is the decorated distance from the
    // start of startChild to the end of endChild, capped at the helper's total space. The result
    // is zero when there are no children, no items or a missing child.
    if (layoutManager.childCount != 0 && vertical.itemCount != 0) {
        if (startChild != null && endChild != null) {
            return if (!waitForFullItemsOnly) {
                (Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1)
            } else {
                val visibleWidth =
                    helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(startChild)
                Math.min(helper.totalSpace, visibleWidth)
            }
        }
    }
    return 0
}

fun getScrollOffset(
    vertical: ScrollState,
    helper: OrientationHelper,
    startChild: View?,
    endChild: View?,
    layoutManager: RecyclerView.LayoutManager,
    waitForFullItemsOnly: Boolean,
    reverseLayout: Boolean
): Int {
    if (layoutManager.childCount != 0 && vertical.itemCount != 0) {
        if (startChild == null || endChild == null) {
            return 0
        }

        val minPosition =
            Math.min(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild))
        val maxPosition =
            Math.max(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild))
        // In reverse layout, positions count from the far end. Example: 100 items with visible
        // positions 10..14 give 100 - 14 - 1 = 85; otherwise the smaller position, 10, is used.
        val firstVisiblePosition =
            if (reverseLayout) Math.max(0, vertical.itemCount - maxPosition - 1) else Math.max(
                0,
                minPosition
            )
        if (!waitForFullItemsOnly) {
            return firstVisiblePosition
        } else {
            val itemVisibleSize =
                Math.abs(helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(startChild))
            val itemCount =
                Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
            // Pixel mode estimates one item's size from the visible ones and scales the first
            // position by it. It then adds how far startChild sits past the padding edge. Example:
            // 5 items over 500 px give 100, and first position 10 with startChild starting at -30
            // and zero padding gives 1030.
            val averageSize = itemVisibleSize.toFloat() / itemCount
            val startOffset = helper.startAfterPadding - helper.getDecoratedStart(startChild)
            return Math.round(firstVisiblePosition * averageSize + startOffset)
        }
    }
    return 0
}

fun getScrollExtent(
    vertical: ScrollState, helper: OrientationHelper, startChild: View?,
    endChild: View?, layoutManager: RecyclerView.LayoutManager, waitForFullItemsOnly: Boolean
): Int {
    // Total scroll length in the same unit as the other two functions. In position mode it is the
    // item count; in pixel mode it is the average visible item size times the item count, so 100
    // px times 100 items gives 10000. It is zero under the same empty conditions.
    if (layoutManager.childCount != 0 && vertical.itemCount != 0) {
        if (startChild != null && endChild != null) {
            return if (!waitForFullItemsOnly) {
                vertical.itemCount
            } else {
                val visibleRange =
                    helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(startChild)

                val viewCount =
                    Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
                val averageSize = visibleRange.toFloat() / viewCount
                (averageSize * vertical.itemCount).toInt()
            }
        }
    }
    return 0
}

/**
 * Describes each TypeBase and combines the results. None gives the shared EmptyMatcher, one is
 * returned as it is, and two or more are joined under matcherName in a CompositeMatcher.
 */
fun combineResults(matcherName: String?, glideExceptions: Collection<@JvmSuppressWildcards TypeBase>): Matcher {
    val exceptionMatchers = glideExceptions.map { it.describe() }

    val matchers = toCompactList(exceptionMatchers)
    val combinedMatcher = when (matchers.size) {
        0 -> EmptyMatcher.instance
        1 -> matchers[0]
        else -> CompositeMatcher(matcherName, matchers.toTypedArray<Matcher>())
    }

    val matcher = combinedMatcher
    // Only a composite is wrapped in SingleMatcherWrapper; a single or empty matcher comes back
    // bare.
    return if (matchers.size > 1) SingleMatcherWrapper(matcher) else matcher
}

suspend fun delayCoroutine(durationMillis: Long) {
    // Zero or negative durations return at once without suspending.
    if (durationMillis > 0) {
        if (durationMillis < Long.MAX_VALUE) {
            delay(durationMillis)
        } else {
            // Long.MAX_VALUE waits until the coroutine is cancelled.
            suspendCancellableCoroutine<Unit> {}
        }
    }
}

suspend fun delayNanoseconds(duration: Duration) {
    // Adding 999_999 ns before truncating rounds up to a whole millisecond, so 1.5 ms waits 2 ms
    // and 1 ns waits 1 ms. An infinite duration stays infinite, inWholeMilliseconds gives
    // Long.MAX_VALUE, and delayCoroutine then waits until cancellation.
    val durationMillis = if (duration > Duration.ZERO) {
        (duration + 999_999L.toDuration(DurationUnit.NANOSECONDS)).inWholeMilliseconds
    }
    else {
        0L
    }
    return delayCoroutine(durationMillis)
}

/**
 * Adds widget, and through recursion the widgets reachable through its anchors, to one group for
 * the given orientation, then returns the group that holds it. Orientation 0 reads and writes
 * groupIdX and any other value groupIdY, and groups are merged where ids meet.
 */
fun findOrCreateWidgetGroup(
    widget: LayoutWidget,
    orientation: Int,
    groupsWrap: ArrayList<WidgetGroup>,
    group: WidgetGroup?
): WidgetGroup? {
    var group = group
    val id = if (orientation == 0) widget.groupIdX else widget.groupIdY
    // The widget already belongs to a group other than the one passed. The passed group is merged
    // into that listed group and removed from the list, and the listed group carries on. If no
    // listed group has the id, the passed group is kept.
    if (id != -1 && (group == null || id != group.id)) {
        for (j in groupsWrap.indices) {
            val groupWrap = groupsWrap[j]
            if (groupWrap.id == id) {
                if (group != null) {
                    group.mergeFrom(orientation, groupWrap)
                    groupsWrap.remove(group)
                }
                group = groupWrap
                break
            }
        }
    } else if (id != -1) {
        // id already set and found
        return group
    }
    if (group == null) {
        // A container with no group of its own joins the group of its first child whose id in this
        // orientation is set.
        if (widget is WidgetContainer) {
            // check if we have a linked id in one of our constraints
            var linkId: Int = -1
            for (i in 0 until widget.childCount) {
                val constraintWidget: LayoutWidget = widget.children[i]
                if (orientation == 0) {
                    linkId = constraintWidget.groupIdX
                    if (linkId != -1) {
                        break
                    }
                }
                if (orientation == 1) {
                    linkId = constraintWidget.groupIdY
                    if (linkId != -1) {
                        break
                    }
                }
            }
            if (linkId != -1) {
                for (j in groupsWrap.indices) {
                    val groupWrap = groupsWrap[j]
                    if (groupWrap.id == linkId) {
                        group = groupWrap
                        break
                    }
                }
            }
        }
        if (group == null) {
            group = WidgetGroup()
            group.widgets = ArrayList()
            group.owner = null
            group.index = -1
            // nextId is shared across all groups, so each new group gets a distinct id.
            group.id = WidgetGroup.nextId++
            group.orientation = orientation
        }
        groupsWrap.add(group)
    }
    // Ends the recursion: anchors that lead back to a widget already in the group stop here, so
    // cyclic constraints do not loop.
    if (group.widgets.contains(widget)) {
        return group
    }
    group.widgets.add(widget)
    if (widget is BarrierWidget) {
        val w: BarrierWidget = widget
        // a barrier pulls in its anchor along the other orientation
        val orientation2: Int = if (w.barrierType == 0) 1 else 0
        w.barrierHelper.addToGroup(orientation2, group, groupsWrap)
    }
    val finalId = group.id
    // Horizontal grouping follows the start and end anchors, and vertical grouping follows the
    // top, baseline and bottom anchors; the center anchor is followed in both.
    if (orientation == 0) {
        widget.groupIdX = finalId
        widget.startConstraint.addToGroup(orientation, group, groupsWrap)
        widget.endConstraint.addToGroup(orientation, group, groupsWrap)
    } else {
        widget.groupIdY = finalId
        widget.topConstraint.addToGroup(orientation, group, groupsWrap)
        widget.baselineConstraint.addToGroup(orientation, group, groupsWrap)
        widget.bottomConstraint.addToGroup(orientation, group, groupsWrap)
    }
    widget.centerConstraint.addToGroup(orientation, group, groupsWrap)
    return group
}

fun reportUnsupportedType(serializer: PolymorphicSerializerBase, decoder: ValueSource, className: String?): Nothing {
    // Both report helpers end in SerializationUtils.subtypeNotRegistered, whose Nothing result
    // lets these functions be typed Nothing; the value of getModule() is discarded.
    decoder.getModule()
    val baseClass = serializer.baseClass
    FunctionArity.check(1, null)
    SerializationUtils.subtypeNotRegistered(baseClass, className)
}

fun reportUnsupportedValue(serializer: PolymorphicSerializerBase, encoder: JsonEncoder, value: Any): Nothing {
    encoder.getModule()
    val baseClass = serializer.baseClass
    if (baseClass.isInstance(value)) {
        FunctionArity.check(1, null)
    }
    val valueClass = ReflectionFactory.instance.classRefOf(value.javaClass)
    val name = valueClass.simpleName()
    // When simpleName is null, the class reference's string form names the type instead.
    SerializationUtils.subtypeNotRegistered(baseClass, name ?: valueClass.toString())
}
