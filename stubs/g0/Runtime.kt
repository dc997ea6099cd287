// Stand-ins for Compose runtime types under their obfuscated names, only what app/util/AppUtils uses:
// the mutation policy, derived state, the thread-local stack of derived-state observers, and the
// lambdas of collectAsState, produceState and snapshotFlow with the effect that runs them.
package g0

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** SnapshotMutationPolicy. */
interface q2_2

/** structuralEqualityPolicy(). */
class a3_2 private constructor() : q2_2 {
    companion object {
        @JvmField val a = a3_2()
    }
}

/** derivedStateOf: a state computed by the calculation. */
class o0_2(val calculation: () -> Any?)

/** The observers' start and done callbacks, and the block run under them. */
interface k_2
interface l_2
fun interface m_2 {
    fun invoke()
}

/** A value per thread. */
class r2_2 private constructor() {
    private val value = ThreadLocal<Any?>()

    fun m(): Any? = value.get()

    fun r(newValue: Any?) = value.set(newValue)

    companion object {
        @JvmField val a = r2_2()
    }
}

/** collectAsState's producer: collects the flow into the state, in the given context. */
class u2_2(val context: CoroutineContext, val flow: Flow<Any?>, continuation: Continuation<*>?) {
    suspend fun invoke(state: k1_2) = withContext(context) { flow.collect { state.value = it } }
}

/** produceState's effect: runs the producer on the state. */
class t2_2(val producer: u2_2, val state: k1_2, continuation: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = producer.invoke(state)
}

/** snapshotFlow's body: emits the block's value. */
class v2_2(val block: () -> Any?, continuation: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emit(block())
}

object u0_2 {
    /** LaunchedEffect(key1, key2): starts the effect; without a composition, nothing cancels it. */
    fun d(key1: Any?, key2: Any?, effect: suspend () -> Unit, composer: g_2) {
        CoroutineScope(Dispatchers.Unconfined).launch { effect() }
    }
}
