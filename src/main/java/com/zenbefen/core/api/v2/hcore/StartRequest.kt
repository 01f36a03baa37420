/*
 * Carries the settings for a start call as a proto3 message that can be written to protobuf bytes,
 * read back, and passed through an Android Parcel. The seven values are immutable constructor
 * properties, and the companion ADAPTER does all the byte work. encodedSize and both encode
 * methods skip any field that holds its default, and decode rebuilds an instance from the tags it
 * reads. Tags the adapter does not know are kept as raw bytes in unknownFields, which copy
 * carries, equals compares and encode writes back, so they survive a read-then-write round trip.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Every property defaults to "" or false, the proto3 default, so after decoding, a value left at
 * its default cannot be told apart from one that was never sent.
 */
public class StartRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "configPath",
    schemaIndex = 0,
  )
  public val config_path: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "configContent",
    schemaIndex = 1,
  )
  public val config_content: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "disableMemoryLimit",
    schemaIndex = 2,
  )
  public val disable_memory_limit: Boolean = false,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "delayStart",
    schemaIndex = 3,
  )
  public val delay_start: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "enableOldCommandServer",
    schemaIndex = 4,
  )
  public val enable_old_command_server: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "enableRawConfig",
    schemaIndex = 5,
  )
  public val enable_raw_config: Boolean = false,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "configName",
    schemaIndex = 6,
  )
  public val config_name: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<StartRequest, Nothing>(ADAPTER, unknownFields) {
  // Instances are changed with copy rather than a builder, and calling this always throws.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  // Two messages are equal only if their unknownFields bytes match as well as all seven
  // properties, so a decoded message carrying an extra tag differs from one built locally with the
  // same values.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StartRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (config_path != other.config_path) return false
    if (config_content != other.config_content) return false
    if (disable_memory_limit != other.disable_memory_limit) return false
    if (delay_start != other.delay_start) return false
    if (enable_old_command_server != other.enable_old_command_server) return false
    if (enable_raw_config != other.enable_raw_config) return false
    if (config_name != other.config_name) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode holds the cached result, with 0 meaning not yet computed, so a combination
    // that happens to hash to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next property's hash, so
      // property order matters and overflow simply wraps.
      result = result * 37 + config_path.hashCode()
      result = result * 37 + config_content.hashCode()
      result = result * 37 + disable_memory_limit.hashCode()
      result = result * 37 + delay_start.hashCode()
      result = result * 37 + enable_old_command_server.hashCode()
      result = result * 37 + enable_raw_config.hashCode()
      result = result * 37 + config_name.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Strings pass through sanitize while booleans print as they are, and config_content is
    // included whole, so the output grows with the configuration text.
    result += """config_path=${sanitize(config_path)}"""
    result += """config_content=${sanitize(config_content)}"""
    result += """disable_memory_limit=$disable_memory_limit"""
    result += """delay_start=$delay_start"""
    result += """enable_old_command_server=$enable_old_command_server"""
    result += """enable_raw_config=$enable_raw_config"""
    result += """config_name=${sanitize(config_name)}"""
    return result.joinToString(prefix = "StartRequest{", separator = ", ", postfix = "}")
  }

  // Any argument left out keeps this instance's value, including unknownFields, so
  // copy(delay_start = true) changes one flag and keeps the unrecognised tags.
  public fun copy(
    config_path: String = this.config_path,
    config_content: String = this.config_content,
    disable_memory_limit: Boolean = this.disable_memory_limit,
    delay_start: Boolean = this.delay_start,
    enable_old_command_server: Boolean = this.enable_old_command_server,
    enable_raw_config: Boolean = this.enable_raw_config,
    config_name: String = this.config_name,
    unknownFields: ByteString = this.unknownFields
  ): StartRequest = StartRequest(config_path, config_content, disable_memory_limit, delay_start,
      enable_old_command_server, enable_raw_config, config_name, unknownFields)

  public companion object {
    // The type URL names the message when it is packed inside a google.protobuf.Any, and
    // LENGTH_DELIMITED means a nested instance is written as a length prefix followed by these
    // bytes.
    @JvmField
    public val ADAPTER: ProtoAdapter<StartRequest> = object : ProtoAdapter<StartRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      StartRequest::class, 
      "type.googleapis.com/hcore.StartRequest", 
      PROTO_3, 
      null, 
      "v2/hcore/hcore.proto"
    ) {
      // This must return exactly the byte count that encode writes, because a writer uses it as
      // the length prefix when nesting. For config_path "ab" alone, that is one tag byte (1 shl 3
      // or 2 = 10), one length byte and two data bytes, 4 in total, while delay_start true adds
      // one tag byte and one value byte.
      override fun encodedSize(`value`: StartRequest): Int {
        var size = value.unknownFields.size
        if (value.config_path != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.config_path)
        if (value.config_content != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.config_content)
        // A false flag adds nothing, so a message with every field at its default measures only
        // its unknownFields, which is 0 bytes when that is empty.
        if (value.disable_memory_limit != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(3, value.disable_memory_limit)
        if (value.delay_start != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
            value.delay_start)
        if (value.enable_old_command_server != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(5, value.enable_old_command_server)
        if (value.enable_raw_config != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(6, value.enable_raw_config)
        if (value.config_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7,
            value.config_name)
        return size
      }

      // Fields go out in ascending tag order with the unknown bytes last, and the default checks
      // here must stay in step with encodedSize.
      override fun encode(writer: ProtoWriter, `value`: StartRequest) {
        if (value.config_path != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.config_path)
        if (value.config_content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.config_content)
        if (value.disable_memory_limit != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.disable_memory_limit)
        if (value.delay_start != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.delay_start)
        if (value.enable_old_command_server != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
            value.enable_old_command_server)
        if (value.enable_raw_config != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
            value.enable_raw_config)
        if (value.config_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.config_name)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backward, so writing unknownFields first
      // and then tags from 7 down to 1 yields the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: StartRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.config_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.config_name)
        if (value.enable_raw_config != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
            value.enable_raw_config)
        if (value.enable_old_command_server != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
            value.enable_old_command_server)
        if (value.delay_start != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.delay_start)
        if (value.disable_memory_limit != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.disable_memory_limit)
        if (value.config_content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.config_content)
        if (value.config_path != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.config_path)
      }

      // The locals start at the proto3 defaults, so a tag missing from the input leaves its field
      // at "" or false.
      override fun decode(reader: ProtoReader): StartRequest {
        var config_path: String = ""
        var config_content: String = ""
        var disable_memory_limit: Boolean = false
        var delay_start: Boolean = false
        var enable_old_command_server: Boolean = false
        var enable_raw_config: Boolean = false
        var config_name: String = ""
        // forEachTag runs the block once per field read from the input and returns the bytes
        // gathered by readUnknownField, and if a tag appears twice, the later value overwrites the
        // earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> config_path = ProtoAdapter.STRING.decode(reader)
            2 -> config_content = ProtoAdapter.STRING.decode(reader)
            3 -> disable_memory_limit = ProtoAdapter.BOOL.decode(reader)
            4 -> delay_start = ProtoAdapter.BOOL.decode(reader)
            5 -> enable_old_command_server = ProtoAdapter.BOOL.decode(reader)
            6 -> enable_raw_config = ProtoAdapter.BOOL.decode(reader)
            7 -> config_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StartRequest(
          config_path = config_path,
          config_content = config_content,
          disable_memory_limit = disable_memory_limit,
          delay_start = delay_start,
          enable_old_command_server = enable_old_command_server,
          enable_raw_config = enable_raw_config,
          config_name = config_name,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is dropped, and all seven properties, including config_content, are
      // copied as they are.
      override fun redact(`value`: StartRequest): StartRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Parceling reuses ADAPTER, so a StartRequest passed through a Parcel follows the same encode
    // and decode rules as the byte form.
    @JvmField
    public val CREATOR: Parcelable.Creator<StartRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
