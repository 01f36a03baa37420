/*
 * Covers LambdaDispatcher cases 1 and 3 and both WrapperFactory values.
 */
package app.dispatch

import async.ListenableResult
import okio.Buffer
import okio.GzipSink
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric: Random.Default makes the stdlib look for android.os.Build, which only the sandbox can load.
@RunWith(RobolectricTestRunner::class)
class ServiceHelpersTest {
    @Test
    fun lambdaCases1And3GiveANumberAndTheEmptyResult() {
        // Case 1 turns a non-null seed into an Int and throws NullPointerException on null.
        assertTrue(LambdaDispatcher(1).invoke("seed") is Int)
        assertThrows(NullPointerException::class.java) { LambdaDispatcher(1).invoke(null) }
        // Case 3 ignores its argument and returns a result that is already done with null; both
        // calls get the same instance.
        val empty = LambdaDispatcher(3).invoke("ignored") as ListenableResult<*>
        assertTrue(empty.isDone)
        assertNull(empty.get())
        assertSame(empty, LambdaDispatcher(3).invoke(null))
    }

    @Test
    fun wrappingUnzipsAndPassthroughKeepsTheSource() {
        val zipped = Buffer()
        GzipSink(zipped).buffer().use { it.writeUtf8("hi") }
        // WRAPPING decompresses: the gzip-compressed text reads back as hi.
        assertEquals("hi", WrapperFactory.WRAPPING.wrap(zipped).buffer().readUtf8())
        val plain = Buffer().writeUtf8("hi")
        // PASSTHROUGH returns the source object itself.
        assertSame(plain, WrapperFactory.PASSTHROUGH.wrap(plain))
    }
}
