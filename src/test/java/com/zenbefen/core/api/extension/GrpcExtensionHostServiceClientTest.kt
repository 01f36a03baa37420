/*
 * Calls GrpcExtensionHostServiceClient methods in order against the CoreStandIn server held by
 * StandInClient, sending unary ones through call and Connect through replies. The calls share
 * server state: EditExtension enables ext-b first, so the following ListExtensions must report it
 * enabled.
 */
package com.zenbefen.core.api.extension

import com.zenbefen.core.api.StandInClient
import com.zenbefen.core.api.call
import com.zenbefen.core.api.replies
import com.zenbefen.core.api.v2.hcommon.Empty
import com.zenbefen.core.api.v2.hcommon.ResponseCode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class GrpcExtensionHostServiceClientTest {
  private val standIn = StandInClient()
  private val client = GrpcExtensionHostServiceClient(standIn.grpc)

  @After fun close() = standIn.close()

  @Test fun eachMethodReachesTheHostWithItsRequest() {
    assertEquals(ExtensionActionResult("ext-b", ResponseCode.OK, "enable=true"), client.EditExtension().call(EditExtensionRequest("ext-b", true)))
    assertEquals(true, client.ListExtensions().call<ExtensionList>(Empty()).extensions.single { it.id == "ext-b" }.enable)
    assertEquals("ui of ext-a", client.GetUI().call<ExtensionActionResult>(ExtensionRequest("ext-a")).message)
    assertEquals("submitted ok", client.SubmitForm().call<ExtensionActionResult>(SendExtensionDataRequest("ext-a", "ok", mapOf("k" to "v"))).message)
    assertEquals("closed ext-a", client.Close().call<ExtensionActionResult>(ExtensionRequest("ext-a")).message)
    // One Connect request yields an UPDATE_UI reply carrying the request's map as JSON, then END.
    // replies reads until the source returns null, so the server must close the stream after END.
    val replies = client.Connect().replies<ExtensionResponse>(ExtensionRequest("ext-a", mapOf("k" to "v")))
    assertEquals(listOf(ExtensionResponseType.UPDATE_UI to "{\"k\":\"v\"}", ExtensionResponseType.END to ""), replies.map { it.type to it.json_ui })
  }
}
