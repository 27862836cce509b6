/*
 * Runs suspend interceptors in order over one shared value that any of them may replace via
 * proceedWith; index -1 marks the chain finished.
 */
package unnamed

class InterceptorChain2(
    flow: Any,
    private val interceptors: List<suspend InterceptorChain2.(Any) -> Unit>,
    value: Any,
    private val context: FlowOperator
) : InterceptorChain(flow) {
	
	private var index = 0
	private var value = value
	
	override suspend fun start(value: Any): Any {
		index = 0
		this.value = value
		return proceed()
	}
	
	override fun currentValue(): Any {
		return value
	}
	
	override suspend fun proceed(): Any {
		return when {
			// After finishing, proceed just returns the value.
			index < 0 -> value
			index >= interceptors.size -> {
				index = -1
				value
			}
			else -> invokeNext()
		}
	}
	
	override suspend fun proceedWith(value: Any): Any {
		this.value = value
		return proceed()
	}
	
	override fun context(): FlowOperator {
		return context
	}
	
	// Runs the remaining interceptors in order until the chain ends or is finished (index -1).
	private suspend fun invokeNext(): Any {
		while (index != -1) {
			if (index >= interceptors.size) {
				index = -1
				break
			}
			// The index advances before the call, so an interceptor that calls proceed starts the
			// next one instead of itself.
			interceptors[index++].invoke(this, value)
		}
		return value
	}
}
