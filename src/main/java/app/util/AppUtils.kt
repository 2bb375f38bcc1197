/*
 * Acts as a component factory that builds a b4.b_2 from the container's set of b4.d_2 components
 * and one process-wide b4.c_2, created on first use and kept in the static b4.c_2.b. The companion
 * adds unrelated static helpers: a scaled and shifted sine, an unsigned add, builder helpers that
 * append to the caller's StringBuilder and return its whole text, forwarders that pass built text
 * to loggers, and lookups that turn small int codes into names.
 */
package app.util

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.applovin.impl.sdk.v_2
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter
import com.google.android.gms.measurement.internal.zzfy
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import kotlin.jvm.internal.Intrinsics
import kotlin.math.sin

class AppUtils : ComponentFactory<Any> {

    override fun create(container: ComponentContainer): Any {
        // Collects every component registered in the container under b4.d_2.
        val set = container.setOf(b4.d_2::class.java)
        var registrar = b4.c_2.b
        // Lazily creates the shared instance with double-checked locking
        if (registrar == null) {
            synchronized(b4.c_2::class.java) {
                // The field is read again under the lock because another thread may have created
                // the instance after the first check; without this, two instances could be made.
                registrar = b4.c_2.b
                if (registrar == null) {
                    registrar = b4.c_2()
                    b4.c_2.b = registrar
                }
            }
        }
        return b4.b_2(set, registrar)
    }

    companion object {
        @JvmStatic
        fun sineWave(angle: Double, amplitude: Double, offset: Double): Double {
            // sineWave(PI / 2, 3.0, 1.0) is 1 times 3 plus 1, so 4.0.
            return (sin(angle) * amplitude) + offset
        }

        @JvmStatic
        fun checkedLength(charSequence: CharSequence?, sequenceName: String, function1: Function1<*, *>?, functionName: String): Int {
            // Each check throws, naming the given text, when its value is null; function1 is only
            // checked and never called.
            Intrinsics.checkNotNullParameter(charSequence, sequenceName)
            Intrinsics.checkNotNullParameter(function1, functionName)
            return charSequence!!.length
        }

        @JvmStatic
        fun addInt(value: UInt, i: Int): UInt {
            // UInt addition wraps: addInt(UInt.MAX_VALUE, 1) is 0u, and a negative i wraps too,
            // so addInt(5u, -1) is 4u.
            return value + i.toUInt()
        }

        @JvmStatic
        fun invokeAt(uIntArray: UIntArray, i: Int, function1: Function1<UInt, *>): Any? {
            // An index outside the array throws before function1 runs.
            return function1.invoke(uIntArray[i])
        }

        @JvmStatic
        fun appendExceptionLabel(recyclerView: RecyclerView, sb: StringBuilder): String? {
            // The same label RecyclerView puts in its own exception messages.
            sb.append(" ").append(recyclerView).append(", adapter:").append(recyclerView.adapter)
                .append(", layout:").append(recyclerView.layoutManager).append(", context:").append(recyclerView.context)
            // Returns the builder's entire text, including whatever it held before.
            return sb.toString()
        }

        @JvmStatic
        fun fragmentMessage(str: String, fragment: Fragment, suffix: String): String {
            // The fragment goes in by its toString, so fragmentMessage("a ", f, " b") gives "a "
            // followed by f's text and " b".
            return StringBuilder(str).append(fragment).append(suffix).toString()
        }

        @JvmStatic
        fun appendIntChar(sb: StringBuilder, i: Int, c: Char): String {
            // Appends to the caller's builder, so sb keeps the added text;
            // appendIntChar(StringBuilder("k"), 7, 'x') returns "k7x".
            sb.append(i)
            sb.append(c)
            return sb.toString()
        }

        @JvmStatic
        fun appendIntString(sb: StringBuilder, i: Int, str: String): String {
            // Same pattern with a string: StringBuilder("id=") with 3 and ";" gives "id=3;".
            sb.append(i)
            sb.append(str)
            return sb.toString()
        }

        @JvmStatic
        fun appendStrings(sb: StringBuilder, first: String, second: String): String {
            sb.append(first)
            sb.append(second)
            return sb.toString()
        }

        @JvmStatic
        fun logMessage(measurement: zzfy, message: String) {
            measurement.zzay().zzk().zza(message)
        }

        @JvmStatic
        fun logListener(sb: StringBuilder, maxAdListener: MaxAdListener, logger: v_2, tag: String) {
            // The listener goes in by its toString, then the whole builder text is passed to
            // logger.b under tag.
            sb.append(maxAdListener)
            logger.b(tag, sb.toString())
        }

        @JvmStatic
        fun logWithAdapter(sb: StringBuilder, string: String, googleAdManagerMediationAdapter: GoogleAdManagerMediationAdapter) {
            // Logs the builder's whole text, not just string.
            sb.append(string)
            googleAdManagerMediationAdapter.log(sb.toString())
        }

        @JvmStatic
        fun resultName(i: Int): String? {
            // Any code other than 1 to 3, including 0, gives the text "null" and never a null
            // reference; the lookups below follow the same rule.
            return if (i == 1) "OK" else if (i == 2) "TRANSIENT_ERROR" else if (i == 3) "FATAL_ERROR" else "null"
        }

        @JvmStatic
        fun tokenName(i: Int): String? {
            // Codes 1 to 10 in order, so tokenName(6) is "STRING".
            return if (i == 1) "BEGIN_ARRAY" else if (i == 2) "END_ARRAY" else if (i == 3) "BEGIN_OBJECT" else if (i == 4) "END_OBJECT" else if (i == 5) "NAME" else if (i == 6) "STRING" else if (i == 7) "NUMBER" else if (i == 8) "BOOLEAN" else if (i == 9) "NULL" else if (i == 10) "END_DOCUMENT" else "null"
        }

        @JvmStatic
        fun runReasonName(i: Int): String? {
            return if (i == 1) "INITIALIZE" else if (i == 2) "SWITCH_TO_SOURCE_SERVICE" else if (i == 3) "DECODE_DATA" else "null"
        }

        @JvmStatic
        fun registrationStatusName(i: Int): String? {
            return if (i == 1) "ATTEMPT_MIGRATION" else if (i == 2) "NOT_GENERATED" else if (i == 3) "UNREGISTERED" else if (i == 4) "REGISTERED" else if (i == 5) "REGISTER_ERROR" else "null"
        }
    }
}
