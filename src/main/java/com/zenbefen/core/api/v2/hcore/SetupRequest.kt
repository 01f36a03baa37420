/*
 * Defines SetupRequest, an immutable proto3 message that carries base, working and temp directory
 * paths, a status port, a listen string, a secret, a debug flag, a SetupMode and one more boolean
 * flag. The companion ADAPTER converts it to and from protobuf wire bytes, and it leaves out any
 * field that holds its default value. CREATOR moves the message through Android parcels by way of
 * that same ADAPTER. Fields with unrecognized tags are kept in unknownFields, so decoding and then
 * re-encoding preserves them, and equals and hashCode take them into account.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is OMIT_IDENTITY, so an empty string, 0L, false or SetupMode.OLD is never written to
 * the wire. On decode, an absent field and a field explicitly set to its default give the same
 * result.
 */
class SetupRequest(
    @field:WireField(
        jsonName = "basePath",
        label = WireField.Label.OMIT_IDENTITY,
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    val base_path: String = "",
    @field:WireField(
        jsonName = "workingDir",
        label = WireField.Label.OMIT_IDENTITY,
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1
    )
    val working_dir: String = "",
    @field:WireField(
        jsonName = "tempDir",
        label = WireField.Label.OMIT_IDENTITY,
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2
    )
    val temp_dir: String = "",
    @field:WireField(
        jsonName = "flutterStatusPort",
        label = WireField.Label.OMIT_IDENTITY,
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 3
    )
    val flutter_status_port: Long = 0L,
    @field:WireField(
        label = WireField.Label.OMIT_IDENTITY,
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 4
    )
    val listen: String = "",
    @field:WireField(
        label = WireField.Label.OMIT_IDENTITY,
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 5
    )
    val secret: String = "",
    @field:WireField(
        label = WireField.Label.OMIT_IDENTITY,
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 6
    )
    val debug: Boolean = false,
    @field:WireField(
        label = WireField.Label.OMIT_IDENTITY,
        tag = 8,
        adapter = "com.zenbefen.core.api.v2.hcore.SetupMode#ADAPTER",
        schemaIndex = 7
    )
    val mode: SetupMode = SetupMode.OLD,
    @field:WireField(
        jsonName = "fixAndroidStack",
        label = WireField.Label.OMIT_IDENTITY,
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 8
    )
    val fix_android_stack: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SetupRequest, Nothing>(ADAPTER, unknownFields) {
    // Always throws an AssertionError, so callers cannot get a builder here and must use copy to
    // derive a modified message.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SetupRequest) return false
        // unknownFields takes part in the comparison, so two messages with identical known fields
        // but different preserved unknown bytes are not equal.
        return unknownFields == other.unknownFields && base_path == other.base_path && working_dir == other.working_dir && temp_dir == other.temp_dir && flutter_status_port == other.flutter_status_port && listen == other.listen && secret == other.secret && debug == other.debug && mode == other.mode && fix_android_stack == other.fix_android_stack
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, and 0 means not yet computed; this is valid because
        // every field is a val. If the computed hash happens to be 0, it is recomputed on each
        // call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 before adding the next field, so the
            // field order changes the hash and must stay fixed.
            result = result * 37 + base_path.hashCode()
            result = result * 37 + working_dir.hashCode()
            result = result * 37 + temp_dir.hashCode()
            result = result * 37 + flutter_status_port.hashCode()
            result = result * 37 + listen.hashCode()
            result = result * 37 + secret.hashCode()
            result = result * 37 + debug.hashCode()
            result = result * 37 + mode.hashCode()
            result = result * 37 + fix_android_stack.hashCode()
            super.hashCode = result
        }
        return result
    }

    // String fields go through sanitize before being listed, while the number, the booleans and
    // mode are printed directly. A default message prints as SetupRequest{base_path=..., ...,
    // fix_android_stack=false}, and unknownFields is never included.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """base_path=${sanitize(base_path)}"""
        result += """working_dir=${sanitize(working_dir)}"""
        result += """temp_dir=${sanitize(temp_dir)}"""
        result += """flutter_status_port=$flutter_status_port"""
        result += """listen=${sanitize(listen)}"""
        result += """secret=${sanitize(secret)}"""
        result += """debug=$debug"""
        result += """mode=$mode"""
        result += """fix_android_stack=$fix_android_stack"""
        return result.joinToString(prefix = "SetupRequest{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to the current value, so copy(debug = true) changes only debug and
    // keeps the rest, including the unknown fields.
    fun copy(
        base_path: String = this.base_path,
        working_dir: String = this.working_dir,
        temp_dir: String = this.temp_dir,
        flutter_status_port: Long = this.flutter_status_port,
        listen: String = this.listen,
        secret: String = this.secret,
        debug: Boolean = this.debug,
        mode: SetupMode = this.mode,
        fix_android_stack: Boolean = this.fix_android_stack,
        unknownFields: ByteString = this.unknownFields,
    ): SetupRequest = SetupRequest(base_path, working_dir, temp_dir,
            flutter_status_port, listen, secret, debug, mode, fix_android_stack, unknownFields)

    companion object {
        // LENGTH_DELIMITED is the encoding used when this message is nested in another one. The
        // type URL and the proto path identify the schema to reflection and Any-based tooling.
        @JvmField
        val ADAPTER: ProtoAdapter<SetupRequest> =
                object : ProtoAdapter<SetupRequest>(FieldEncoding.LENGTH_DELIMITED,
                        SetupRequest::class, "type.googleapis.com/hcore.SetupRequest",
                        Syntax.PROTO_3, null, "v2/hcore/hcore.proto") {
                    // Must skip exactly the fields that encode skips, or the size would not match
                    // the bytes written. For example, base_path "ab" alone adds 4 bytes: one tag
                    // byte, one length byte and two characters.
                    override fun encodedSize(value: SetupRequest): Int {
                        var size = value.unknownFields.size
                        if (value.base_path != "") size +=
                                ProtoAdapter.STRING.encodedSizeWithTag(1, value.base_path)
                        if (value.working_dir != "") size +=
                                ProtoAdapter.STRING.encodedSizeWithTag(2, value.working_dir)
                        if (value.temp_dir != "") size +=
                                ProtoAdapter.STRING.encodedSizeWithTag(3, value.temp_dir)
                        // INT64 is a varint, so a small port such as 8080 needs two bytes plus the
                        // tag, while any negative value needs ten.
                        if (value.flutter_status_port != 0L) size +=
                                ProtoAdapter.INT64.encodedSizeWithTag(4, value.flutter_status_port)
                        if (value.listen != "") size +=
                                ProtoAdapter.STRING.encodedSizeWithTag(5, value.listen)
                        if (value.secret != "") size +=
                                ProtoAdapter.STRING.encodedSizeWithTag(6, value.secret)
                        if (value.debug != false) size +=
                                ProtoAdapter.BOOL.encodedSizeWithTag(7, value.debug)
                        // OLD is the default enum value, so it adds nothing.
                        if (value.mode != SetupMode.OLD) size +=
                                SetupMode.ADAPTER.encodedSizeWithTag(8, value.mode)
                        if (value.fix_android_stack != false) size +=
                                ProtoAdapter.BOOL.encodedSizeWithTag(9, value.fix_android_stack)
                        return size
                    }

                    // Fields are written in ascending tag order, and the preserved unknown bytes
                    // come after all of them.
                    override fun encode(writer: ProtoWriter, value: SetupRequest) {
                        if (value.base_path != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                                value.base_path)
                        if (value.working_dir != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                                value.working_dir)
                        if (value.temp_dir != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                                value.temp_dir)
                        if (value.flutter_status_port != 0L)
                                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.flutter_status_port)
                        if (value.listen != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
                                value.listen)
                        if (value.secret != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
                                value.secret)
                        if (value.debug != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7,
                                value.debug)
                        if (value.mode != SetupMode.OLD) SetupMode.ADAPTER.encodeWithTag(writer, 8,
                                value.mode)
                        if (value.fix_android_stack != false)
                                ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.fix_android_stack)
                        // Appending the unknown bytes last reproduces tags this class does not
                        // know, so they survive a round trip.
                        writer.writeBytes(value.unknownFields)
                    }

                    // The reverse writer takes the fields last to first.
                    override fun encode(writer: ReverseProtoWriter, value: SetupRequest) {
                        // Unknown bytes go first here so they end up last in the output, which
                        // matches the order the forward encoder produces.
                        writer.writeBytes(value.unknownFields)
                        if (value.fix_android_stack != false)
                                ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.fix_android_stack)
                        if (value.mode != SetupMode.OLD) SetupMode.ADAPTER.encodeWithTag(writer, 8,
                                value.mode)
                        if (value.debug != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7,
                                value.debug)
                        if (value.secret != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
                                value.secret)
                        if (value.listen != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
                                value.listen)
                        if (value.flutter_status_port != 0L)
                                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.flutter_status_port)
                        if (value.temp_dir != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                                value.temp_dir)
                        if (value.working_dir != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                                value.working_dir)
                        if (value.base_path != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                                value.base_path)
                    }

                    // Each local starts at the field's default, so a tag missing from the input
                    // leaves that default in place. If a tag appears twice, the later value
                    // overwrites the earlier one.
                    override fun decode(reader: ProtoReader): SetupRequest {
                        var base_path = ""
                        var working_dir = ""
                        var temp_dir = ""
                        var flutter_status_port = 0L
                        var listen = ""
                        var secret = ""
                        var debug = false
                        var mode = SetupMode.OLD
                        var fix_android_stack = false
                        // The token from beginMessage must be handed to
                        // endMessageAndGetUnknownFields to close this message's bounds.
                        val token = reader.beginMessage()
                        while (true) {
                            val tag = reader.nextTag()
                            // -1 signals the end of the message. Any tag other than 1 to 9 falls
                            // to readUnknownField, which keeps its bytes for re-encoding.
                            when (tag) {
                                -1 -> break
                                1 -> base_path = ProtoAdapter.STRING.decode(reader)
                                2 -> working_dir = ProtoAdapter.STRING.decode(reader)
                                3 -> temp_dir = ProtoAdapter.STRING.decode(reader)
                                4 -> flutter_status_port = ProtoAdapter.INT64.decode(reader)
                                5 -> listen = ProtoAdapter.STRING.decode(reader)
                                6 -> secret = ProtoAdapter.STRING.decode(reader)
                                7 -> debug = ProtoAdapter.BOOL.decode(reader)
                                // An enum number that SetupMode does not define is not dropped. It
                                // is stored as an unknown varint under tag 8, and mode keeps its
                                // earlier value, which is OLD if no valid tag 8 came first.
                                // Re-encoding then writes both the mode, if it is not OLD, and the
                                // stored unknown value.
                                8 -> try {
                                    mode = SetupMode.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                9 -> fix_android_stack = ProtoAdapter.BOOL.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        // Collects every field recorded through readUnknownField or
                        // addUnknownField while reading this message.
                        val unknownFields = reader.endMessageAndGetUnknownFields(token)
                        return SetupRequest(
                                base_path = base_path,
                                working_dir = working_dir,
                                temp_dir = temp_dir,
                                flutter_status_port = flutter_status_port,
                                listen = listen,
                                secret = secret,
                                debug = debug,
                                mode = mode,
                                fix_android_stack = fix_android_stack,
                                unknownFields = unknownFields
                        )
                    }

                    // Only the unknown bytes are cleared. Every known field, including secret, is
                    // carried over unchanged.
                    override fun redact(value: SetupRequest): SetupRequest =
                            value.copy(unknownFields = ByteString.EMPTY)
                }

        // Parcels store the bytes produced by ADAPTER, so parcel reading follows the same decode
        // rules, such as defaults and unknown enum handling.
        @JvmField
        val CREATOR: Parcelable.Creator<SetupRequest> = AndroidMessage.newCreator(ADAPTER)

        // Fixed at 0L, so the serialized form carries the same version identifier no matter how
        // the class changes.
        private const val serialVersionUID: Long = 0L
    }
}
