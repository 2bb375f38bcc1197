/*
 * Exercises the AppUtils helpers with small fixed inputs and checks the component factory against
 * a hand-built Firebase ComponentContainer. The first test pins exact outputs: unsigned
 * wraparound, the name lookups giving the text "null" past their range, and which null arguments
 * raise NullPointerException. The second runs create twice on one container. It checks that the
 * set supplied for the b4.d_2 qualifier reaches field a untouched, and that field b is the single
 * b4.c_2.b instance both times.
 */
package app.util

import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.math.PI

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {

    @Test
    fun helpersDoWhatTheirCommentsSay() {
        // 2.0 * sin(PI / 2) + 1.0 is exactly 3.0, so the 1e-9 tolerance only absorbs
        // floating-point error.
        assertEquals(3.0, AppUtils.sineWave(PI / 2, 2.0, 1.0), 1e-9)
        // UInt.MAX_VALUE plus 1 wraps around to 0u rather than raising an exception.
        assertEquals(0u, AppUtils.addInt(UInt.MAX_VALUE, 1))
        assertEquals("k7x", AppUtils.appendIntChar(StringBuilder("k"), 7, 'x'))
        assertEquals(listOf("TRANSIENT_ERROR", "END_DOCUMENT", "DECODE_DATA", "REGISTERED"),
            listOf(AppUtils.resultName(2), AppUtils.tokenName(10), AppUtils.runReasonName(3), AppUtils.registrationStatusName(4)))
        // Codes just outside each lookup's range give the text "null", not an exception.
        assertEquals(listOf("null", "null", "null", "null"),
            listOf(AppUtils.resultName(0), AppUtils.tokenName(11), AppUtils.runReasonName(4), AppUtils.registrationStatusName(6)))

        val identity: (Any?) -> Any? = { it }
        assertEquals(3, AppUtils.checkedLength("abc", "text", identity, "f"))
        assertThrows(NullPointerException::class.java) { AppUtils.checkedLength(null, "text", identity, "f") }
        // Both a null value and a null function throw, so neither argument is optional.
        assertThrows(NullPointerException::class.java) { AppUtils.checkedLength("abc", "text", null, "f") }

        assertEquals(3u, AppUtils.invokeAt(uintArrayOf(1u, 2u), 1) { it + 1u })
        var called = false
        // Index 2 is past the end of a two-element array, and called staying false shows the
        // bounds check happens before the lambda runs.
        assertThrows(IndexOutOfBoundsException::class.java) { AppUtils.invokeAt(uintArrayOf(1u, 2u), 2) { called = true } }
        assertFalse(called)

        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context)
        // A freshly built RecyclerView has neither adapter nor layout manager, so both print as
        // null, after the view and before its context.
        assertEquals("x $list, adapter:null, layout:null, context:$context", AppUtils.appendExceptionLabel(list, StringBuilder("x")))
    }

    @Test
    fun createBuildsAPublisherFromTheLibraryVersionsAndOneSharedRegistrar() {
        val versions = setOf(b4.d_2("app", "1.0"))
        val container = object : ComponentContainer {
            // Single lookups return null and every other set is empty, so versions is the only
            // data create can reach.
            override fun <T> getProvider(qualified: Qualified<T>): Provider<T>? = null
            override fun <T> getDeferred(qualified: Qualified<T>): Deferred<T>? = null
            @Suppress("UNCHECKED_CAST")
            override fun <T> setOfProvider(qualified: Qualified<T>): Provider<Set<T>> =
                Provider { if (qualified == Qualified.unqualified(b4.d_2::class.java)) versions as Set<T> else emptySet() }
        }
        val first = AppUtils().create(container) as b4.b_2
        val second = AppUtils().create(container) as b4.b_2
        assertSame(versions, first.a)
        assertSame(b4.c_2.b, first.b)
        // Two separate AppUtils instances hand out the same b object.
        assertSame(first.b, second.b)
    }
}
