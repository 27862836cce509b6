/*
 * Side-sheet edge handling maps margins, offset bounds and drag direction onto the left or right
 * side of the sheet, with edge 0 taking the left-hand branches and any other value the right-hand
 * ones. The companion object holds unrelated static helpers: coroutine thread-context update and
 * restore around an MDC context map, task awaiting, undelivered-element error handling, flow
 * exception catching, scope creation and cancellation, reflective static calls, JSON parsing, a
 * lazily created main-thread executor, subclass collection over declaration scopes, and view
 * binding. updateThreadContext and restoreThreadContext work as a pair, since the value returned
 * by the first is the state the second expects. parseString builds on parseReader, and
 * collectSubclasses builds on contributedDeclarations. mainExecutor is shared state created at
 * most once under a class lock.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.sidesheet.SideSheetBehavior

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.StringReader
import java.lang.reflect.InvocationTargetException
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ScheduledExecutorService

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * The edge value is only ever compared with 0, so 0 selects the left-side branches and every other
 * value falls to the right-side ones.
 */
class SideSheetEdge(private val behavior: SideSheetBehavior<*>, private val edge: Int) :
    SheetEdgeHandler {

    companion object {
        /**
         * Volatile so that the unlocked null check in getMainExecutor sees an executor published
         * by another thread inside the synchronized block; it stays null until the first call.
         */
        @Volatile
        @JvmField
        var mainExecutor: ScheduledExecutorImpl? = null

        @JvmField
        val sharedState = SharedState()

        @JvmField
        val KOTLIN_TYPE_REFINER = NamedSymbol("KotlinTypeRefiner", 1)

        /**
         * Returned by updateThreadContext when the element count is zero, and recognised by
         * identity in restoreThreadContext so that nothing is restored.
         */
        @JvmField
        val NO_THREAD_ELEMENTS = NamedSymbol("NO_THREAD_ELEMENTS", 2)

        /**
         * Used by threadContextElements as the fold step, starting from the value 0.
         */
        @JvmField
        val COUNT_ALL = FoldOperation(19)

        /**
         * Used by restoreThreadContext to fold the context down to a single element.
         */
        @JvmField
        val FIND_ONE = FoldOperation(20)

        /**
         * Used by updateThreadContext to fold the context into a ThreadState sized by the element
         * count.
         */
        @JvmField
        val UPDATE_STATE = FoldOperation(21)

        /**
         * Copies every URL component from source into target; the port goes through updatePort
         * rather than plain assignment.
         */
        @JvmStatic
        fun copyFrom(target: UrlParts, source: UrlParts) {
            target.protocol = source.protocol
            target.host = source.host
            target.updatePort(source.port)
            target.pathSegments = source.pathSegments
            target.user = source.user
            target.password = source.password
            // A fresh builder is filled from the source parameters, so target gets its own
            // parameters instance, and decodedParameters is built over that same new builder so
            // the two views stay consistent.
            val parameters = ParamsBuilder(1)
            ParameterHelpers.appendAll(parameters, source.parameters)
            target.parameters = parameters
            target.decodedParameters = DecodedParamsView(20, parameters)
            target.fragment = source.fragment
            target.trailingQuery = source.trailingQuery
        }

        @JvmStatic
        fun threadContextElements(context: CoroutineContext): Any {
            // The fold result is read by updateThreadContext as 0, another Int count, or a single
            // MdcElement; the !! turns a null fold result into a NullPointerException.
            return context.fold<Any?>(0, COUNT_ALL)!!
        }

        /**
         * Builds a diagnostic message and throws in both branches, so this never returns normally;
         * a null serialName yields the missing-discriminator message instead of the
         * unregistered-subclass one.
         */
        @JvmStatic
        fun throwSubtypeNotRegistered(baseClass: TypeDescriptor, serialName: String?) {
            val scope = "in the polymorphic scope of '" + baseClass.simpleName() + "'"
            val message: String
            if (serialName == null) {
                message = "Class discriminator was missing and no default serializers were registered $scope."
            } else {
                message = "Serializer for subclass '$serialName' is not found $scope" +
                    ".\nCheck if class with serial name '$serialName" +
                    "' exists and serializer is registered in a corresponding SerializersModule.\nTo be registered automatically, class '" +
                    serialName + "' has to be '@Serializable', and the base class '" +
                    baseClass.simpleName() + "' has to be sealed and '@Serializable'."
            }
            throw SerializationFailure(message)
        }

        @JvmStatic
        fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
            // A null state is computed from the context here, so callers may pass either a
            // precomputed count/element or null.
            var state = countOrElement
            if (state == null) {
                state = threadContextElements(context)
            }
            // A count of zero means there is nothing to save, so the marker is returned and
            // restoreThreadContext later skips restoring.
            if (state === 0) {
                return NO_THREAD_ELEMENTS
            }
            if (state is Int) {
                // With several elements, the fold starts from a ThreadState sized by the count and
                // returns it as the state that restoreThreadContext walks backwards.
                return context.fold<Any?>(ThreadState(state, context), UPDATE_STATE)
            }
            // In the remaining case the state must be a single MdcElement; any other type fails
            // this cast with ClassCastException.
            val element = state as MdcElement
            if (MdcAccess.adapter() != null) {
                // The current map is copied before it is replaced so that restoreThreadContext can
                // put it back; the copy is the return value.
                val previous = MdcAccess.adapter().copyOfContextMap()
                val contextMap = element.contextMap
                // A null element map clears the MDC rather than leaving the caller's entries in
                // place.
                if (contextMap == null) {
                    if (MdcAccess.adapter() == null) {
                        throw IllegalStateException("MDCAdapter cannot be null. See also http://www.slf4j.org/codes.html#null_MDCA")
                    }
                    MdcAccess.adapter().clear()
                } else {
                    if (MdcAccess.adapter() == null) {
                        throw IllegalStateException("MDCAdapter cannot be null. See also http://www.slf4j.org/codes.html#null_MDCA")
                    }
                    MdcAccess.adapter().setContextMap(contextMap)
                }
                return previous
            }
            // Reached only when no MDC adapter is available, so the single-element path fails
            // instead of silently skipping the context switch.
            throw IllegalStateException("MDCAdapter cannot be null. See also http://www.slf4j.org/codes.html#null_MDCA")
        }

        /**
         * Splits the typed arguments into parallel type and value arrays and looks the method up
         * with getDeclaredMethod by exact parameter types, so inherited methods are not found and
         * a signature mismatch throws NoSuchMethodException. Invoking with a null receiver
         * requires the method to be static, and any exception it throws arrives wrapped in
         * InvocationTargetException.
         */
        @JvmStatic
        @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
        fun invokeStatic(target: Class<*>, methodName: String, vararg args: TypedArg): Any? {
            val length = args.size
            val types = arrayOfNulls<Class<*>>(length)
            val values = arrayOfNulls<Any>(length)
            for (i in args.indices) {
                val arg = args[i]
                types[i] = arg.type
                values[i] = args[i].value
            }
            return target.getDeclaredMethod(methodName, *types).invoke(null, *values)
        }

        @JvmStatic
        fun createScope(context: CoroutineContext): ContextBoundScope {
            // A new job is added only when the context has none, so the resulting scope has a job,
            // which cancelScope depends on.
            return ContextBoundScope(
                if (context[ContextKeys.JOB] == null) context.plus(JobAccessor.newJob()) else context
            )
        }

        /**
         * If the task is already complete, this returns or throws immediately: a stored exception
         * is rethrown first, then cancellation becomes a CancellationException, and only otherwise
         * is the result returned. An incomplete task suspends instead.
         */
        @JvmStatic
        fun awaitTask(task: PendingTask, continuation: SuspendedCall): Any? {
            if (task.isComplete()) {
                val e = task.getException()
                if (e != null) {
                    throw e
                }
                if (task.canceled) {
                    throw CancellationException("Task $task was cancelled normally.")
                }
                return task.getResult()
            }
            // The waiter wraps the intercepted continuation and is made cancellable before the
            // listener is attached, so a completion arriving on the direct executor finds it
            // ready; getResult may hand back a suspension marker instead of a value.
            val waiter = CancellableWaiter(1, ContinuationUtils.intercepted(continuation))
            waiter.initCancellability()
            task.addCompletionListener(TaskExecutors.DIRECT, TaskCompletionListener(20, waiter))
            return waiter.getResult()
        }

        @JvmStatic
        fun callUndeliveredElement(handler: ElementHandler, element: Any?, context: CoroutineContext) {
            // Passing null as the existing exception means any handler failure becomes a new
            // WrappedException, which is reported to the context's exception handler instead of
            // being thrown.
            val exception = callUndeliveredElementCatching(handler, element, null)
            if (exception != null) {
                AppExtensions.handleException(context, exception)
            }
        }

        @JvmStatic
        fun callUndeliveredElementCatching(
            handler: ElementHandler,
            element: Any?,
            existing: WrappedException?
        ): WrappedException? {
            try {
                handler.invoke(element)
                return existing
            } catch (e: Throwable) {
                // An existing wrapper absorbs a new failure as a suppressed exception, except when
                // that failure is already its cause; in that case, as when there is no wrapper, a
                // fresh WrappedException is returned.
                if (existing != null && existing.cause !== e) {
                    existing.addSuppressed(e)
                    return existing
                }
                return WrappedException("Exception in undelivered element handler for $element", e)
            }
        }

        @JvmStatic
        fun cancelScope(scope: TaskScope, cause: CancellationException?) {
            // Cancellation goes through the scope's job; a scope without one throws
            // IllegalStateException rather than doing nothing.
            val job = scope.scopeContext()[ContextKeys.JOB] as JobHandle?
            if (job != null) {
                job.cancel(cause)
                return
            }
            throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $scope")
        }

        @JvmStatic
        suspend fun catchFromUpstream(flow: ValueFlow, collector: ValueCollector): Throwable? {
            // holds an exception thrown by the downstream collector, if any
            val fromDownstream = ValueRef()
            val e: Throwable
            try {
                // CatchingCollector records in fromDownstream any exception thrown by the
                // downstream collector, so the catch below can tell downstream failures apart from
                // upstream ones; normal completion returns null.
                flow.collect(CatchingCollector(collector, fromDownstream, 0))
                return null
            } catch (e1: Throwable) {
                e = e1
            }
            val downstream = fromDownstream.element as Throwable?
            if (downstream == null || downstream != e) {
                val job = coroutineContext[ContextKeys.JOB] as JobHandle?
                val cancellation =
                    if (job != null && job.isCancelled()) job.getCancellationException() else null
                if (cancellation == null || cancellation != e) {
                    // Without a downstream failure, the exception is treated as an upstream one
                    // and returned for the caller to handle.
                    if (downstream == null) {
                        return e
                    }
                    // When both sides failed, a cancellation keeps the downstream exception as
                    // primary with the cancellation suppressed; otherwise the upstream exception
                    // is primary and the downstream one is suppressed.
                    if (e is CancellationException) {
                        downstream.addSuppressed(e)
                        throw downstream
                    }
                    e.addSuppressed(downstream)
                    throw e
                }
            }
            throw e
        }

        @JvmStatic
        fun collectSubclasses(
            base: ClassDeclaration,
            result: LinkedHashSet<ClassDeclaration>,
            scope: DeclarationScope,
            includeInner: Boolean
        ) {
            // A mask of 2 leaves the low bit clear, so the CLASSIFIERS filter is used rather than
            // being replaced by ALL.
            for (declaration in contributedDeclarations(scope, KindFilter.CLASSIFIERS, 2) as Collection<Declaration>) {
                if (declaration is ClassDeclaration) {
                    var candidate: ClassDeclaration? = declaration
                    // An expected declaration is swapped for the classifier found under the same
                    // name, using the expanded class of a type alias; when neither a class nor an
                    // alias is found, the declaration is skipped.
                    if (declaration.isExpected()) {
                        val name: DeclName = declaration.getName()
                        val classifier = scope.findClassifier(name, 13)
                        candidate = if (classifier is ClassDeclaration) {
                            classifier
                        } else if (classifier is TypeAlias) {
                            classifier.expandedClass()
                        } else {
                            null
                        }
                    }
                    if (candidate == null) {
                        continue
                    }
                    val checksMode = DescriptorChecks.mode
                    // The break stops after the first matching supertype; the LinkedHashSet also
                    // ignores repeats and keeps the order in which classes were found.
                    for (supertype in candidate.typeConstructor().supertypes() as Collection<TypeRef>) {
                        if (DescriptorChecks.isSubclassOf(supertype, base.declaredType())) {
                            result.add(candidate)
                            break
                        }
                    }
                    // With includeInner, nested scopes are searched recursively with the same base
                    // and result set.
                    if (includeInner) {
                        val innerScope = candidate.innerScope()
                        collectSubclasses(base, result, innerScope, includeInner)
                    }
                }
            }
        }

        @JvmStatic
        fun runInScope(block: ScopeBlock, continuation: ResumableCall): Any? {
            // The coroutine shares the caller's context and is passed both as receiver and as
            // completion, and the block is started undispatched.
            val coroutine = ScopedCoroutine(continuation, continuation.getContext())
            return StartHelpers.startUndispatched(coroutine, coroutine, block)
        }

        @JvmStatic
        fun getViewModelScope(i: LifecycleHost): ViewModelScope {
            // The scope is cached in the lifecycle's holder reference; a cached scope is returned
            // immediately, and otherwise a new one is built from a supervisor job plus the
            // immediate main dispatcher.
            var lifecycle = i.lifecycle
            var lifecycleSource = lifecycle.scopeHolder
            do {
                var viewModelScope = lifecycleSource.reference.get() as ViewModelScope?
                if (viewModelScope != null) {
                    return viewModelScope
                }
                var supervisor = JobFactory.supervisorJob()
                // reads the shared dispatcher holder before building the scope
                var defaultDispatcher = CoroutineDispatchers.DEFAULT
                var viewModelScopeTemp = ViewModelScope(
                    lifecycle,
                    JobAccessor.combine(
                        supervisor, Dispatchers2.main.immediate
                    )
                )
                var atomicReference = lifecycleSource.reference
                do {
                    // Only the thread that wins the compareAndSet publishes its scope and launches
                    // the setup coroutine. A loser leaves the inner loop once the reference is
                    // non-null, and the outer loop then returns the winner's scope.
                    if (atomicReference.compareAndSet(null, viewModelScopeTemp)) {
                        var launchDispatcher = CoroutineDispatchers.DEFAULT
                        AppUtils.launch(
                            viewModelScopeTemp,
                            Dispatchers2.main.immediate,
                            SuspendTaskCoroutine(
                                viewModelScopeTemp,
                                null,
                                4
                            ),
                            2
                        )
                        return viewModelScopeTemp
                    }
                } while (atomicReference.get() == null)
            } while (true)
        }

        /**
         * Builds a transition set that runs its change and fade transitions together rather than
         * in sequence, targeting the given views before starting it on the group.
         */
        @JvmStatic
        fun animateViewsChange(group: ViewGroup, views: Array<View?>) {
            var autoTransition = ViewTransitionSet()
            autoTransition.sequential = false
            autoTransition.addTransition(ChangeTransition())
            autoTransition.addTransition(FadeTransition(1))
            for (view in views) {
                var g: ArrayList<View?>? = autoTransition.targets
                // Null views are skipped and duplicates are not added again; if no view is
                // non-null, the target list stays as it was.
                if (view != null) {
                    var g2 = g ?: ArrayList()
                    if (g2.contains(view) == false) {
                        g2.add(view)
                    }
                    g = g2
                }
                autoTransition.targets = g
            }
            TransitionStarter.begin(group, autoTransition)
        }

        @JvmStatic
        fun collectClassifierNames(scopes: Iterable<DeclarationScope>): HashSet<Any?>? {
            val set = HashSet<Any?>()
            for (scope in scopes) {
                val names = scope.classifierNames()
                // A single scope with unknown names makes the whole result null; an empty iterable
                // yields an empty set.
                if (names == null) {
                    return null
                }
                set.addAll(names)
            }
            return set
        }

        @JvmStatic
        fun bindDetailItem(
            to: ButtonStatusBinding,
            s: String,
            z: Boolean,
            p: SummaryItem?,
            p1: SummaryItem?,
            list: List<*>?,
            g: FloatHolder<*, *>?
        ) {
            var d: RecyclerView = to.resultList
            var h = to.expandButton
            // Each summary row is shown only when its item is non-null, and its key and value
            // texts are cleared to null otherwise; the expand button's visibility follows z.
            AppExtensions.visibility(h, z)
            h.setOnClickListener(ClickDispatcherApp(3, to))
            var fontRadioButton = to.titleText
            fontRadioButton.setText(s)
            TextBinder.bind(to.statusView, "", false, null)
            var textContainer = to.firstRow
            AppExtensions.visibility(textContainer, p != null)
            var fontTextView = to.firstKey
            fontTextView.setText(if (p != null) p.getKey() else null)
            to.firstValue.setText(if (p != null) p.value else null)
            var textContainer2 = to.secondRow
            AppExtensions.visibility(textContainer2, p1 != null)
            var fontTextView2 = to.secondKey
            fontTextView2.setText(if (p1 != null) p1.getKey() else null)
            to.secondValue.setText(if (p1 != null) p1.value else null)
            var actionButton = to.detailsButtonHolder
            AppExtensions.visibility(actionButton, false)
            var b = to.detailsButton
            // Both action buttons are styled here but their holders are hidden just before, so
            // they stay invisible until something else shows them.
            WidgetHelpers.styleButton(
                b,
                "\u0645\u0634\u0627\u0647\u062f\u0647 \u062c\u0632\u0626\u06cc\u0627\u062a",
                DrawableResources.ic_bill_get_details,
                ColorResources.color_primary,
                StyleIds.ButtonTextStyleSmall,
                DrawableResources.background_outlined_button_radius_8,
                FloatHolder(
                    DimenResources.margin_8,
                    DimenResources.margin_8
                ),
                ButtonCallback(0)
            )
            var actionButton2 = to.imageButtonHolder
            AppExtensions.visibility(actionButton2, false)
            var e = to.imageButton
            WidgetHelpers.styleButton(
                e,
                "\u062f\u0631\u06cc\u0627\u0641\u062a \u062a\u0635\u0648\u06cc\u0631",
                DrawableResources.ic_bill_download_image,
                ColorResources.color_primary,
                StyleIds.ButtonTextStyleSmall,
                DrawableResources.background_outlined_button_radius_8,
                FloatHolder(
                    DimenResources.margin_8,
                    DimenResources.margin_8
                ),
                ButtonCallback(0)
            )
            // The adapter and the margins are applied only when list is non-null, so a non-null g
            // without a list is ignored.
            if (list != null) {
                WidgetHelpers.prepare(d)
                d.adapter = ResultRowAdapter(list, null, 5)
                if (g != null) {
                    var layoutParams2 = d.getLayoutParams() as RelativeLayout.LayoutParams
                    // g's first and second values become the start and end margins after
                    // truncation to Int (for example 16.7 becomes 16), while the existing top and
                    // bottom margins are written back unchanged; the cast requires RelativeLayout
                    // parameters.
                    var intValue: Int = (g.first as Number).toInt()
                    var intValue2: Int = (g.second as Number).toInt()
                    var i: Int = layoutParams2.topMargin
                    var i2: Int = layoutParams2.bottomMargin
                    layoutParams2.setMarginStart(intValue)
                    layoutParams2.topMargin = i
                    layoutParams2.setMarginEnd(intValue2)
                    layoutParams2.bottomMargin = i2
                    d.setLayoutParams(layoutParams2)
                }
            }
        }

        /**
         * Only running processes with the app's uid are kept, and a process is flagged when its
         * name equals the app's own process name. A missing ActivityManager or null process list
         * gives an empty result, and a null process name throws in requireNonNull.
         */
        @JvmStatic
        fun getAppProcesses(context: Context): ArrayList<BillingSummary> {
            val uid = context.getApplicationInfo().uid
            val processName = context.getApplicationInfo().processName
            val activityManager = context.getSystemService("activity")
            val processes =
                (activityManager as? ActivityManager)?.getRunningAppProcesses()
                    ?: emptyList<ActivityManager.RunningAppProcessInfo>()

            // Filter processes that belong to the same UID and convert to BillingSummary objects
            val runningAppProcesses = processes.filter { it.uid == uid }
            return runningAppProcesses.map { process ->
                BillingSummary(
                    Objects.requireNonNull(process.processName),
                    process.pid,
                    process.importance,
                    process.processName == processName
                )
            } as ArrayList<BillingSummary>
        }

        @JvmStatic
        fun contributedDeclarations(scope: DeclarationScope, filter: KindFilter?, mask: Int): Collection<*> {
            // bit 1 of the mask selects the default filter
            val kindFilter = if ((mask and 1) != 0) KindFilter.ALL else filter
            // For example, mask 1 or 3 uses ALL and ignores filter, while mask 0 or 2 passes
            // filter through.
            return scope.contributed(kindFilter, NameFilters.ACCEPT_ALL)
        }

        /**
         * Double-checked locking: the fast path skips the lock once the executor exists, and the
         * second null check under the class lock ensures only one executor bound to the main
         * looper is created.
         */
        @JvmStatic
        fun getMainExecutor(): ScheduledExecutorService {
            var executor: ScheduledExecutorService
            if (SideSheetEdge.mainExecutor != null) {
                return SideSheetEdge.mainExecutor!!
            }

            synchronized(SideSheetEdge::class.java) {
                if (SideSheetEdge.mainExecutor == null) {
                    SideSheetEdge.mainExecutor =
                        ScheduledExecutorImpl(Handler(Looper.getMainLooper()))
                }

                executor = SideSheetEdge.mainExecutor!!
            }
            return executor
        }

        @JvmStatic
        fun parseReader(reader: JsonTokenReader): JsonNode {
            val strictness = reader.strictness
            // Strictness 2 is lowered to 1 for the parse, and the finally block restores the
            // original value even when parsing throws.
            if (strictness == 2) {
                reader.strictness = 1
            }
            try {
                return JsonTrees.parse(reader)
            } catch (e: StackOverflowError) {
                throw WrappedException("Failed parsing JSON source: $reader to Json", e)
            } catch (e: OutOfMemoryError) {
                throw WrappedException("Failed parsing JSON source: $reader to Json", e)
            } finally {
                reader.restoreStrictness(strictness)
            }
        }

        @JvmStatic
        fun parseString(s: String): JsonNode {
            val reader = StringReader(s)
            try {
                val jsonReader = JsonTokenReader(reader)
                val node = parseReader(jsonReader)
                // token 10 marks the end of the document
                if (node !is JsonNullValue && jsonReader.peekToken() != 10) {
                    throw JsonSyntaxError("Did not consume the entire document.")
                }
                return node
            } catch (e: MalformedJsonError) {
                throw JsonSyntaxError(e)
            } catch (e: NumberFormatException) {
                throw JsonSyntaxError(e)
            } catch (e: IOException) {
                throw JsonSyntaxError(e)
            }
        }

        /**
         * Undoes updateThreadContext using the state it returned: the marker restores nothing, a
         * plain map or null from the single-element path is set back or clears the MDC, and a
         * ThreadState is walked backwards.
         */
        @JvmStatic
        fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
            if (oldState !== NO_THREAD_ELEMENTS) {
                if (oldState !is ThreadState) {
                    context.fold<Any?>(null, FIND_ONE) as MdcElement
                    val map = oldState as Map<String, String>?
                    if (map == null) {
                        if (MdcAccess.adapter() != null) {
                            MdcAccess.adapter().clear()
                            return
                        }
                        throw IllegalStateException("MDCAdapter cannot be null. See also http://www.slf4j.org/codes.html#null_MDCA")
                    }
                    if (MdcAccess.adapter() != null) {
                        MdcAccess.adapter().setContextMap(map)
                        return
                    }
                    throw IllegalStateException("MDCAdapter cannot be null. See also http://www.slf4j.org/codes.html#null_MDCA")
                }
                // Walking from the last index down to 0 means the first element's saved map is
                // applied last; an empty ThreadState restores nothing.
                val elements = oldState.elements
                var i = elements.size - 1
                if (i >= 0) {
                    // restore in reverse order of the update
                    while (true) {
                        val next = i - 1
                        elements[i]!!
                        val map = oldState.values[i] as Map<String, String>?
                        if (map == null) {
                            if (MdcAccess.adapter() == null) {
                                throw IllegalStateException("MDCAdapter cannot be null. See also http://www.slf4j.org/codes.html#null_MDCA")
                            }
                            MdcAccess.adapter().clear()
                        } else {
                            if (MdcAccess.adapter() == null) {
                                throw IllegalStateException("MDCAdapter cannot be null. See also http://www.slf4j.org/codes.html#null_MDCA")
                            }
                            MdcAccess.adapter().setContextMap(map)
                        }
                        if (next < 0) {
                            return
                        }
                        i = next
                    }
                }
            }
        }

    }

    /**
     * The margin value goes to leftMargin for edge 0 and to rightMargin otherwise, despite the
     * parameter's name.
     */
    override fun setEdgeMargin(params: ViewGroup.MarginLayoutParams, leftMargin: Int) {
        if (this.edge == 0) {
            params.leftMargin = leftMargin
        } else {
            params.rightMargin = leftMargin
        }
    }

    override fun getMaxOffset(): Int {
        return if (this.edge == 0) {
            // Both branches are clamped at zero, so a negative sum such as -3 yields 0.
            Math.max(0, this.behavior.n + this.behavior.o)
        } else {
            Math.max(
                0,
                (this.behavior.m - this.behavior.l) - this.behavior.o
            )
        }
    }

    /**
     * Unlike getMaxOffset, neither branch is clamped, so the edge-0 result can be negative.
     */
    override fun getMinOffset(): Int {
        return if (this.edge == 0) {
            (-this.behavior.l) - this.behavior.o
        } else {
            this.behavior.m
        }
    }

    override fun getViewEdgeOffset(view: View): Int {
        return if (this.edge == 0) {
            // Edge 0 measures from the view's right side, adding behavior.o; the other edge
            // measures from its left side, subtracting it.
            view.getRight() + this.behavior.o
        } else {
            view.getLeft() - this.behavior.o
        }
    }

    override fun getDirection(): Int {
        // Edge 0 reports direction 1 and any other edge reports 0.
        return if (this.edge == 0) 1 else 0
    }
}
