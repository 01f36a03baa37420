/*
 * Carries the inputs for a parse operation as a proto3 message: the text to parse, two file-system
 * paths and a debug flag. The companion's ADAPTER converts between instances and protobuf bytes,
 * and the base class also uses it to back the Parcelable support exposed through CREATOR. Every
 * field follows proto3 identity rules, so an empty string or false is never written and reads back
 * as the default. Tags the adapter does not recognise are kept in unknownFields, survive copy, and
 * are written back out on encode.
 */
package com.zenbefen.core.api.v2.hcore

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * ParseRequest for parsing config from content
 */
public class ParseRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val content: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "configPath",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val config_path: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "tempPath",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val temp_path: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val debug: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ParseRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so a changed instance has to come from copy instead.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ParseRequest) return false
    // Unrecognised tags count toward equality, so two requests with identical declared fields but
    // different unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (content != other.content) return false
    if (config_path != other.config_path) return false
    if (temp_path != other.temp_path) return false
    if (debug != other.debug) return false
    return true
  }

  override fun hashCode(): Int {
    // A value of zero in the cached field means the hash has not been computed yet. After the
    // first call the stored value is returned without hashing again.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + content.hashCode()
      result = result * 37 + config_path.hashCode()
      result = result * 37 + temp_path.hashCode()
      result = result * 37 + debug.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields go through sanitize before being printed, while debug is printed as its plain
    // Boolean value.
    result += """content=${sanitize(content)}"""
    result += """config_path=${sanitize(config_path)}"""
    result += """temp_path=${sanitize(temp_path)}"""
    result += """debug=$debug"""
    return result.joinToString(prefix = "ParseRequest{", separator = ", ", postfix = "}")
  }

  /**
   * By default the copy keeps unknownFields, so re-encoding it still writes the unrecognised tags
   * that came in.
   */
  public fun copy(
    content: String = this.content,
    config_path: String = this.config_path,
    temp_path: String = this.temp_path,
    debug: Boolean = this.debug,
    unknownFields: ByteString = this.unknownFields,
  ): ParseRequest = ParseRequest(content, config_path, temp_path, debug, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<ParseRequest> = object : ProtoAdapter<ParseRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ParseRequest::class,
      "type.googleapis.com/hcore.ParseRequest",
      PROTO_3,
      null,
      "v2/hcore/hcore.proto"
    ) {
      override fun encodedSize(`value`: ParseRequest): Int {
        var size = value.unknownFields.size
        // Fields holding their identity value add nothing. A request with all defaults and no
        // unknown bytes has size 0, while content "ab" adds 4: one tag byte, one length byte and
        // two data bytes.
        if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.content)
        if (value.config_path != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.config_path)
        if (value.temp_path != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.temp_path)
        if (value.debug != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.debug)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ParseRequest) {
        // Declared fields are written in ascending tag order, and the preserved unknown bytes
        // follow them.
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content)
        if (value.config_path != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.config_path)
        if (value.temp_path != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.temp_path)
        if (value.debug != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.debug)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ParseRequest) {
        // This writer fills the buffer from the end backwards, so the steps are reversed to
        // produce the same byte layout as the forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.debug != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.debug)
        if (value.temp_path != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.temp_path)
        if (value.config_path != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.config_path)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content)
      }

      override fun decode(reader: ProtoReader): ParseRequest {
        // These defaults stand when a tag is missing from the input. If a tag appears more than
        // once, the last occurrence overwrites the earlier ones.
        var content: String = ""
        var config_path: String = ""
        var temp_path: String = ""
        var debug: Boolean = false
        // forEachTag returns the bytes of every tag that went through readUnknownField, and those
        // bytes become the new instance's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> content = ProtoAdapter.STRING.decode(reader)
            2 -> config_path = ProtoAdapter.STRING.decode(reader)
            3 -> temp_path = ProtoAdapter.STRING.decode(reader)
            4 -> debug = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ParseRequest(
          content = content,
          config_path = config_path,
          temp_path = temp_path,
          debug = debug,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed, so content and both paths stay as they are in the
      // redacted copy.
      override fun redact(`value`: ParseRequest): ParseRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Parcel support is built from ADAPTER, so a parcelled request travels in its protobuf
    // encoding.
    @JvmField
    public val CREATOR: Parcelable.Creator<ParseRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}
