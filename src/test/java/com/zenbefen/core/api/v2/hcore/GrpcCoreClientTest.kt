package com.zenbefen.core.api.v2.hcore

import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcMethod
import com.zenbefen.core.api.StandInClient
import com.zenbefen.core.api.call
import com.zenbefen.core.api.replies
import com.zenbefen.core.api.v2.hcommon.Empty
import com.zenbefen.core.api.v2.hcommon.Response
import com.zenbefen.core.api.v2.hcommon.ResponseCode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class GrpcCoreClientTest {
  private val standIn = StandInClient()
  private val client = GrpcCoreClient(standIn.grpc)

  @After fun close() = standIn.close()

  private fun info(r: CoreInfoResponse) = Triple(r.core_state, r.message_type, r.message)

  @Test fun startIsRefusedWithoutConfigThenStartsOnceAndStops() {
    for (call in listOf(client.Start(), client.Restart(), client.StartService())) {
      assertEquals(Triple(CoreStates.STOPPED, MessageType.EMPTY_CONFIGURATION, ""), info(call.call(StartRequest())))
    }
    val start = StartRequest(config_path = "/p/a.json", config_name = "A")
    assertEquals(Triple(CoreStates.STARTED, MessageType.EMPTY, "A"), info(client.Start().call(start)))
    assertEquals(MessageType.ALREADY_STARTED, client.Start().call<CoreInfoResponse>(start).message_type)
    assertEquals(listOf(CoreInfoResponse(CoreStates.STARTED)), client.CoreInfoListener().replies<CoreInfoResponse>(Empty()))
    assertEquals("A", client.GetSystemInfo().call<SystemInfo>(Empty()).current_profile)
    assertEquals(Triple(CoreStates.STARTED, MessageType.EMPTY, "B"), info(client.Restart().call(start.copy(config_name = "B"))))
    assertEquals(CoreStates.STOPPED, client.Stop().call<CoreInfoResponse>(Empty()).core_state)
    assertEquals(MessageType.ALREADY_STOPPED, client.Stop().call<CoreInfoResponse>(Empty()).message_type)
    client.Start().call<CoreInfoResponse>(start)
    assertEquals(Empty(), client.Close().call(CloseRequest(SetupMode.GRPC_NORMAL)))
    assertEquals(CoreStates.STOPPED, client.CoreInfoListener().replies<CoreInfoResponse>(Empty()).single().core_state)
  }

  @Test fun settingsParseAndSetupRejectBadInput() {
    assertEquals("settings applied", client.ChangeZenbefenSettings().call<CoreInfoResponse>(ChangeZenbefenSettingsRequest("{\"a\":1}")).message)
    assertEquals(MessageType.ERROR_PARSING_CONFIG, client.ChangeZenbefenSettings().call<CoreInfoResponse>(ChangeZenbefenSettingsRequest("[1")).message_type)
    assertEquals(ParseResponse(content = "{}"), client.Parse().call(ParseRequest(content = " {} \n")))
    assertEquals(ResponseCode.FAILED, client.Parse().call<ParseResponse>(ParseRequest()).response_code)
    assertEquals(Response(ResponseCode.FAILED, "base_path is empty"), client.Setup().call(SetupRequest()))
    assertEquals(Response(message = "setup GRPC_NORMAL"), client.Setup().call(SetupRequest(base_path = "/data", mode = SetupMode.GRPC_NORMAL)))
  }

  @Test fun systemProxyStatusFollowsTheSetting() {
    client.SetSystemProxyEnabled().call<Response>(SetSystemProxyEnabledRequest(true))
    assertEquals(SystemProxyStatus(true, true), client.GetSystemProxyStatus().call(Empty()))
  }

  @Test fun selectedAndTestedOutboundsShowInTheLists() {
    assertEquals(ResponseCode.FAILED, client.SelectOutbound().call<Response>(SelectOutboundRequest("nope", "proxy-b")).code)
    assertEquals(ResponseCode.OK, client.SelectOutbound().call<Response>(SelectOutboundRequest("select", "proxy-b")).code)
    assertEquals(Response(message = "tested proxy-a"), client.UrlTest().call(UrlTestRequest("proxy-a")))
    assertEquals(Response(message = "tested proxy-b"), client.UrlTestActive().call(Empty()))
    for (call in listOf(client.OutboundsInfo(), client.MainOutboundsInfo())) {
      val group = call.replies<OutboundGroupList>(Empty()).single().items.single()
      assertEquals("proxy-b", group.selected)
      assertEquals(listOf("proxy-b"), group.items.filter { it.is_selected }.map { it.tag })
      assertEquals(0, group.items.count { it.url_test_delay == 0 })
    }
    assertEquals("proxy-b", client.GetSystemInfo().call<SystemInfo>(Empty()).current_outbound)
  }

  @Test fun warpConfigIsDerivedFromTheLicenseOrKeepsTheGivenAccount() {
    val a = client.GenerateWarpConfig().call<WarpGenerationResponse>(GenerateWarpConfigRequest("key-1"))
    assertEquals(a, client.GenerateWarpConfig().call(GenerateWarpConfigRequest("key-1")))
    assertNotEquals(a.account, client.GenerateWarpConfig().call<WarpGenerationResponse>(GenerateWarpConfigRequest("key-2")).account)
    val given = client.GenerateWarpConfig().call<WarpGenerationResponse>(GenerateWarpConfigRequest("", "acct", "tok"))
    assertEquals(WarpAccount("acct", "tok"), given.account)
    assertEquals(44, given.config!!.private_key.length)
  }

  @Test fun streamsAnswerEachRequest() {
    val infos = client.GetSystemInfoStream().replies<SystemInfo>(Empty())
    assertEquals(listOf(1_000_000L, 2_000_000L, 3_000_000L), infos.map { it.memory })
    assertEquals(listOf(LogLevel.ERROR, LogLevel.FATAL), client.LogListener().replies<LogMessage>(LogRequest(LogLevel.ERROR)).map { it.level })
  }

  @Test fun unservedPathIsUnimplemented() {
    val e = assertThrows(GrpcException::class.java) {
      standIn.grpc.newCall(GrpcMethod("/hcore.Core/Nope", Empty.ADAPTER, Empty.ADAPTER)).executeBlocking(Empty())
    }
    assertEquals("UNIMPLEMENTED", e.grpcStatus.name)
  }
}
