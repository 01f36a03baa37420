/*
 * Represents one extension record with an id, title, description and enabled flag, encoded as a
 * proto3 message under tags 1 to 4. Its companion ADAPTER measures, writes, reads and redacts it,
 * and ExtensionList uses that adapter for each of its list elements. A field holding its default
 * (empty string or false) is never written, and a missing field decodes back to that default, so
 * an absent value and a default value cannot be told apart. Bytes under tags it does not know are
 * kept in unknownFields and written back out on encode.
 */
package com.zenbefen.core.api.extension

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Each field defaults to its proto3 zero value, which is exactly the value the adapter skips when
 * encoding.
 */
class ExtensionMsg(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val title: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val description: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val enable: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ExtensionMsg, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; build instances with the constructor or copy.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Returns a new message with the given fields replaced and leaves this one unchanged; unknown
   * bytes carry over unless they are passed in.
   */
  fun copy(
    id: String = this.id,
    title: String = this.title,
    description: String = this.description,
    enable: Boolean = this.enable,
    unknownFields: ByteString = this.unknownFields
  ): ExtensionMsg = ExtensionMsg(id, title, description, enable, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExtensionMsg) return false
    // Unknown bytes take part in equality, so two messages with the same visible fields but
    // different unrecognized data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (enable != other.enable) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      // Starts from the unknown bytes, folds in each field with multiplier 37 and caches the
      // result in the base class; a result of zero is not kept and is recomputed on the next call.
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + description.hashCode()
      result = result * 37 + enable.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Strings go through sanitize before printing; unlike ExtensionList, every field is shown,
    // even when it is empty or false.
    result += """id=${sanitize(id)}"""
    result += """title=${sanitize(title)}"""
    result += """description=${sanitize(description)}"""
    result += """enable=$enable"""
    return result.joinToString(prefix = "ExtensionMsg{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ExtensionMsg> = object : ProtoAdapter<ExtensionMsg>(
      FieldEncoding.LENGTH_DELIMITED, 
      ExtensionMsg::class, 
      "type.googleapis.com/extension.ExtensionMsg", 
      PROTO_3, 
      null, 
      "extension/extension.proto"
    ) {
      override fun encodedSize(`value`: ExtensionMsg): Int {
        var size = value.unknownFields.size
        // Defaults add no bytes: a message with only title set to a 3-character ASCII string costs
        // 1 tag byte, 1 length byte and 3 data bytes, 5 in total.
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
        if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.description)
        if (value.enable != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.enable)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ExtensionMsg) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
        if (value.enable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.enable)
        // Unrecognized bytes kept from decode are appended after the known fields so they survive
        // a round trip.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ExtensionMsg) {
        // Written first here because the reverse writer prepends; this mirrors the forward encode
        // so both produce the same bytes.
        writer.writeBytes(value.unknownFields)
        if (value.enable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.enable)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): ExtensionMsg {
        // Locals start at the defaults, so fields absent from the input decode to empty strings
        // and false.
        var id: String = ""
        var title: String = ""
        var description: String = ""
        var enable: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the last value read is the one kept.
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> title = ProtoAdapter.STRING.decode(reader)
            3 -> description = ProtoAdapter.STRING.decode(reader)
            4 -> enable = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ExtensionMsg(
          id = id,
          title = title,
          description = description,
          enable = enable,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed; id, title, description and enable are kept, since none
      // of their annotations marks them for redaction.
      override fun redact(`value`: ExtensionMsg): ExtensionMsg = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Lets instances travel in a Parcel as the same bytes that ADAPTER produces.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ExtensionMsg> = AndroidMessage.newCreator(ADAPTER)
  }
}
