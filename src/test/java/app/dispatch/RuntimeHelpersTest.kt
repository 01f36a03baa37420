/*
 * Checks the numbered cases of FoldOperation, SearchOperation, LambdaDispatcher and
 * ReflectiveDispatcher, used as coroutine-context fold steps, delimiter searches and small runtime
 * helpers, plus collectMatches. elements flattens a context into a list in fold order, so where
 * each element lands, notably the interceptor, can be compared directly.
 */
package app.dispatch

import app.bridge.ResultHolder
import app.broadcast.collectMatches
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import observers.PendingObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class RuntimeHelpersTest {
    private val a = CoroutineName("a")
    private val job = Job()
    private val interceptor = Dispatchers.Unconfined
    private val local = ThreadLocal<String>().asContextElement("x")
    private val local2 = ThreadLocal<String>().asContextElement("y")

    /**
     * Folds left to right, so the list follows the context's own element order.
     */
    private fun elements(context: Any?) =
        (context as CoroutineContext).fold(listOf<CoroutineContext.Element>()) { list, e -> list + e }

    @Test
    fun foldStepsAddContextElementsKeepingTheInterceptorLast() {
        val add = FoldOperation(6)
        // Adding job to a + interceptor gives a, job, interceptor: the interceptor ends up last.
        assertEquals(listOf(a, job, interceptor), elements(add.invoke(a + interceptor, job)))
        assertEquals(listOf(job, interceptor), elements(add.invoke(interceptor, job)))
        assertEquals(listOf(a, job), elements(add.invoke(a, job)))
        // A new CoroutineName replaces a, since they share a key, and the interceptor stays last.
        assertEquals(listOf(CoroutineName("b"), interceptor), elements(add.invoke(a + interceptor, CoroutineName("b"))))
        // Added to an empty context, the element comes back as itself.
        assertSame(job, add.invoke(EmptyCoroutineContext, job))
        // Cases 2 and 3 give the plain sum for a context without an interceptor.
        assertEquals(listOf(a, job), elements(FoldOperation(2).invoke(a, job)))
        assertEquals(listOf(a, job), elements(FoldOperation(3).invoke(a, job)))
    }

    @Test
    fun foldStepsJoinTextAndCountThreadStates() {
        // Case 5 joins toString forms with ", ", with no leading separator when the text so far is
        // empty.
        assertEquals("CoroutineName(a)", FoldOperation(5).invoke("", a))
        assertEquals("CoroutineName(a), CoroutineName(b)", FoldOperation(5).invoke("CoroutineName(a)", CoroutineName("b")))
        // Case 1 passes the boolean through for this element. Case 4 adds one per element, so 3
        // becomes 4.
        assertEquals(true, FoldOperation(1).invoke(true, a))
        assertEquals(4, FoldOperation(4).invoke(3, a))

        // Case 7 counts thread-context elements. The first one found becomes the accumulator
        // itself, a second turns it into the count 2, later ones add one, and other elements leave
        // the accumulator unchanged.
        val count = FoldOperation(7)
        assertSame(local, count.invoke(0, local))
        assertEquals(2, count.invoke(local, local2))
        assertEquals(3, count.invoke(2, local))
        assertEquals(0, count.invoke(0, a))

        // Case 8 keeps the first thread-context element seen and ignores later ones. Case 9
        // returns the held element when given a non-thread element.
        val first = FoldOperation(8)
        assertNull(first.invoke(null, a))
        assertSame(local, first.invoke(null, local))
        assertSame(local, first.invoke(local, local2))
        assertSame(local, FoldOperation(9).invoke(local, a))
    }

    @Test
    fun searchFindsTheNextDelimiter() {
        // A char search returns (index, length 1) for the first delimiter at or after the start.
        // From 2, past the comma, it finds nothing and returns null.
        assertEquals(Pair(1, 1), SearchOperation(2, charArrayOf(',')).invoke("a,b", 0))
        assertNull(SearchOperation(2, charArrayOf(',')).invoke("a,b", 2))
        assertEquals(Pair(2, 2), SearchOperation(3, listOf(", ")).invoke("ab, cd", 0))
        // Among several strings the earliest match wins: x is absent, and cd is found at 4.
        assertEquals(Pair(4, 2), SearchOperation(3, listOf("x", "cd")).invoke("ab, cd", 0))
        // A start of -3 still finds index 4. There both c and cd match, and c, earlier in the
        // list, wins with length 1.
        assertEquals(Pair(4, 1), SearchOperation(3, listOf("c", "cd")).invoke("ab, cd", -3))
        // Reversing the list order gives cd and length 2, and a StringBuilder is searched like a
        // String.
        assertEquals(Pair(4, 2), SearchOperation(3, listOf("cd", "c")).invoke(StringBuilder("ab, cd"), 0))
        assertNull(SearchOperation(3, listOf("x", "y")).invoke("ab, cd", 0))
    }

    @Test
    fun lambdaCase2KeepsOnlyCopyableThreadStates() {
        val copyable = object : CopyableThreadContextElement<Unit> {
            override val key = object : CoroutineContext.Key<CopyableThreadContextElement<Unit>> {}
            override fun copyForChild() = this
            override fun mergeForChild(overwritingElement: CoroutineContext.Element): CoroutineContext = this
            override fun updateThreadContext(context: CoroutineContext) = Unit
            override fun restoreThreadContext(context: CoroutineContext, oldState: Unit) = Unit
        }
        // Case 2 returns a copyable thread element itself, and null for a plain ThreadLocal
        // element.
        assertSame(copyable, LambdaDispatcher(2).invoke(copyable))
        assertNull(LambdaDispatcher(2).invoke(local))
    }

    @Test
    fun reflectiveCasesDeliverLookUpPrintReadAndUnlock() {
        val delivered = mutableListOf<Any?>()
        // Case 3 hands the value to the observer's callback. An observer built with a null owner
        // throws NullPointerException and delivers nothing.
        assertSame(Unit, ReflectiveDispatcher(3, PendingObserver("owner") { delivered += it }).invoke("v"))
        assertThrows(NullPointerException::class.java) {
            ReflectiveDispatcher(3, PendingObserver(null) { delivered += it }).invoke("w")
        }
        assertEquals(listOf("v"), delivered)

        val groups = Regex("(a)(b)?").find("a")!!.groups
        // Case 4 looks up a group by index, and the unmatched optional group 2 gives null.
        assertEquals("a", (ReflectiveDispatcher(4, groups).invoke(1) as MatchGroup).value)
        assertNull(ReflectiveDispatcher(4, groups).invoke(2))

        val list = mutableListOf<Any>()
        // Case 6 prints the receiving collection itself as "(this Collection)" and any other
        // element by toString.
        assertEquals("(this Collection)", ReflectiveDispatcher(6, list).invoke(list))
        assertEquals("7", ReflectiveDispatcher(6, list).invoke(7))

        val holder = ResultHolder().apply { result = "r" }
        // Case 7 returns the holder's result, whatever the argument.
        assertEquals("r", ReflectiveDispatcher(7, holder).invoke(null))

        // The mutex is taken first so that the dispatcher's unlock has a lock to release.
        val mutex = Mutex()
        assertTrue(mutex.tryLock())
        assertSame(Unit, ReflectiveDispatcher(mutex, null).invoke(null))
        assertFalse(mutex.isLocked)
    }

    @Test
    fun collectMatchesGivesThePatternAndFailsOnAnyElement() {
        // An empty list returns the pattern, and a list holding a null throws NullPointerException
        // from inside runBlocking.
        assertEquals("p", runBlocking { collectMatches(emptyList(), "p", arrayListOf()) })
        assertThrows(NullPointerException::class.java) {
            runBlocking { collectMatches(listOf(null), "p", arrayListOf()) }
        }
    }
}
