/*
 * Runs GrpcCoreClient methods as one ordered session against the CoreStandIn server, so later
 * assertions rest on state left by earlier calls: the outbounds from the Start config, the
 * selection of b, the URL tests and the logged failure. Unary methods go through call and server
 * streams through replies.
 */
package com.zenbefen.core.api.v2.hcore

import com.zenbefen.core.api.StandInClient
import com.zenbefen.core.api.call
import com.zenbefen.core.api.replies
import com.zenbefen.core.api.v2.hcommon.Empty
import com.zenbefen.core.api.v2.hcommon.Response
import com.zenbefen.core.api.v2.hcommon.ResponseCode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class GrpcCoreClientTest {
  private val standIn = StandInClient()
  private val client = GrpcCoreClient(standIn.grpc)

  @After fun close() = standIn.close()

  @Test fun eachMethodReachesTheCoreWithItsRequest() {
    val config = """{"outbounds":[{"tag":"a","type":"vless"},{"tag":"b","type":"trojan"}]}"""
    // Start echoes config_name as its message, and the config's two outbounds become the one group
    // that the later listing streams return.
    assertEquals(CoreInfoResponse(CoreStates.STARTED, message = "A"), client.Start().call(StartRequest(config_content = config, config_name = "A")))
    assertEquals(Response(message = "selected b"), client.SelectOutbound().call(SelectOutboundRequest("select", "b")))
    // UrlTest names a and UrlTestActive tests the selected b, so both outbounds have a delay by
    // the time the loop below checks for positive ones.
    assertTrue(client.UrlTest().call<Response>(UrlTestRequest("a")).message.startsWith("a: "))
    assertTrue(client.UrlTestActive().call<Response>(Empty()).message.startsWith("b: "))
    // Each listing stream is expected to send exactly one list holding one group, with the same
    // outbounds and selection.
    for (call in listOf(client.OutboundsInfo(), client.MainOutboundsInfo())) {
      val group = call.replies<OutboundGroupList>(Empty()).single().items.single()
      assertEquals(listOf("a" to "vless", "b" to "trojan"), group.items.map { it.tag to it.type })
      assertEquals("b", group.items.single { it.is_selected }.tag)
      assertTrue(group.items.all { it.url_test_delay > 0 })
    }
    assertEquals("b", client.GetSystemInfo().call<SystemInfo>(Empty()).current_outbound)
    assertEquals("A", client.GetSystemInfoStream().replies<SystemInfo>(Empty()).single().current_profile)
    assertEquals(CoreStates.STARTED, client.CoreInfoListener().replies<CoreInfoResponse>(Empty()).single().core_state)
    // Selecting an unknown tag answers FAILED instead of throwing, and that failure is the only
    // message the ERROR-level LogListener then reports.
    assertEquals(ResponseCode.FAILED, client.SelectOutbound().call<Response>(SelectOutboundRequest("select", "x")).code)
    assertEquals(listOf(LogLevel.ERROR to "SelectOutbound: unknown select/x"),
        client.LogListener().replies<LogMessage>(LogRequest(LogLevel.ERROR)).map { it.level to it.message })
    assertEquals("B", client.Restart().call<CoreInfoResponse>(StartRequest(config_content = config, config_name = "B")).message)
    // Stop's reply carries only the state, unlike the start calls around it, which echo their
    // config_name.
    assertEquals(CoreInfoResponse(CoreStates.STOPPED), client.Stop().call(Empty()))
    assertEquals("C", client.StartService().call<CoreInfoResponse>(StartRequest(config_content = "{}", config_name = "C")).message)
    assertEquals(Empty(), client.Close().call(CloseRequest(SetupMode.GRPC_NORMAL)))

    assertEquals("settings applied", client.ChangeZenbefenSettings().call<CoreInfoResponse>(ChangeZenbefenSettingsRequest("{}")).message)
    // Parse trims surrounding whitespace, so " {} \n" comes back as {}.
    assertEquals(ParseResponse(content = "{}"), client.Parse().call(ParseRequest(content = " {} \n")))
    assertEquals(Response(message = "setup GRPC_NORMAL"), client.Setup().call(SetupRequest(base_path = "/data", mode = SetupMode.GRPC_NORMAL)))
    assertEquals(Response(message = "system proxy on"), client.SetSystemProxyEnabled().call(SetSystemProxyEnabledRequest(true)))
    assertEquals(SystemProxyStatus(true, true), client.GetSystemProxyStatus().call(Empty()))
    assertEquals(WarpAccount("acct", "tok"), client.GenerateWarpConfig().call<WarpGenerationResponse>(GenerateWarpConfigRequest("", "acct", "tok")).account)
  }
}
