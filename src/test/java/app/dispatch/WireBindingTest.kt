/*
 * Checks AdapterRequest, which binds one field of a Wire message class found by reflection.
 * written encodes just that field, using the binding's adapter, the field's tag and the value
 * taken from the message by transform. Each case compares those bytes with what the message's own
 * ADAPTER writes for a message holding only that field. The second test drives the reflective
 * getter and setter cases of SearchOperation and ReflectiveDispatcher.
 */
package app.dispatch

import app.bridge.ResultHolder
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoWriter
import com.zenbefen.core.api.extension.ExtensionRequest
import com.zenbefen.core.api.v2.hcore.OutboundGroup
import com.zenbefen.core.api.v2.hcore.OutboundInfo
import okio.Buffer
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class WireBindingTest {
    private val loader = javaClass.classLoader
    private val group = OutboundGroup(tag = "g", items = listOf(OutboundInfo(tag = "p"), OutboundInfo(tag = "q")))

    private fun binding(type: Class<*>, name: String) = AdapterRequest(type.getDeclaredField(name), loader)

    /**
     * Equal bytes show that the binding picked the same adapter, tag and value as the message
     * adapter. A repeated or map field writes all of its entries under the one tag.
     */
    @Suppress("UNCHECKED_CAST")
    private fun written(request: AdapterRequest, message: Any): ByteString {
        val buffer = Buffer()
        (request.state.value as ProtoAdapter<Any?>).encodeWithTag(ProtoWriter(buffer), request.wireField.tag, request.transform(message))
        return buffer.readByteString()
    }

    @Test
    fun eachFieldGetsTheAdapterOfItsKindAndWritesWhatTheMessageWrites() {
        val items = binding(OutboundGroup::class.java, "items")
        // A repeated field writes both items, matching a group that holds only the items.
        assertEquals(OutboundGroup.ADAPTER.encodeByteString(OutboundGroup(items = group.items)), written(items, group))

        val request = ExtensionRequest(data_ = mapOf("k" to "v", "x" to "y"))
        // A map field with two entries encodes like a request that holds only that map.
        assertEquals(ExtensionRequest.ADAPTER.encodeByteString(request), written(binding(ExtensionRequest::class.java, "data_"), request))

        val tag = binding(OutboundGroup::class.java, "tag")
        // A scalar string field is bound to ProtoAdapter.STRING itself.
        assertSame(ProtoAdapter.STRING, tag.state.value)
        assertEquals(OutboundGroup.ADAPTER.encodeByteString(OutboundGroup(tag = "g")), written(tag, group))

        // A Kotlin "is" property keeps its name as its getter.
        val selected = OutboundInfo(tag = "p", is_selected = true)
        assertEquals(OutboundInfo.ADAPTER.encodeByteString(OutboundInfo(is_selected = true)), written(binding(OutboundInfo::class.java, "is_selected"), selected))
    }

    @Test
    fun reflectiveLambdasGetAndSetThroughTheirFieldOrMethod() {
        val result = ResultHolder::class.java.getField("result")
        val holder = ResultHolder()
        // SearchOperation case 1 sets the field and returns Unit, and ReflectiveDispatcher case 0
        // reads it back.
        assertSame(Unit, SearchOperation(1, result).invoke(holder, "v"))
        assertEquals("v", ReflectiveDispatcher(0, result).invoke(holder))

        val list = ArrayList<Any>()
        // Case 0 invokes the method on the receiver, with the value as its single argument.
        assertSame(Unit, SearchOperation(0, ArrayList::class.java.getMethod("add", Any::class.java)).invoke(list, "w"))
        assertEquals(listOf("w"), list)
        assertEquals("g", ReflectiveDispatcher(1, OutboundGroup::class.java.getMethod("getTag")).invoke(group))

        val tagField = OutboundGroup::class.java.getDeclaredField("tag").apply { isAccessible = true }
        // Case 2 reads through an AdapterRequest's binding. The backing field of a Kotlin property
        // is private, so it is made accessible first.
        assertEquals("g", ReflectiveDispatcher(2, AdapterRequest(tagField, loader)).invoke(group))
    }
}
