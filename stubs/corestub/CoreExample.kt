// The README example: starts the stand-in core and makes a few calls through the project's clients.
package corestub

import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcStreamingCall
import com.zenbefen.core.api.v2.hcommon.Empty
import com.zenbefen.core.api.v2.hcore.GrpcCoreClient
import com.zenbefen.core.api.v2.hcore.LogLevel
import com.zenbefen.core.api.v2.hcore.LogMessage
import com.zenbefen.core.api.v2.hcore.LogRequest
import com.zenbefen.core.api.v2.hcore.SelectOutboundRequest
import com.zenbefen.core.api.v2.hcore.StartRequest
import com.zenbefen.core.api.v2.hcore.tunnelservice.GrpcTunnelServiceClient
import com.zenbefen.core.api.v2.hello.GrpcHelloClient
import com.zenbefen.core.api.v2.hello.HelloRequest
import com.zenbefen.core.api.v2.tunnelservice.TunnelStartRequest
import okhttp3.OkHttpClient
import okhttp3.Protocol

@Suppress("UNCHECKED_CAST")
fun main() {
  val http = OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build()
  CoreStandIn().use { standIn ->
    println("stand-in core at ${standIn.url}")
    val grpc = GrpcClient.Builder().client(http).baseUrl(standIn.url).build()
    val core = GrpcCoreClient(grpc)
    val config = """{"outbounds":[{"tag":"a","type":"vless"},{"tag":"b","type":"trojan"}]}"""
    println(core.Start().executeBlocking(StartRequest(config_content = config, config_name = "A")))
    println(core.SelectOutbound().executeBlocking(SelectOutboundRequest("select", "b")))
    println(core.UrlTestActive().executeBlocking(Empty()))
    println(core.GetSystemInfo().executeBlocking(Empty()))
    val (requests, logs) = (core.LogListener() as GrpcStreamingCall<LogRequest, LogMessage>).executeBlocking()
    requests.write(LogRequest(LogLevel.INFO))
    requests.close()
    generateSequence { logs.read() }.forEach(::println)
    println(GrpcHelloClient(grpc).SayHello().executeBlocking(HelloRequest("Ann")))
    println(GrpcTunnelServiceClient(grpc).Start().executeBlocking(TunnelStartRequest(server_port = 12334)))
  }
  http.dispatcher.executorService.shutdown()
  http.connectionPool.evictAll()
}
