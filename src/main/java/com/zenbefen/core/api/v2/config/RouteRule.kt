/*
 * Holds an ordered list of Rule messages as a proto3 message that can be encoded, decoded and
 * passed through Android Parcels. The companion ADAPTER does all the byte work. encodedSize and
 * encode write each rule under tag 1 and then the preserved unknown bytes, and decode rebuilds the
 * list from every tag-1 record. Equality, hashing and copy all use both the list and
 * unknownFields, so a decoded message carrying unrecognised tags does not equal one built from the
 * same rules alone.
 */
package com.zenbefen.core.api.v2.config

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

public class RouteRule(
  rules: List<Rule> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<RouteRule, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.zenbefen.core.api.v2.config.Rule#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Stored as an immutable copy, so later changes to the caller's list do not show up in this
   * message.
   */
  public val rules: List<Rule> = immutableCopyOf("rules", rules)

  /**
   * Always throws; instances are made through the constructor or copy instead.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(rules: List<Rule> = this.rules, unknownFields: ByteString = this.unknownFields):
      RouteRule = RouteRule(rules, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RouteRule) return false
    if (unknownFields != other.unknownFields) return false
    if (rules != other.rules) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed; a combined
    // value that happens to be 0 is simply recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + rules.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so RouteRule() prints as RouteRule{}.
    if (rules.isNotEmpty()) result += """rules=$rules"""
    return result.joinToString(prefix = "RouteRule{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RouteRule> = object : ProtoAdapter<RouteRule>(
      FieldEncoding.LENGTH_DELIMITED, 
      RouteRule::class, 
      "type.googleapis.com/config.RouteRule", 
      Syntax.PROTO_3, 
      null, 
      "v2/config/route_rule.proto"
    ) {
      public override fun encodedSize(`value`: RouteRule): Int {
        var `size` = value.unknownFields.size
        // Each rule counts as its own tag-1 length-delimited record, and an empty list adds
        // nothing.
        size += Rule.ADAPTER.asRepeated().encodedSizeWithTag(1, value.rules)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: RouteRule) {
        Rule.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.rules)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer takes the fields in reverse order.
      public override fun encode(writer: ReverseProtoWriter, `value`: RouteRule) {
        writer.writeBytes(value.unknownFields)
        Rule.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.rules)
      }

      public override fun decode(reader: ProtoReader): RouteRule {
        val rules = mutableListOf<Rule>()
        // Each tag-1 record appends one rule in wire order. Any other tag is copied into the
        // returned unknownFields, so it survives re-encoding.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> rules.add(Rule.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return RouteRule(
        rules = rules,
        unknownFields = unknownFields
      )
      }

      // Each rule is redacted by its own adapter, and unrecognised bytes are dropped.
      public override fun redact(`value`: RouteRule): RouteRule = value.copy(
        rules = value.rules.redactElements(Rule.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Lets the message cross a Parcel by reusing the ADAPTER encoding.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<RouteRule> = AndroidMessage.newCreator(ADAPTER)
  }
}
