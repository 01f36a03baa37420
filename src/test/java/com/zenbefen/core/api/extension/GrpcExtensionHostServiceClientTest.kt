package com.zenbefen.core.api.extension

import com.zenbefen.core.api.StandInClient
import com.zenbefen.core.api.call
import com.zenbefen.core.api.replies
import com.zenbefen.core.api.v2.hcommon.Empty
import com.zenbefen.core.api.v2.hcommon.ResponseCode
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class GrpcExtensionHostServiceClientTest {
  private val standIn = StandInClient()
  private val client = GrpcExtensionHostServiceClient(standIn.grpc)

  @After fun close() = standIn.close()

  @Test fun editedExtensionShowsInTheListAndUnknownIdsFail() {
    val before = client.ListExtensions().call<ExtensionList>(Empty()).extensions
    assertEquals(false, before.single { it.id == "ext-b" }.enable)
    assertEquals(ResponseCode.OK, client.EditExtension().call<ExtensionActionResult>(EditExtensionRequest("ext-b", true)).code)
    assertEquals(ResponseCode.FAILED, client.EditExtension().call<ExtensionActionResult>(EditExtensionRequest("nope", true)).code)
    assertEquals(true, client.ListExtensions().call<ExtensionList>(Empty()).extensions.single { it.id == "ext-b" }.enable)
  }

  @Test fun actionsAnswerForTheirExtension() {
    assertEquals(ExtensionActionResult("ext-a", ResponseCode.OK, "ui of ext-a"), client.GetUI().call(ExtensionRequest("ext-a")))
    assertEquals(ExtensionActionResult("ext-a", ResponseCode.OK, "submitted ok"),
        client.SubmitForm().call(SendExtensionDataRequest("ext-a", "ok", mapOf("k" to "v"))))
    assertEquals(ResponseCode.FAILED, client.Close().call<ExtensionActionResult>(ExtensionRequest("nope")).code)
    assertEquals("closed ext-a", client.Close().call<ExtensionActionResult>(ExtensionRequest("ext-a")).message)
  }

  @Test fun connectSendsTheUiThenEnds() {
    val replies = client.Connect().replies<ExtensionResponse>(ExtensionRequest("ext-a", mapOf("k" to "v")))
    assertEquals(listOf(ExtensionResponseType.UPDATE_UI, ExtensionResponseType.END), replies.map { it.type })
    assertEquals("v", JSONObject(replies[0].json_ui).getString("k"))
  }
}
