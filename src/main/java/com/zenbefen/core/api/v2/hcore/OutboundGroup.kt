/*
 * Holds one group of outbound entries as an immutable proto3 message: three strings, two flags and
 * a repeated list of OutboundInfo, plus any unknown fields read from the wire. The companion
 * ADAPTER does all binary work: it sizes, writes, reads and redacts instances, and the nested
 * items are delegated to OutboundInfo.ADAPTER. CREATOR reuses that adapter so the same bytes
 * travel through Android parcels. Since builders are unavailable, changed values are made with
 * copy, which passes through the constructor again.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each scalar has its proto3 default ("" or false), and OMIT_IDENTITY means a field holding that
 * default is left out of the encoded bytes, so an unset field and a default one are
 * indistinguishable after a round trip.
 */
class OutboundGroup(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val tag: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val type: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val selected: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val selectable: Boolean = false,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "IsExpand",
        schemaIndex = 4,
    )
    val Is_expand: Boolean = false,
    items: List<OutboundInfo> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<OutboundGroup, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 6,
        adapter = "com.zenbefen.core.api.v2.hcore.OutboundInfo#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 5,
    )
    /**
     * The list is copied into an immutable list when the object is built, so later changes to the
     * caller's list do not reach this message.
     */
    val items: List<OutboundInfo> = immutableCopyOf("items", items)

    /**
     * Calling this always throws; derive changed instances with copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OutboundGroup) return false
        // Unknown fields take part in equality, so two groups with the same visible values but
        // different unread wire data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (tag != other.tag) return false
        if (type != other.type) return false
        if (selected != other.selected) return false
        if (selectable != other.selectable) return false
        if (Is_expand != other.Is_expand) return false
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class, and 0 means "not yet computed"; a group whose hash
        // comes out as exactly 0 is recomputed on every call, with the same result.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + tag.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + selected.hashCode()
            result = result * 37 + selectable.hashCode()
            result = result * 37 + Is_expand.hashCode()
            result = result * 37 + items.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Strings pass through sanitize before printing, and items are printed only when the list
        // is non-empty, while both flags are always shown.
        val result = mutableListOf<String>()
        result += "tag=" + sanitize(tag)
        result += "type=" + sanitize(type)
        result += "selected=" + sanitize(selected)
        result += "selectable=$selectable"
        result += "Is_expand=$Is_expand"
        if (items.isNotEmpty()) result += "items=$items"
        return result.joinToString(prefix = "OutboundGroup{", separator = ", ", postfix = "}")
    }

    /**
     * Unknown fields are carried over unless replaced, and the items list goes through the
     * constructor's immutable copy again.
     */
    fun copy(
        tag: String = this.tag,
        type: String = this.type,
        selected: String = this.selected,
        selectable: Boolean = this.selectable,
        Is_expand: Boolean = this.Is_expand,
        items: List<OutboundInfo> = this.items,
        unknownFields: ByteString = this.unknownFields,
    ): OutboundGroup = OutboundGroup(tag, type, selected, selectable, Is_expand, items, unknownFields)

    companion object {
        // Length-delimited proto3 adapter; the type URL is the name this message carries when
        // packed inside a google.protobuf.Any.
        @JvmField
        val ADAPTER: ProtoAdapter<OutboundGroup> = object : ProtoAdapter<OutboundGroup>(
            FieldEncoding.LENGTH_DELIMITED, 
            OutboundGroup::class, 
            "type.googleapis.com/hcore.OutboundGroup", 
            Syntax.PROTO_3, 
            null, 
            "v2/hcore/hcore.proto"
        ) {
            override fun encodedSize(value: OutboundGroup): Int {
                // Starts from the raw unknown-field bytes and adds only non-default fields; e.g.
                // tag "abc" adds 5 bytes (1 key byte, 1 length byte, 3 characters) and selectable
                // true adds 2 (key plus one varint byte).
                var size = value.unknownFields.size
                if (value.tag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.tag)
                if (value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.type)
                if (value.selected != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.selected)
                if (value.selectable) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.selectable)
                if (value.Is_expand) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.Is_expand)
                size += OutboundInfo.ADAPTER.asRepeated().encodedSizeWithTag(6, value.items)
                return size
            }

            override fun encode(writer: ProtoWriter, value: OutboundGroup) {
                // Fields are written in ascending tag order, and unknown fields are appended after
                // them so that decoding and re-encoding keeps them.
                if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tag)
                if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type)
                if (value.selected != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.selected)
                if (value.selectable) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.selectable)
                if (value.Is_expand) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.Is_expand)
                OutboundInfo.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.items)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: OutboundGroup) {
                // A reverse writer prepends, so everything is emitted last-first here to produce
                // the same byte order as the forward encoder.
                writer.writeBytes(value.unknownFields)
                OutboundInfo.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.items)
                if (value.Is_expand) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.Is_expand)
                if (value.selectable) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.selectable)
                if (value.selected != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.selected)
                if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type)
                if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tag)
            }

            override fun decode(reader: ProtoReader): OutboundGroup {
                // Locals start at the proto3 defaults, so absent fields decode to "" or false and
                // a missing list decodes to empty.
                var tag = ""
                var type = ""
                var selected = ""
                var selectable = false
                var Is_expand = false
                val items = mutableListOf<OutboundInfo>()
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message; a repeated scalar tag
                    // overwrites earlier values, while tag 6 appends one OutboundInfo per
                    // occurrence.
                    when (val nextTag = reader.nextTag()) {
                        -1 -> break
                        1 -> tag = ProtoAdapter.STRING.decode(reader)
                        2 -> type = ProtoAdapter.STRING.decode(reader)
                        3 -> selected = ProtoAdapter.STRING.decode(reader)
                        4 -> selectable = ProtoAdapter.BOOL.decode(reader)
                        5 -> Is_expand = ProtoAdapter.BOOL.decode(reader)
                        6 -> items.add(OutboundInfo.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(nextTag)
                    }
                }
                return OutboundGroup(
                    tag = tag,
                    type = type,
                    selected = selected,
                    selectable = selectable,
                    Is_expand = Is_expand,
                    items = items,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only the nested items are redacted element by element and unknown fields are
            // dropped; the strings and flags are kept as they are.
            override fun redact(value: OutboundGroup): OutboundGroup = value.copy(
                items = value.items.redactElements(OutboundInfo.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OutboundGroup> = AndroidMessage.newCreator(ADAPTER)

        // Fixes the Java serialization version so that it does not depend on the class shape.
        private const val serialVersionUID: Long = 0L
    }
}
