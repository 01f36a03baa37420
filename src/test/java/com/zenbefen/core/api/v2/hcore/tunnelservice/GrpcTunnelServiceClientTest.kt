/*
 * Calls GrpcTunnelServiceClient methods in order against the CoreStandIn server. Start's reply
 * echoes the requested port, stack and ipv6 flag, and Status then returns that same reply. Stop
 * and Exit answer with fixed messages.
 */
package com.zenbefen.core.api.v2.hcore.tunnelservice

import com.zenbefen.core.api.StandInClient
import com.zenbefen.core.api.call
import com.zenbefen.core.api.v2.hcommon.Empty
import com.zenbefen.core.api.v2.tunnelservice.TunnelResponse
import com.zenbefen.core.api.v2.tunnelservice.TunnelStartRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class GrpcTunnelServiceClientTest {
  private val standIn = StandInClient()
  private val client = GrpcTunnelServiceClient(standIn.grpc)

  @After fun close() = standIn.close()

  @Test fun eachMethodReachesTheTunnelServiceWithItsRequest() {
    val started = TunnelResponse("started port=12334 stack=gvisor ipv6=true")
    assertEquals(started, client.Start().call(TunnelStartRequest(ipv6 = true, server_port = 12334, stack = "gvisor")))
    assertEquals(started, client.Status().call(Empty()))
    assertEquals(TunnelResponse("stopped"), client.Stop().call(Empty()))
    assertEquals(TunnelResponse("exiting"), client.Exit().call(Empty()))
  }
}
