/*
 * Checks GrpcHelloClient against the CoreStandIn server. The unary call greets the one name, and
 * the streaming call, sent two requests before its sending side closes, answers once per request
 * in the same order.
 */
package com.zenbefen.core.api.v2.hello

import com.zenbefen.core.api.StandInClient
import com.zenbefen.core.api.call
import com.zenbefen.core.api.replies
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class GrpcHelloClientTest {
  private val standIn = StandInClient()
  private val client = GrpcHelloClient(standIn.grpc)

  @After fun close() = standIn.close()

  @Test fun greetsOncePerRequest() {
    assertEquals(HelloResponse("Hello, Ann"), client.SayHello().call(HelloRequest("Ann")))
    assertEquals(listOf("Hello, Ann", "Hello, Bo"),
        client.SayHelloStream().replies<HelloResponse>(HelloRequest("Ann"), HelloRequest("Bo")).map { it.message })
  }
}
