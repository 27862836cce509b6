/*
 * Collects many unrelated callbacks and helpers behind one holder, where the constructor fixes an
 * integer kind and the object stored in target. Each interface method or helper casts target to
 * the one type it needs, so a holder only works with the methods that match how it was built.
 * Several groups of methods share one target: the consent methods and toString use the EnumMap,
 * doBalance uses the Stack, writeGroup and writeMessage use the CodedWriter, and the attach-state
 * methods use the LinkedHashMap. The Reed-Solomon decode keeps all of its working polynomials
 * local and reads only the field from target.
 */
package unnamed

import android.content.ClipDescription
import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.RemoteException
import android.view.MenuItem
import android.view.View
import android.view.WindowInsetsController
import androidx.appcompat.widget.Toolbar
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.RecyclerView
import com.alirezabdn.whyfinal.widget.PagerView
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Arrays
import java.util.Collections
import java.util.EnumMap
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Stack
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Every override casts target without checking kind, so calling a method on a holder built for
 * another purpose throws ClassCastException.
 */
class ValueHolder : MessageSink, CodeCallback, MenuCallback, ResponseListener, ViewCommand,
    DiagnosticsListener, AnnotationArgsVisitor, NeighborProvider, ProviderFactory, FileEncoder,
    SuccessCallback, FeatureSource, StreamSource {

    /**
     * Set once by a constructor; only the one-argument Int constructor and toString branch on it.
     */
    @JvmField
    val kind: Int

    /**
     * The object each method delegates to, whose type depends on which constructor ran; takeStream
     * is the only method that clears it.
     */
    @JvmField
    var target: Any? = null

    /**
     * Chooses target by kind: 17 gives an empty Stack for doBalance, 26 gives an empty EnumMap for
     * the consent methods, 6 gives a logger, and any other value gives an empty HashMap.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            17 -> {
                this.target = Stack<ByteSequence>()
            }
            26 -> {
                this.target = EnumMap<ConsentPurpose, ConsentSource>(ConsentPurpose::class.java)
            }
            6 -> {
                val logger = LoggerRegistry.getLogger(ApiClient::class.java.name)
                // The stack check runs only when the registry's mismatch detection is switched on;
                // otherwise the logger is stored directly.
                if (LoggerRegistry.detectMismatch) {
                    var reader: ClassContextReader? = LogSupport.contextReader
                    var candidate: Class<*>? = null
                    // The reader is built at most once and shared through LogSupport; a
                    // SecurityException leaves it null but still marks it initialized, so no later
                    // attempt is made.
                    if (reader == null && !LogSupport.readerInitialized) {
                        try {
                            reader = ClassContextReader()
                        } catch (e: SecurityException) {
                        }
                        LogSupport.contextReader = reader
                        LogSupport.readerInitialized = true
                    }
                    if (reader != null) {
                        val classContext = reader.classContext
                        val name = LogSupport::class.java.name
                        var index = 0
                        // Finds the first frame whose class is LogSupport; the frames after it
                        // lead back toward the code that requested the logger.
                        while (index < classContext.size && name != classContext[index].name) {
                            index++
                        }
                        // Both bounds checks report a state failure and then throw, so a short
                        // class context never reaches the array access.
                        if (index >= classContext.size) {
                            Errors.failState("Failed to find org.slf4j.helpers.Util or its caller in the stack; this should not happen")
                            throw NullPointerException()
                        }
                        // The caller sits two frames above the helper class.
                        index += 2
                        if (index >= classContext.size) {
                            Errors.failState("Failed to find org.slf4j.helpers.Util or its caller in the stack; this should not happen")
                            throw NullPointerException()
                        }
                        candidate = classContext[index]
                    }
                    // Reports only when the computed caller class is neither ApiClient nor one of
                    // its supertypes.
                    if (candidate != null && !candidate.isAssignableFrom(ApiClient::class.java)) {
                        ReportPrinter.report("Detected logger name mismatch. Given name: \"" + logger.name + "\"; computed name: \"" + candidate.name + "\".")
                        ReportPrinter.report("See https://www.slf4j.org/codes.html#loggerNameMismatch for an explanation")
                    }
                }
                this.target = logger
            }
            else -> {
                this.target = HashMap<Any?, Any?>()
                HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Raw constructor that stores any kind and target without validating that they match.
     */
    constructor(k: Int, t: Any?) {
        kind = k
        target = t
    }

    /**
     * Stores its own EnumMap filled with putAll, so later setStatus calls do not change the
     * caller's map.
     */
    constructor(map: EnumMap<ConsentPurpose, ConsentSource>) {
        kind = 26
        val copy = EnumMap<ConsentPurpose, ConsentSource>(ConsentPurpose::class.java)
        target = copy
        copy.putAll(map)
    }

    /**
     * Points the writer back at this holder, so writeGroup and writeMessage can pass writer.owner
     * to the schema as the sink for nested fields.
     */
    constructor(builder: CodedWriter) {
        kind = 28
        ProtoInternal.charset
        target = builder
        builder.owner = this
    }

    constructor(context: Context) {
        kind = 2
        target = ContextHolder(context)
    }

    /**
     * API level 25 and above get ModernUriHolder; older levels get LegacyUriHolder with the extra
     * argument 20.
     */
    constructor(name: Uri, description: ClipDescription, label: Uri) {
        kind = 1
        target = if (Build.VERSION.SDK_INT >= 25) {
            ModernUriHolder(name, description, label)
        } else {
            LegacyUriHolder(name, description, label, 20)
        }
    }

    constructor(insets: WindowInsetsController) {
        kind = 19
        val wrapper = ViewWrapper(14, null)
        wrapper.insetsController = insets
        this.target = wrapper
    }

    /**
     * Kind 22 starts with an empty insertion-ordered map; the attach-state methods below iterate
     * it in insertion order, and the key argument is not used.
     */
    constructor(key: String) {
        kind = 22
        target = LinkedHashMap<String, Any?>()
    }

    /**
     * Fills fields of the ParamsHolder target by parameter name; a value of the wrong type is
     * ignored, and so are any names not listed.
     */
    override fun setParameter(parameter: TaskName, value: Any?) {
        val target = target as ParamsHolder
        when (parameter.asString()) {
            "k" -> {
                if (value !is Int) {
                    return
                }
                // An id that is absent from OutcomeCode.byId becomes OutcomeCode.UNKNOWN instead
                // of null.
                target.headerKind = (OutcomeCode.byId[value] as OutcomeCode?) ?: OutcomeCode.UNKNOWN
            }
            "mv" -> {
                if (value !is IntArray) {
                    return
                }
                target.metadataVersion = value
            }
            "xs" -> {
                if (value !is String) {
                    return
                }
                // An empty string leaves the previous extraString in place.
                if (value.isNotEmpty()) {
                    target.extraString = value
                }
            }
            "xi" -> {
                if (value !is Int) {
                    return
                }
                target.extraInt = value
            }
            "pn" -> {}
        }
    }

    override fun visitClassLiteral(name: TaskName?, value: ClassLiteral?) {}

    /**
     * Only the names d1 and d2 get a collector, with slots 0 and 1; returning null for every other
     * array tells the caller to skip it.
     */
    override fun visitArray(name: TaskName): ArrayArgsVisitor? {
        val s = name.asString()
        if ("d1" == s) {
            return ArrayCollector(this, 0)
        }
        if ("d2" == s) {
            return ArrayCollector(this, 1)
        }
        return null
    }

    override fun visitEnum(name: TaskName?, enumClass: ClassKey?, entryName: TaskName?) {}

    override fun visitAnnotation(classKey: ClassKey?, name: TaskName?): AnnotationArgsVisitor? {
        return null
    }

    override fun visitEnd() {}

    /**
     * Overwrites any earlier source for the same purpose.
     */
    fun setStatus(tag: ConsentPurpose, status: ConsentSource) {
        (target as EnumMap<ConsentPurpose, ConsentSource>)[tag] = status
    }

    /**
     * Maps a numeric code to a source. For example, -30 gives TCF and 30 gives INITIALIZATION;
     * both 0 and -20 give API, and any unlisted code such as 5 gives UNSET.
     */
    fun setStatusFromCode(purpose: ConsentPurpose, code: Int) {
        val action = when (code) {
            -30 -> ConsentSource.TCF
            -20 -> ConsentSource.API
            -10 -> ConsentSource.MANIFEST
            0 -> ConsentSource.API
            30 -> ConsentSource.INITIALIZATION
            else -> ConsentSource.UNSET
        }
        (target as EnumMap<ConsentPurpose, ConsentSource>)[purpose] = action
    }

    /**
     * Copies the whole InputStream into the file through a 64 KiB buffer borrowed from the
     * BufferPool target. It returns true on success and false on any IOException.
     */
    override fun encode(
        data: Any?,
        file: File,
        format: DecodeOptions
    ): Boolean {
        val stream = data as InputStream
        val t = target as BufferPool
        var fos: OutputStream? = null
        val byteArray =
            t.get(
                65536,
                ByteArray::class.java
            ) as ByteArray
        return try {
            fos = FileOutputStream(file)
            while (true) {
                val value: Int = stream.read(byteArray)
                if (value == -1) break
                fos.write(byteArray, 0, value)
            }
            fos.close()
            true
        } catch (e: IOException) {
            false
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
            }
            // The finally block returns the buffer to the pool on every path, including failures,
            // so the pool gets back what get handed out.
            t.put(byteArray)
        }
    }

    override fun onMessageResult(message: String) {
        (target as AppLogger).log(message)
    }

    override fun onCode(code: Int) {
        (target as CodeRelay).relayCode(code)
    }

    override fun onFinish() {
        (target as CodeRelay).relayFinish()
    }

    /**
     * When the presenter is not showing its overflow, each registered provider's manager gets the
     * prepare call. The mode listener is then told about the menu in both cases.
     */
    override fun onMenuUpdate(menu: MenuHolder?) {
        val tb = target as Toolbar
        val decorPresenter: OverflowPresenter? = tb.a.q0
        val hasDecorMenu = decorPresenter != null && decorPresenter.isOverflowShowing()
        if (!hasDecorMenu) {
            // This is a copy-on-write list, so iterating it tolerates providers being added or
            // removed during dispatch.
            val listeners = tb.D0.providers as CopyOnWriteArrayList<MenuProviderCallback>
            for (ql in listeners) {
                val etcCallback = ql as MenuAction
                etcCallback.manager.dispatchPrepareMenu(menu)
            }
        }
        val navigationMenu: MenuModeListener? = tb.L0
        if (navigationMenu != null) {
            navigationMenu.onModeChange(menu)
        }
    }

    /**
     * Always returns false, so this holder never consumes an item selection.
     */
    override fun onMenuItemSelected(menu: MenuHolder?, item: MenuItem?): Boolean {
        return false
    }

    override fun onResponse(url: String?, status: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?) {
        (target as ResponseHandler).handleResponse(url, status, error, body, headers)
    }

    /**
     * Asks the widget to move one item back with smooth scrolling, but only while user input is
     * enabled. It reports true even when it did not move.
     */
    override fun pageUp(view: View): Boolean {
        val pager = view as PagerView
        val t = target as PagerAccessibility
        // At item 0 this computes -1; any clamping is left to setCurrentItemInternal.
        val currentItem = pager.getCurrentItem() - 1
        val widget = t.pager as PagerWidget
        if (widget.isUserInputEnabled()) {
            widget.setCurrentItemInternal(currentItem, true)
        }
        return true
    }

    /**
     * Whatever the code, it is forwarded to the ProfileInstallReceiver target.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        if (code == 6 || code == 7 || code == 8) {
            val error = data as Throwable?
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * Returns the scopes of a class node's direct supertypes, looked up through the ScopeLookup
     * target.
     */
    override fun getNeighbors(node: Any?): Iterable<*> {
        val t = target as ScopeLookup
        val supertypes = (node as ClassNode).typeConstructor().supertypes()
        val list = ArrayList<NodeScope>()
        for (supertype in supertypes as Iterable<TypeRef>) {
            val declaration = supertype.constructorOf().declaration()
            val original = declaration?.original()
            // A supertype whose original declaration is not a ClassNode, or that has no scope, is
            // skipped rather than added as null.
            val classNode = original as? ClassNode
            val scope = if (classNode != null) t.scopeFor(classNode) else null
            if (scope != null) {
                list.add(scope)
            }
        }
        return list
    }

    /**
     * The boundary objects returned by the factory are wrapped as the requested interface by
     * BoundaryCasts before being returned.
     */
    override fun getStatics(): StaticsBoundaryInterface {
        return BoundaryCasts.castTo(
            StaticsBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return BoundaryCasts.castTo(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        ) as WebkitToCompatConverterBoundaryInterface
    }

    override fun getWebViewFeatures(): Array<String> {
        return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * Ignores the result and completes the delegate reached through the VariantDelegate target.
     */
    override fun onSuccess(result: Any?) {
        val unused = result as Void?
        ((target as VariantDelegate).value as FutureHost).delegate.finish()
    }

    // Reed-Solomon decoding over the field in target; corrects received in place and returns the number of corrected errors.
    @Throws(DecodeException::class)
    fun decode(received: IntArray, twoS: Int): Int {
        // coefficients is received with its leading zero terms removed. Index 0 holds the
        // highest-degree term, so [0,0,5,7] becomes [5,7] and an all-zero input becomes [0].
        var coefficients = received
        val field = target as GaloisField
        if (received.size == 0) {
            ArgumentChecks.fail()
            return 0
        }
        val length = received.size
        if (length > 1 && received[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < length && received[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == length) {
                coefficients = intArrayOf(0)
            } else {
                val trimmedSize = length - firstNonZero
                coefficients = IntArray(trimmedSize)
                System.arraycopy(received, firstNonZero, coefficients, 0, trimmedSize)
            }
        }
        // twoS is the number of check symbols, which equals the number of syndromes.
        val syndromes = IntArray(twoS)
        var noError = true
        for (i in 0 until twoS) {
            // Syndrome i is the received polynomial evaluated at the field element whose exponent
            // is generatorBase + i.
            val point = field.expTable[field.generatorBase + i]
            val eval: Int
            // Evaluating at 0 gives the constant term, the last coefficient. Evaluating at 1 gives
            // the XOR of all coefficients, because addition in a characteristic-2 field is XOR.
            // Any other point uses Horner's rule.
            if (point == 0) {
                eval = coefficients[coefficients.size - 1]
            } else if (point == 1) {
                var sum = 0
                for (coefficient in coefficients) {
                    sum = sum xor coefficient
                }
                eval = sum
            } else {
                var value = coefficients[0]
                for (j in 1 until coefficients.size) {
                    value = field.multiply(point, value) xor coefficients[j]
                }
                eval = value
            }
            // Syndromes are stored in reverse, so syndrome 0 becomes the constant term; with twoS
            // = 4, i = 0 lands at index 3.
            syndromes[twoS - 1 - i] = eval
            if (eval != 0) {
                noError = false
            }
        }
        // All syndromes being zero means the received word is a codeword, so nothing is changed
        // and 0 is returned.
        if (noError) {
            return 0
        }
        var dividend = FieldPolynomial(field, syndromes)
        val zero = field.zero
        if (twoS < 0) {
            ArgumentChecks.fail()
            return 0
        }
        // Builds x^twoS, with a leading 1 followed by twoS zeros, as the starting previous
        // remainder of the extended Euclidean algorithm.
        val monomialCoefficients = IntArray(twoS + 1)
        monomialCoefficients[0] = 1
        var divisor = FieldPolynomial(field, monomialCoefficients)
        // The syndrome polynomial has degree below twoS, so this swap normally makes x^twoS the
        // dividend and the syndromes the divisor.
        if (divisor.degree() >= dividend.degree()) {
            val swap = divisor
            divisor = dividend
            dividend = swap
        }
        // t and tLast track the Bezout coefficient, which ends up as the error locator, starting
        // from 1 and 0.
        var t = field.one
        var tLast = zero
        // The loop runs while the remainder's degree is at least half of twoS. With twoS = 4, it
        // stops once the remainder has degree 1 or less.
        while (divisor.degree() * 2 >= twoS) {
            if (divisor.isZero()) {
                throw DecodeException("r_{i-1} was zero")
            }
            // The inverse of the divisor's leading coefficient lets each step cancel the
            // dividend's top term.
            val dltInverse = field.inverse(divisor.coefficientAt(divisor.degree()))
            var quotient = zero
            // Long division: each pass subtracts scale * x^degreeDiff * divisor and adds the same
            // monomial to the quotient, until the dividend's degree falls below the divisor's.
            while (dividend.degree() >= divisor.degree() && !dividend.isZero()) {
                val degreeDiff = dividend.degree() - divisor.degree()
                val scale = field.multiply(dividend.coefficientAt(dividend.degree()), dltInverse)
                if (degreeDiff < 0) {
                    ArgumentChecks.fail()
                    return 0
                }
                val monomial = if (scale == 0) {
                    zero
                } else {
                    val monomialTerms = IntArray(degreeDiff + 1)
                    monomialTerms[0] = scale
                    FieldPolynomial(field, monomialTerms)
                }
                quotient = quotient.addOrSubtract(monomial)
                val divisorCoefficients = divisor.coefficients as IntArray
                val divisorField = divisor.field as GaloisField
                val shifted = if (scale == 0) {
                    divisorField.zero
                } else {
                    val size = divisorCoefficients.size
                    // The extra degreeDiff trailing zeros shift the scaled divisor up by
                    // x^degreeDiff.
                    val product = IntArray(degreeDiff + size)
                    for (k in 0 until size) {
                        product[k] = divisorField.multiply(divisorCoefficients[k], scale)
                    }
                    FieldPolynomial(divisorField, product)
                }
                dividend = dividend.addOrSubtract(shifted)
            }
            val quotientField = quotient.field as GaloisField
            if (quotientField != t.field as GaloisField) {
                Errors.failArgument("GenericGFPolys do not have same GenericGF field")
                return 0
            }
            // Schoolbook multiplication of quotient by t, where a zero factor gives the zero
            // polynomial. The next line adds tLast to form the new t.
            val product = if (!quotient.isZero() && !t.isZero()) {
                val quotientCoefficients = quotient.coefficients as IntArray
                val tCoefficients = t.coefficients as IntArray
                val result = IntArray(quotientCoefficients.size + tCoefficients.size - 1)
                for (i in quotientCoefficients.indices) {
                    val coefficient = quotientCoefficients[i]
                    for (j in tCoefficients.indices) {
                        result[i + j] = result[i + j] xor quotientField.multiply(coefficient, tCoefficients[j])
                    }
                }
                FieldPolynomial(quotientField, result)
            } else {
                quotientField.zero
            }
            val next = product.addOrSubtract(tLast)
            // After the division the remainder must have lower degree than the divisor; otherwise
            // the step failed and 0 is returned.
            if (dividend.degree() >= divisor.degree()) {
                StateChecks.fail("Division algorithm failed to reduce polynomial? r: ", dividend, ", rLast: ", divisor)
                return 0
            }
            // Rotates the sequence: the old divisor becomes the dividend, the remainder becomes
            // the divisor, and t moves to tLast.
            val remainder = dividend
            dividend = divisor
            divisor = remainder
            tLast = t
            t = next
        }
        // The locator must have a nonzero constant term, because it is normalized by dividing by
        // that term.
        val sigmaTildeAtZero = t.coefficientAt(0)
        if (sigmaTildeAtZero == 0) {
            throw DecodeException("sigmaTilde(0) was zero")
        }
        val inverse = field.inverse(sigmaTildeAtZero)
        // Scaling both polynomials by the same inverse makes sigma(0) = 1; omega becomes the error
        // evaluator.
        val sigma = t.multiplyScalar(inverse)
        val omega = divisor.multiplyScalar(inverse)
        val numErrors = sigma.degree()
        val locations: IntArray
        // A degree-1 locator has the form 1 + X·x, so its x coefficient is the error location
        // itself and no search is needed.
        if (numErrors == 1) {
            locations = intArrayOf(sigma.coefficientAt(1))
        } else {
            locations = IntArray(numErrors)
            var found = 0
            var i = 1
            // Chien search: tries every nonzero field element, and each root i gives location
            // inverse(i). The search stops early once numErrors roots are found.
            while (i < field.size && found < numErrors) {
                if (sigma.evaluateAt(i) == 0) {
                    locations[found] = field.inverse(i)
                    found++
                }
                i++
            }
            if (found != numErrors) {
                throw DecodeException("Error locator degree does not match number of roots")
            }
        }
        val errorCount = locations.size
        val magnitudes = IntArray(errorCount)
        // Forney's formula: the magnitude is omega at the inverse location divided by the product
        // of (1 + Xj·Xi^-1) over the other locations.
        for (i in 0 until errorCount) {
            val xiInverse = field.inverse(locations[i])
            var denominator = 1
            for (j in 0 until errorCount) {
                if (i != j) {
                    val term = field.multiply(locations[j], xiInverse)
                    // Flipping the low bit is XOR with 1, which is 1 + term in this field.
                    denominator = field.multiply(denominator, if ((term and 1) == 0) term or 1 else term and 1.inv())
                }
            }
            magnitudes[i] = field.multiply(omega.evaluateAt(xiInverse), field.inverse(denominator))
            // When the generator base is not zero, one extra factor of Xi^-1 is applied.
            if (field.generatorBase != 0) {
                magnitudes[i] = field.multiply(magnitudes[i], xiInverse)
            }
        }
        for (i in locations.indices) {
            val location = locations[i]
            if (location == 0) {
                ArgumentChecks.fail()
                return 0
            }
            // A location of α^e marks the term of degree e, which sits at index size - 1 - e
            // because index 0 is the highest degree. For example, size 10 and e = 3 give index 6.
            val position = received.size - 1 - field.logTable[location]
            if (position < 0) {
                throw DecodeException("Bad error location")
            }
            // The correction is applied to the caller's untrimmed array, whose degree-to-index
            // mapping is unchanged by the trimming.
            received[position] = received[position] xor magnitudes[i]
        }
        // Returns how many symbols were corrected.
        return locations.size
    }

    /**
     * Rebalances by walking leaves and balanced subtrees from left to right and merging each onto
     * the Stack target. Pieces on the stack are kept in sequence order.
     */
    fun doBalance(piece: ByteSequence) {
        if (piece.isBalanced()) {
            val size = piece.size()
            val minLengths = RopeSequence.minLengthByDepth
            // Finds the depth bin whose minimum length is the largest one not above size. A
            // negative search result -(p)-1 becomes p-1 after these two steps; with a table
            // [1,2,3,5,8] and size 4, the search gives -4 and depthBin becomes 2, whose entry is
            // 3.
            var depthBin = Arrays.binarySearch(minLengths, size)
            if (depthBin < 0) {
                depthBin++
                depthBin = -depthBin - 1
            }
            // The next bin's minimum is the bound a piece on the stack must reach to stay separate
            // from the new piece.
            val binEnd = minLengths[depthBin + 1]
            val stack = target as Stack<ByteSequence>
            // When the top of the stack is too short, the smaller pieces are merged first and the
            // new piece is appended after them.
            if (!stack.isEmpty() && stack.peek().size() < binEnd) {
                val binStart = minLengths[depthBin]
                var newTree: ByteSequence = stack.pop()
                // Merges everything shorter than this bin's minimum into newTree, always keeping
                // the popped piece on the left to preserve order.
                while (!stack.isEmpty() && stack.peek().size() < binStart) {
                    val left = stack.pop()
                    newTree = RopeSequence(left, newTree)
                }
                // The combined rope keeps absorbing stack pieces that are shorter than the next
                // bin above its own length.
                var newRope = RopeSequence(newTree, piece)
                while (!stack.isEmpty()) {
                    val depths = RopeSequence.minLengthByDepth
                    var bin = Arrays.binarySearch(depths, newRope.totalLength)
                    if (bin < 0) {
                        bin++
                        bin = -bin - 1
                    }
                    bin++
                    val limit = depths[bin]
                    if (stack.peek().size() >= limit) {
                        break
                    }
                    val left = stack.pop()
                    newRope = RopeSequence(left, newRope)
                }
                stack.push(newRope)
                return
            }
            // A top piece at least binEnd long, or an empty stack, lets the piece be pushed
            // unchanged.
            stack.push(piece)
            return
        }
        // An unbalanced rope is split, and its left side is processed before its right so the
        // stack stays in order.
        if (piece is RopeSequence) {
            doBalance(piece.left)
            doBalance(piece.right)
            return
        }
        // Any other unbalanced sequence type is rejected as an argument failure.
        val s = piece.javaClass.toString()
        Errors.failArgument(TextSupport.concat(StringBuilder(s.length + 49), "Has a new type of ByteString been created? Found ", s))
    }

    @Throws(ProtoWriteException::class)
    fun writeGroup(fieldNumber: Int, value: Any?, schema: MessageSchema) {
        val message = value as ProtoMessage
        val writer = target as CodedWriter
        // Wire types 3 and 4 are the protobuf start-group and end-group tags that bracket the
        // fields the schema writes.
        writer.writeTag(fieldNumber, 3)
        schema.writeTo(message, writer.owner)
        writer.writeTag(fieldNumber, 4)
    }

    @Throws(ProtoWriteException::class)
    fun writeMessage(fieldNumber: Int, value: Any?, schema: MessageSchema) {
        val message = value as ProtoMessage
        val writer = target as CodedWriter
        // The tag uses wire type 2, length-delimited; for field 5 it is 5 << 3 | 2 = 42.
        writer.writeVarint32((fieldNumber shl 3) or 2)
        // The length prefix comes from the schema's size of the message and must match the bytes
        // writeTo then produces.
        writer.writeVarint32(message.serializedSize(schema))
        schema.writeTo(message, writer.owner)
    }

    /**
     * Lists sessions of attached entries in insertion order, as a read-only view; every entry
     * value must be non-null or !! throws.
     */
    fun getActiveList(): Collection<SessionSetup?> {
        val map = target as LinkedHashMap<String?, ComponentBag?>
        val list: MutableList<SessionSetup?> = ArrayList()
        for (entry in map.entries) {
            if (entry.value!!.attached) {
                list.add(entry.value!!.session)
            }
        }
        return Collections.unmodifiableCollection(list)
    }

    fun getActiveValues(): Collection<UseCaseSettings?> {
        val map = target as LinkedHashMap<String?, ComponentBag?>
        val list: MutableList<UseCaseSettings?> = ArrayList()
        for (entry in map.entries) {
            if (entry.value!!.attached) {
                list.add(entry.value!!.settings)
            }
        }
        return Collections.unmodifiableCollection(list)
    }

    /**
     * Returns false for an unknown name rather than throwing.
     */
    fun isAttached(name: String): Boolean {
        val t = target as LinkedHashMap<String?, ComponentBag?>
        if (!t.containsKey(name)) {
            return false
        }
        return t[name]!!.attached
    }

    /**
     * Replaces the bag for an already registered name and keeps its attached and active flags;
     * names that are not registered are ignored.
     */
    fun prepareBind(
        name: String,
        session: SessionSetup,
        settings: UseCaseSettings,
        stream: StreamSettings,
        captureTypes: List<*>
    ) {
        val t = target as LinkedHashMap<String?, ComponentBag?>
        if (!t.containsKey(name)) {
            return
        }
        val bag = ComponentBag(session, settings, stream, captureTypes)
        val previous = t[name]!!
        bag.attached = previous.attached
        bag.active = previous.active
        t[name] = bag
    }

    /**
     * Adds the session of every attached entry to a new AttachState, in map order.
     */
    fun buildAttachedUseCases(): AttachState {
        val useCaseAttachState = AttachState()
        val activeAndAttachedUseCaseIds: MutableList<String?> = ArrayList()
        for (entry in (target as LinkedHashMap<String?, ComponentBag?>).entries) {
            val useCaseState = entry.value!!
            if (useCaseState.attached) {
                useCaseAttachState.add(useCaseState.session)
                activeAndAttachedUseCaseIds.add(entry.key)
            }
        }
        activeAndAttachedUseCaseIds.toString()
        LogSupport.trace("UseCaseAttachState")
        return useCaseAttachState
    }

    /**
     * Reads two string columns from the provider into a map, keyed by column 0 with column 1 as
     * the value. No client, a null cursor, an empty result or a RemoteException each give the
     * shared empty map.
     */
    fun queryProviderMap(): Any {
        val t = target as ProviderQuery
        val resolver: ContentResolver = t.resolver
        val uri: Uri = t.uri

        val provider: ContentProviderClient = resolver
            .acquireUnstableContentProviderClient(uri)
            ?: return Collections.EMPTY_MAP
        try {
            val queryCursor: Cursor? = provider.query(
                uri,
                ProviderQuery.projection,
                null,
                null,
                null
            )
            try {
                if (queryCursor == null) {
                    return Collections.EMPTY_MAP
                }
                val totalCount: Int = queryCursor.count
                if (totalCount == 0) {
                    return Collections.EMPTY_MAP
                }
                // Up to 256 rows use SmallMap; larger results use a HashMap sized to the row count
                // with load factor 1.0, so filling it never triggers a resize.
                val result: MutableMap<String?, String?> =
                    if (totalCount <= 256) SmallMap(totalCount)
                    else HashMap(totalCount, 1.0f)
                // A repeated key keeps the value from the last row.
                while (queryCursor.moveToNext()) {
                    result[queryCursor.getString(0)] = queryCursor.getString(1)
                }
                // An incompletely read cursor yields an empty map.
                if (!queryCursor.isAfterLast) {
                    return Collections.EMPTY_MAP
                }
                return result
            } finally {
                queryCursor?.close()
            }
        } catch (e: RemoteException) {
            return Collections.EMPTY_MAP
        } finally {
            // The client is released on every path once it has been acquired, including early
            // returns.
            provider.release()
        }
    }

    /**
     * Readies the stream on the SessionState target under its lock. The TimeEstimator task is
     * started first and stopped on both success and failure.
     */
    fun sendRequest(requestMethod: RequestMethod, postContent: ByteArray?) {
        TimeEstimator.startTask()
        try {
            val t = target as SessionState
            var URI = "/" + (t.method.fullName as String)
            // With post content, the request switches to GET and carries the content
            // base64-encoded after a ? on the path.
            if (postContent != null) {
                t.useGet = true
                URI = "$URI?" + Encoders.base64.encode(postContent)
            }
            synchronized(t.state.lock) {
                t.state.streamReady(requestMethod, URI)
            }
        } catch (e: Throwable) {
            // When the stop step fails during error handling, its exception is attached as
            // suppressed and the original one is rethrown.
            try {
                TimeEstimator.stopHandle.javaClass
            } catch (e1: Throwable) {
                e.addSuppressed(e1)
            }
            throw e
        }
        TimeEstimator.stopHandle.javaClass
    }

    /**
     * Takes and clears the pending value under its lock, and refreshes only when it differs from
     * the current value. A null pending value does nothing.
     */
    fun looping() {
        val t = target as PendingState
        synchronized(t.pendingValue) {
            val peek = t.pendingValue.getAndSet(null) as Int?
            if (peek != null) {
                if (peek != t.currentValue()) {
                    t.refresh()
                }
                return
            }
        }
    }

    /**
     * Hands the stream to the caller and clears target, so a second call returns null and the
     * stream has only one owner.
     */
    fun takeStream(): InputStream? {
        val stream = target as InputStream?
        target = null
        return stream
    }

    /**
     * The detached callback and animation clearing run before the view is removed; a null child
     * skips them but the removal still happens.
     */
    fun removeChildAt(index: Int) {
        val t = target as RecyclerView
        val childAt = t.getChildAt(index)
        if (childAt != null) {
            t.dispatchChildDetached(childAt)
            childAt.clearAnimation()
        }
        t.removeViewAt(index)
    }

    /**
     * Kind 5 prints the record with the keys of its first lazy property map. Kind 26 prints a
     * consent string. Every other kind uses the default text.
     */
    override fun toString(): String {
        if (kind == 5) {
            val rollout = target as DataRecord
            return rollout.toString() + ": " +
                (DelegateSupport.getValue(rollout.lazyValues, DataRecord.properties[0]) as Map<*, *>).keys
        }
        if (kind == 26) {
            val hexString = StringBuilder("1")
            // Starts from "1" and appends one value per purpose in enum declaration order, using
            // UNSET for purposes with no entry, so the length always tracks the enum size.
            for (purpose: ConsentPurpose in java.util.EnumSet.allOf(ConsentPurpose::class.java)) {
                val value: ConsentSource =
                    (target as EnumMap<ConsentPurpose, ConsentSource>)[purpose] ?: ConsentSource.UNSET

                hexString
                    .append(
                        value.value
                    )
            }
            return hexString.toString()
        }
        return super.toString()
    }

}
