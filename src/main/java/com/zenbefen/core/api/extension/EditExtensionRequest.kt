/*
 * Holds a proto3 request that pairs an extension id with an on/off flag, and converts it to and
 * from protobuf bytes through the Wire ProtoAdapter in the companion, which also backs Android
 * parceling via CREATOR. A field still at its default ("" or false) is left out of the encoding,
 * and decode starts from those defaults, so an absent field and a default one read back the same.
 * Tags decode does not recognize are kept in unknownFields and written out again after the known
 * fields. Because equals and hashCode include them, round-tripped messages compare equal to their
 * source.
 */
package com.zenbefen.core.api.extension

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class EditExtensionRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "extensionId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val extension_id: String = "",

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val enable: Boolean = false,

    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<EditExtensionRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws, so Kotlin callers build changed instances with copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown bytes take part in equality, so two requests with the same id and flag differ if one
     * carries preserved unknown fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EditExtensionRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (extension_id != other.extension_id) return false
        if (enable != other.enable) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
     * combination that really comes out as 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + extension_id.hashCode()
            result = result * 37 + enable.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The id goes through Wire's sanitize while the boolean is printed as is.
        result += """extension_id=${sanitize(extension_id)}"""
        result += """enable=$enable"""
        return result.joinToString(prefix = "EditExtensionRequest{", separator = ", ", postfix = "}")
    }

    /**
     * unknownFields is carried over unless replaced, which redact relies on to strip only those
     * bytes.
     */
    fun copy(
        extension_id: String = this.extension_id,
        enable: Boolean = this.enable,
        unknownFields: ByteString = this.unknownFields
    ): EditExtensionRequest = EditExtensionRequest(extension_id, enable, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EditExtensionRequest> = object : ProtoAdapter<EditExtensionRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            EditExtensionRequest::class, 
            "type.googleapis.com/extension.EditExtensionRequest", 
            Syntax.PROTO_3, 
            null, 
            "extension/extension.proto"
        ) {
            // Must skip exactly the fields encode skips, or the reserved length will not match the
            // bytes written; e.g. id "ab" with enable true is 4 bytes (key, length, two chars)
            // plus 2 (key, value) = 6, plus any unknown bytes.
            override fun encodedSize(value: EditExtensionRequest): Int {
                var size = value.unknownFields.size
                if (value.extension_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.extension_id)
                if (value.enable != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.enable)
                return size
            }

            override fun encode(writer: ProtoWriter, value: EditExtensionRequest) {
                if (value.extension_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.extension_id)
                if (value.enable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enable)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer back to front, so writing unknown bytes, then
            // tag 2, then tag 1 yields the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: EditExtensionRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.enable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enable)
                if (value.extension_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.extension_id)
            }

            // A tag seen twice overwrites the earlier value, so the last one wins; nextTag
            // returning -1 marks the end of this message.
            override fun decode(reader: ProtoReader): EditExtensionRequest {
                var extension_id: String = ""
                var enable: Boolean = false
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    when (tag) {
                        -1 -> break
                        1 -> extension_id = ProtoAdapter.STRING.decode(reader)
                        2 -> enable = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EditExtensionRequest(
                    extension_id = extension_id,
                    enable = enable,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Both declared fields are kept, and only the preserved unknown bytes are dropped.
            override fun redact(value: EditExtensionRequest): EditExtensionRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Parcels are written and read as protobuf bytes through ADAPTER.
        @JvmField
        val CREATOR: Parcelable.Creator<EditExtensionRequest> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
