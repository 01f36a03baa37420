/*
 * Holds a proto3 message made of a repeated list of ExtensionMsg values, together with any wire
 * bytes it does not recognize. The companion ADAPTER measures, writes, reads and redacts the
 * message by handing each element to ExtensionMsg.ADAPTER under field tag 1. CREATOR reuses that
 * same adapter so the object can be put in a Parcel. Decoding collects elements in arrival order
 * and passes them to the constructor, which stores them as an immutable copy; equality and the
 * cached hash both cover the list and the unknown bytes.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

class ExtensionList(
  extensions: List<ExtensionMsg> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ExtensionList, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.zenbefen.core.api.extension.ExtensionMsg#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Copies the caller's list, so later changes to that list do not reach this message; the
   * constructor parameter of the same name is only read here.
   */
  val extensions: List<ExtensionMsg> = immutableCopyOf("extensions", extensions)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and throws on every call; new values come from the constructor or copy
   * instead.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(extensions: List<ExtensionMsg> = this.extensions, unknownFields: ByteString =
      this.unknownFields): ExtensionList = ExtensionList(extensions, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExtensionList) return false
    if (unknownFields != other.unknownFields) return false
    if (extensions != other.extensions) return false
    return true
  }

  override fun hashCode(): Int {
    // Reuses a hash cached in the base class, where zero means not yet computed, so a message
    // whose hash really is zero is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Combines fields with multiplier 37: if the unknown bytes hash to 1 and the list to 2, the
      // result is 1*37+2 = 39.
      result = result * 37 + extensions.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty message prints as ExtensionList{}.
    if (extensions.isNotEmpty()) result += """extensions=$extensions"""
    return result.joinToString(prefix = "ExtensionList{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ExtensionList> = object : ProtoAdapter<ExtensionList>(
      FieldEncoding.LENGTH_DELIMITED, 
      ExtensionList::class, 
      "type.googleapis.com/extension.ExtensionList", 
      PROTO_3, 
      null, 
      "extension/extension.proto"
    ) {
      override fun encodedSize(`value`: ExtensionList): Int {
        var size = value.unknownFields.size
        // Adds the tagged, length-prefixed size of each element to the unknown bytes; an empty
        // list adds nothing.
        size += ExtensionMsg.ADAPTER.asRepeated().encodedSizeWithTag(1, value.extensions)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ExtensionList) {
        ExtensionMsg.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.extensions)
        // Unknown bytes go after the known fields, so a re-encoded message keeps fields this code
        // did not recognize.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ExtensionList) {
        // The reverse writer fills from the end, so fields are written in the opposite order here
        // to give the same byte layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        ExtensionMsg.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.extensions)
      }

      override fun decode(reader: ProtoReader): ExtensionList {
        var extensions = mutableListOf<ExtensionMsg>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record is one element, appended in arrival order, so elements spread
            // across the stream all accumulate.
            1 -> extensions.add(ExtensionMsg.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ExtensionList(
          extensions = extensions,
          unknownFields = unknownFields
        )
      }

      // Redacts each element through the element adapter and drops the unknown bytes entirely.
      override fun redact(`value`: ExtensionList): ExtensionList = value.copy(
        extensions = value.extensions.redactElements(ExtensionMsg.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Parceling reads and writes through ADAPTER, so parceled data uses the same bytes as the wire
     * form.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ExtensionList> = AndroidMessage.newCreator(ADAPTER)
  }
}
