/*
 * Holds a request made of two strings and a boolean flag, and converts it to and from protobuf
 * bytes and Android parcels. The companion ADAPTER does all the byte work. encodedSize and both
 * encode methods skip any field still at its default (empty string or false). decode starts every
 * field at that same default, so an absent field and a default field read back the same. Tags the
 * adapter does not know are kept as raw bytes in unknownFields and written back after the known
 * fields, and CREATOR reuses ADAPTER so a parcel carries the same encoding.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class GenerateConfigRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val path: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "tempPath",
    schemaIndex = 1,
  )
  val temp_path: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val debug: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<GenerateConfigRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances can only be made with the constructor or with copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GenerateConfigRequest) return false
    // Unknown bytes take part in equality, so two requests with the same path, temp_path and debug
    // but different unrecognized tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (path != other.path) return false
    if (temp_path != other.temp_path) return false
    if (debug != other.debug) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cached field of the base message where 0 means not yet computed; a hash that
    // really comes out as 0 is recomputed on every call, which still gives the same answer because
    // every field is immutable.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + path.hashCode()
      result = result * 37 + temp_path.hashCode()
      result = result * 37 + debug.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """path=${sanitize(path)}"""
    result += """temp_path=${sanitize(temp_path)}"""
    result += """debug=$debug"""
    return result.joinToString(prefix = "GenerateConfigRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so only the named fields change in the new
   * instance.
   */
  fun copy(
    path: String = this.path,
    temp_path: String = this.temp_path,
    debug: Boolean = this.debug,
    unknownFields: ByteString = this.unknownFields,
  ): GenerateConfigRequest = GenerateConfigRequest(path, temp_path, debug, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GenerateConfigRequest> = object : ProtoAdapter<GenerateConfigRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GenerateConfigRequest::class, 
      "type.googleapis.com/hcore.GenerateConfigRequest", 
      Syntax.PROTO_3, 
      null, 
      "v2/hcore/hcore.proto"
    ) {
      // Must count exactly the bytes encode writes. For example, path "ab", empty temp_path and
      // debug true give 1 tag byte, 1 length byte and 2 data bytes for path, plus 1 tag byte and 1
      // value byte for debug: 6 bytes in all.
      override fun encodedSize(value: GenerateConfigRequest): Int {
        var size = value.unknownFields.size
        if (value.path != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.path)
        if (value.temp_path != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.temp_path)
        if (value.debug != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.debug)
        return size
      }

      // Known fields go out in tag order, then the unknown bytes exactly as they were read, so a
      // decode then encode keeps tags this adapter does not recognize.
      override fun encode(writer: ProtoWriter, value: GenerateConfigRequest) {
        if (value.path != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.path)
        if (value.temp_path != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.temp_path)
        if (value.debug != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.debug)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer emits fields from last to first.
      override fun encode(writer: ReverseProtoWriter, value: GenerateConfigRequest) {
        // Written first because this writer fills from the end, so these bytes land last, as in
        // the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.debug != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.debug)
        if (value.temp_path != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.temp_path)
        if (value.path != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.path)
      }

      override fun decode(reader: ProtoReader): GenerateConfigRequest {
        var path: String = ""
        var temp_path: String = ""
        var debug: Boolean = false
        // forEachTag reads to the end of the message and returns the unknown fields it skipped; if
        // a tag appears twice, the later value wins because each occurrence reassigns the
        // variable.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> path = ProtoAdapter.STRING.decode(reader)
            2 -> temp_path = ProtoAdapter.STRING.decode(reader)
            3 -> debug = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GenerateConfigRequest(
          path = path,
          temp_path = temp_path,
          debug = debug,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped; path, temp_path and debug are kept because none is marked
      // for redaction.
      override fun redact(value: GenerateConfigRequest): GenerateConfigRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Parcelling goes through ADAPTER, so a parcel holds the same bytes that encode produces.
    @JvmField
    val CREATOR: Parcelable.Creator<GenerateConfigRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
