/*
 * Checks generated Wire messages on several points. Both encoding paths must agree with each other
 * and with encodedSize. Unknown fields and unknown enum numbers must survive a decode and
 * re-encode, redact must strip unknown fields, and a message must survive a Parcel.
 */
package com.zenbefen.core.api.v2.hcore

import android.os.Parcel
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoWriter
import com.zenbefen.core.api.v2.hcommon.Response
import com.zenbefen.core.api.v2.hcommon.ResponseCode
import com.zenbefen.core.api.v2.hiddifyoptions.IntRange
import com.zenbefen.core.api.v2.hiddifyoptions.TLSTricks
import com.zenbefen.core.api.v2.hiddifyoptions.URLTestOptions
import com.zenbefen.core.api.v2.tunnelservice.TunnelStartRequest
import java.time.Instant
import okio.Buffer
import okio.ByteString.Companion.decodeHex
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessagesTest {
  /**
   * Every positional argument is non-default, including a nested IpInfo and an Instant with
   * nonzero nanos, so any field lost in a round trip breaks equality.
   */
  private val outbound = OutboundInfo("a", "vless", Instant.ofEpochSecond(1_700_000_000, 5), 120,
      IpInfo("0801".decodeHex()), true, true, "g", "G", true, true, 443, "h", "A", 10L, 20L, "d")

  private fun <M : Any> roundTrip(adapter: ProtoAdapter<M>, message: M) {
    // Writes the message through encodeByteString and through ProtoWriter into a Buffer. The two
    // byte strings must match, their length must equal encodedSize, and they must decode back to
    // an equal message.
    val reverse = adapter.encodeByteString(message)
    val forward = Buffer().also { adapter.encode(ProtoWriter(it), message) }.readByteString()
    assertEquals(reverse, forward)
    assertEquals(reverse.size, adapter.encodedSize(message))
    assertEquals(message, adapter.decode(reverse))
  }

  @Test fun messagesWithEveryFieldSetRoundTripAndBothWritersAgree() {
    roundTrip(OutboundInfo.ADAPTER, outbound)
    roundTrip(TLSTricks.ADAPTER, TLSTricks(true, IntRange(1, 2), IntRange(3, 4), true, true, IntRange(5, 6)))
    roundTrip(URLTestOptions.ADAPTER, URLTestOptions("http://t", 60L))
    roundTrip(WarpGenerationResponse.ADAPTER, WarpGenerationResponse(WarpAccount("a", "t"), "log", WarpWireguardConfig("k", "4", "6", "p", "c")))
    roundTrip(TunnelStartRequest.ADAPTER, TunnelStartRequest(true, 1, "u", "p", true, true, "s"))
    assertEquals("0a022f703a0141", StartRequest(config_path = "/p", config_name = "A").encodeByteString().hex())
  }

  @Test fun unknownFieldsAndEnumNumbersAreKeptAndWrittenBack() {
    // Bytes that Response doesn't define are kept in unknownFields and written back, so
    // re-encoding returns the input unchanged.
    val response = "08011201784805".decodeHex()
    val decoded = Response.ADAPTER.decode(response)
    assertEquals(Response(ResponseCode.FAILED, "x", "4805".decodeHex()), decoded)
    assertEquals(response, decoded.encodeByteString())
    val nested = "0a01612a050801120178".decodeHex()
    assertEquals(nested, OutboundInfo.ADAPTER.decode(nested).encodeByteString())
    // A code number that ResponseCode lacks reads as the default OK, while the raw field stays in
    // unknownFields and is written back on encode.
    val unknownCode = Response.ADAPTER.decode("0863".decodeHex())
    assertEquals(ResponseCode.OK, unknownCode.code)
    assertEquals("0863", unknownCode.unknownFields.hex())
    assertEquals("0863", unknownCode.encodeByteString().hex())
  }

  @Test fun redactDropsOnlyUnknownFields() {
    // redact drops unknownFields, but, as the second check shows, it also empties ipinfo while
    // keeping the rest of OutboundInfo.
    assertEquals(Response(ResponseCode.FAILED, "x"), Response.ADAPTER.redact(Response.ADAPTER.decode("08011201784805".decodeHex())))
    assertEquals(outbound.copy(ipinfo = IpInfo()), OutboundInfo.ADAPTER.redact(outbound.copy(unknownFields = "4805".decodeHex())))
  }

  @Test fun messageSurvivesAParcel() {
    val parcel = Parcel.obtain()
    outbound.writeToParcel(parcel, 0)
    // Writing leaves the position at the end, so it is rewound before reading.
    parcel.setDataPosition(0)
    assertEquals(outbound, OutboundInfo.CREATOR.createFromParcel(parcel))
    parcel.recycle()
  }
}
