/*
 * Wraps a repeated list of OutboundGroup messages at tag 1 so that the whole collection can be
 * sent as one proto3 message. Its adapter hands each element to OutboundGroup.ADAPTER and keeps
 * unknown fields across decode and encode. The list is copied immutably on construction, and copy
 * is the only way to derive a changed instance.
 */
package com.zenbefen.core.api.v2.hcore

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class OutboundGroupList(
    items: List<OutboundGroup> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<OutboundGroupList, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.zenbefen.core.api.v2.hcore.OutboundGroup#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * Defensive immutable copy, so the caller's list can change without affecting this message.
     */
    val items: List<OutboundGroup> = immutableCopyOf("items", items)

    /**
     * Always throws; use copy to derive changed instances.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OutboundGroupList) return false
        if (unknownFields != other.unknownFields) return false
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached after the first call; a value of 0 counts as "not cached", so a hash
        // of exactly 0 is recomputed each time.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + items.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list prints as "OutboundGroupList{}".
        if (items.isNotEmpty()) result += "items=$items"
        return result.joinToString(prefix = "OutboundGroupList{", separator = ", ", postfix = "}")
    }

    fun copy(
        items: List<OutboundGroup> = this.items,
        unknownFields: ByteString = this.unknownFields,
    ): OutboundGroupList = OutboundGroupList(items, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<OutboundGroupList> = object : ProtoAdapter<OutboundGroupList>(
            FieldEncoding.LENGTH_DELIMITED, 
            OutboundGroupList::class, 
            "type.googleapis.com/hcore.OutboundGroupList", 
            Syntax.PROTO_3, 
            null, 
            "v2/hcore/hcore.proto"
        ) {
            override fun encodedSize(value: OutboundGroupList): Int {
                // An empty list adds nothing; a single group whose own encoding is 5 bytes adds 7
                // (1 key byte, 1 length byte, 5 body bytes).
                var size = value.unknownFields.size
                size += OutboundGroup.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
                return size
            }

            override fun encode(writer: ProtoWriter, value: OutboundGroupList) {
                // Each group is written as its own length-delimited record with tag 1, followed by
                // the preserved unknown bytes.
                OutboundGroup.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: OutboundGroupList) {
                // The order is reversed because the reverse writer prepends, so the final byte
                // layout matches the forward encoder.
                writer.writeBytes(value.unknownFields)
                OutboundGroup.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
            }

            override fun decode(reader: ProtoReader): OutboundGroupList {
                // Each tag 1 record decodes to one group and is appended in wire order; other tags
                // are kept as unknown fields.
                val items = mutableListOf<OutboundGroup>()
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> items.add(OutboundGroup.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return OutboundGroupList(items, reader.endMessageAndGetUnknownFields(token))
            }

            // Each group is redacted through OutboundGroup.ADAPTER, and the list's own unknown
            // fields are discarded.
            override fun redact(value: OutboundGroupList): OutboundGroupList = value.copy(
                items = value.items.redactElements(OutboundGroup.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OutboundGroupList> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
