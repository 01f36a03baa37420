/*
 * Holds a proto3 result for an action on one extension: the extension id, a ResponseCode and a
 * message string. It converts to and from protobuf bytes through the Wire ProtoAdapter in the
 * companion, and CREATOR reuses that adapter for Android parcels. Fields at their defaults ("" or
 * ResponseCode.OK) are not written, and decode falls back to those defaults, so a missing code
 * reads as OK. An enum number that ResponseCode does not define is not lost: decode stores it as
 * an unknown varint field and encode writes it back. Equality and hashing cover all three fields
 * plus the unknown bytes.
 */
package com.zenbefen.core.api.extension

import android.os.Parcelable
import com.zenbefen.core.api.v2.hcommon.ResponseCode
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

class ExtensionActionResult(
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
        adapter = "com.zenbefen.core.api.v2.hcommon.ResponseCode#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val code: ResponseCode = ResponseCode.OK,

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val message: String = "",

    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ExtensionActionResult, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws, so changed copies come from copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * A result whose code was unrecognized on decode keeps it only in unknownFields, so it still
     * differs from one whose code is genuinely OK with no extra bytes.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ExtensionActionResult) return false
        if (unknownFields != other.unknownFields) return false
        if (extension_id != other.extension_id) return false
        if (code != other.code) return false
        if (message != other.message) return false
        return true
    }

    /**
     * The value is cached in the inherited hashCode field, with 0 as "not computed", and it
     * combines unknownFields, id, code and message in that order with multiplier 37.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + extension_id.hashCode()
            result = result * 37 + code.hashCode()
            result = result * 37 + message.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Both strings pass through sanitize while the code prints via the enum's own toString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """extension_id=${sanitize(extension_id)}"""
        result += """code=$code"""
        result += """message=${sanitize(message)}"""
        return result.joinToString(prefix = "ExtensionActionResult{", separator = ", ", postfix = "}")
    }

    /**
     * unknownFields is kept by default, including any preserved unrecognized code.
     */
    fun copy(
        extension_id: String = this.extension_id,
        code: ResponseCode = this.code,
        message: String = this.message,
        unknownFields: ByteString = this.unknownFields
    ): ExtensionActionResult = ExtensionActionResult(extension_id, code, message, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ExtensionActionResult> = object : ProtoAdapter<ExtensionActionResult>(
            FieldEncoding.LENGTH_DELIMITED, 
            ExtensionActionResult::class, 
            "type.googleapis.com/extension.ExtensionActionResult", 
            Syntax.PROTO_3, 
            null, 
            "extension/extension.proto"
        ) {
            // A result with code OK, empty id and message, and no unknown bytes encodes to 0
            // bytes, since every field is skipped.
            override fun encodedSize(value: ExtensionActionResult): Int {
                var size = value.unknownFields.size
                if (value.extension_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.extension_id)
                if (value.code != ResponseCode.OK) size += ResponseCode.ADAPTER.encodedSizeWithTag(2, value.code)
                if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.message)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ExtensionActionResult) {
                if (value.extension_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.extension_id)
                if (value.code != ResponseCode.OK) ResponseCode.ADAPTER.encodeWithTag(writer, 2, value.code)
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message)
                writer.writeBytes(value.unknownFields)
            }

            // The fields are written back to front (unknown bytes, 3, 2, 1) so the finished buffer
            // reads 1, 2, 3, then the unknown bytes, as in the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ExtensionActionResult) {
                writer.writeBytes(value.unknownFields)
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message)
                if (value.code != ResponseCode.OK) ResponseCode.ADAPTER.encodeWithTag(writer, 2, value.code)
                if (value.extension_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.extension_id)
            }

            // Starts from defaults, and a repeated tag overwrites its earlier value.
            override fun decode(reader: ProtoReader): ExtensionActionResult {
                var extension_id: String = ""
                var code: ResponseCode = ResponseCode.OK
                var message: String = ""
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    when (tag) {
                        -1 -> break
                        1 -> extension_id = ProtoAdapter.STRING.decode(reader)
                        // If the number is not a ResponseCode constant, code keeps its prior value
                        // (OK unless an earlier tag 2 set it) and the raw number is stored as an
                        // unknown varint field; e.g. 99 leaves code OK, and re-encoding skips the
                        // OK code but emits tag 2 with 99 from the unknown bytes.
                        2 -> try { code = ResponseCode.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        3 -> message = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ExtensionActionResult(
                    extension_id = extension_id,
                    code = code,
                    message = message,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // This removes the preserved unknown bytes, and with them any unrecognized code
            // number, while the id and message are kept.
            override fun redact(value: ExtensionActionResult): ExtensionActionResult = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Parcels carry the protobuf encoding produced by ADAPTER.
        @JvmField
        val CREATOR: Parcelable.Creator<ExtensionActionResult> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
