// Stands in for the proxy core, the separate program that serves the core's gRPC API
// (hcore.Core, extension.ExtensionHostService, hello.Hello, tunnelservice.TunnelService).
// A loopback HTTP/2 (prior knowledge) server that decodes each request with the project's own
// adapters and answers from the request and from the state that earlier calls set: the outbounds of the
// config it was started with, and its own process, connection and traffic figures.
@file:OptIn(okhttp3.ExperimentalOkHttpApi::class)

package corestub

import com.zenbefen.core.api.extension.EditExtensionRequest
import com.zenbefen.core.api.extension.ExtensionActionResult
import com.zenbefen.core.api.extension.ExtensionList
import com.zenbefen.core.api.extension.ExtensionMsg
import com.zenbefen.core.api.extension.ExtensionRequest
import com.zenbefen.core.api.extension.ExtensionResponse
import com.zenbefen.core.api.extension.ExtensionResponseType
import com.zenbefen.core.api.extension.SendExtensionDataRequest
import com.zenbefen.core.api.v2.hcommon.Empty
import com.zenbefen.core.api.v2.hcommon.Response
import com.zenbefen.core.api.v2.hcommon.ResponseCode
import com.zenbefen.core.api.v2.hcore.*
import com.zenbefen.core.api.v2.hello.HelloRequest
import com.zenbefen.core.api.v2.hello.HelloResponse
import com.zenbefen.core.api.v2.tunnelservice.TunnelResponse
import com.zenbefen.core.api.v2.tunnelservice.TunnelStartRequest
import com.squareup.wire.GrpcStatus
import com.squareup.wire.ProtoAdapter
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.Collections
import java.util.UUID
import javax.net.ServerSocketFactory
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import okhttp3.Headers.Companion.headersOf
import okhttp3.HttpUrl
import okhttp3.Protocol
import okio.Buffer
import okio.GzipSource
import okio.buffer
import org.json.JSONArray
import org.json.JSONObject

/** Listens on loopback at [port] (the `corestub.port` property by default; 0 takes a free port). */
class CoreStandIn(port: Int = Integer.getInteger("corestub.port", 0)) : Closeable {
  private class Rpc<Q : Any, R : Any>(
    val request: ProtoAdapter<Q>, val reply: ProtoAdapter<R>, val answer: (Q) -> List<R>,
  ) {
    /** Reads each gRPC frame (flag 1 = gzip), answers it, keeps the replies in [replies] and writes them as frames. */
    fun serve(body: Buffer, replies: MutableList<Any>): Buffer {
      val out = Buffer()
      while (!body.exhausted()) {
        // A set compressed flag is always decoded as gzip here, whereas in gRPC the flag means the
        // encoding named in the request's grpc-encoding header; that header is never read, so a
        // message in any other encoding fails to decode.
        val compressed = body.readByte().toInt() == 1
        val frame = Buffer().apply { write(body, body.readInt().toLong()) }
        for (r in answer(request.decode(if (compressed) GzipSource(frame).buffer() else frame)).also(replies::addAll)) {
          val bytes = reply.encodeByteString(r)
          out.writeByte(0).writeInt(bytes.size).write(bytes)
        }
      }
      return out
    }
  }

  private fun <Q : Any, R : Any> unary(q: ProtoAdapter<Q>, r: ProtoAdapter<R>, a: (Q) -> R) =
      Rpc(q, r) { listOf(a(it)) }

  private var state = CoreStates.STOPPED
  private var profile = ""
  private var proxyEnabled = false
  /** The started config's outbounds, tag to type, and the measured url-test delays. */
  private val outbounds = linkedMapOf<String, String>()
  private val delays = mutableMapOf<String, Int>()
  private var selected = ""
  private var startedAt = 0L
  private var uplinkTotal = 0L
  private var downlinkTotal = 0L
  private val accepted = Collections.synchronizedList(mutableListOf<Socket>())
  private val extensions = linkedMapOf(
      "ext-a" to ExtensionMsg("ext-a", "Extension A", "first sample extension", true),
      "ext-b" to ExtensionMsg("ext-b", "Extension B", "second sample extension", false))
  private var tunnel = "stopped"
  /** What the core did: one message for each call it served, oldest first. */
  private val log = mutableListOf<LogMessage>()

  /** Logs a call: its method and what its replies say, at ERROR when one of them reports a failure. */
  private fun log(path: String, replies: List<Any>) {
    val failed = replies.any {
      it is CoreInfoResponse && it.message_type != MessageType.EMPTY || it is Response && it.code == ResponseCode.FAILED ||
          it is ParseResponse && it.response_code == ResponseCode.FAILED || it is ExtensionActionResult && it.code == ResponseCode.FAILED
    }
    val said = replies.mapNotNull {
      when (it) {
        is CoreInfoResponse -> listOf(it.message_type.takeIf { t -> t != MessageType.EMPTY } ?: "", it.message).joinToString(" ")
        is Response -> it.message
        is ParseResponse -> it.message
        is ExtensionActionResult -> it.message
        is TunnelResponse -> it.message
        is HelloResponse -> it.message
        is WarpGenerationResponse -> it.log
        else -> null
      }?.trim()?.ifEmpty { null }
    }
    log += LogMessage(if (failed) LogLevel.ERROR else LogLevel.INFO, LogType.CORE,
        (listOf(path.substringAfterLast('/')) + said).joinToString(": "))
  }

  private fun info(type: MessageType = MessageType.EMPTY, message: String = "") =
      CoreInfoResponse(state, type, message)

  private fun start(r: StartRequest): CoreInfoResponse {
    if (r.config_path.isEmpty() && r.config_content.isEmpty()) return info(MessageType.EMPTY_CONFIGURATION)
    if (state == CoreStates.STARTED) return info(MessageType.ALREADY_STARTED)
    val text = runCatching { r.config_content.ifEmpty { File(r.config_path).readText() } }
        .getOrElse { return info(MessageType.ERROR_READING_CONFIG, "$it") }
    val list = runCatching { (JSONObject(text).optJSONArray("outbounds") ?: JSONArray()).let { a ->
      (0 until a.length()).map { a.getJSONObject(it).run { getString("tag") to optString("type") } } } }
        .getOrElse { return info(MessageType.ERROR_PARSING_CONFIG, "$it") }
    outbounds.clear()
    outbounds.putAll(list)
    delays.clear()
    selected = outbounds.keys.firstOrNull() ?: ""
    state = CoreStates.STARTED
    startedAt = System.nanoTime()
    uplinkTotal = 0
    downlinkTotal = 0
    profile = r.config_name.ifEmpty { r.config_path }
    return info(message = profile)
  }

  private fun stop(): CoreInfoResponse {
    if (state == CoreStates.STOPPED) return info(MessageType.ALREADY_STOPPED)
    state = CoreStates.STOPPED
    return info()
  }

  private fun parse(r: ParseRequest): ParseResponse {
    if (r.content.isEmpty() && r.config_path.isEmpty()) return ParseResponse(ResponseCode.FAILED, message = "nothing to parse")
    val text = runCatching { r.content.ifEmpty { File(r.config_path).readText() } }
    return text.fold({ ParseResponse(content = it.trim()) }, { ParseResponse(ResponseCode.FAILED, message = "$it") })
  }

  /** This process's memory and threads, the open connections to it, and its traffic since the start. */
  private fun systemInfo(): SystemInfo {
    val started = state == CoreStates.STARTED
    val seconds = if (started) maxOf(1L, (System.nanoTime() - startedAt) / 1_000_000_000) else 1L
    accepted.removeIf { it.isClosed }
    return SystemInfo(Runtime.getRuntime().run { totalMemory() - freeMemory() }, Thread.activeCount(), accepted.size,
        traffic_available = started, uplink = uplinkTotal / seconds, downlink = downlinkTotal / seconds,
        uplink_total = uplinkTotal, downlink_total = downlinkTotal, current_outbound = selected, current_profile = profile)
  }

  private fun groups() = OutboundGroupList(listOf(OutboundGroup("select", "selector", selected, true,
      items = outbounds.map { (tag, type) ->
        OutboundInfo(tag, type, url_test_delay = delays[tag] ?: 0, is_selected = tag == selected)
      })))

  /** A url test's delay: a loopback round trip (connect and accept), in whole milliseconds rounded up. */
  private fun urlTest(tag: String): Response {
    if (tag !in outbounds) return Response(ResponseCode.FAILED, "unknown outbound $tag")
    val delay = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { s ->
      val t = System.nanoTime()
      Socket(s.inetAddress, s.localPort).use { s.accept().close() }
      ((System.nanoTime() - t + 999_999) / 1_000_000).toInt()
    }
    delays[tag] = delay
    return Response(message = "$tag: $delay ms")
  }

  private fun warp(r: GenerateWarpConfigRequest): WarpGenerationResponse {
    val id = r.account_id.ifEmpty { UUID.nameUUIDFromBytes(r.license_key.toByteArray()).toString() }
    val key = MessageDigest.getInstance("SHA-256").digest(id.toByteArray())
    val b64 = Base64.getEncoder()
    val config = WarpWireguardConfig(b64.encodeToString(key), "172.16.0.${key[0].toInt() and 0xff}/32",
        "fd01:5ca1:ab1e::${key[1].toInt() and 0xff}/128", b64.encodeToString(key.reversedArray()),
        b64.encodeToString(key.copyOf(3)))
    val token = r.access_token.ifEmpty { UUID.nameUUIDFromBytes(key).toString() }
    return WarpGenerationResponse(WarpAccount(id, token), "generated account $id", config)
  }

  private fun extension(id: String, message: String) = extensions[id]
      ?.let { ExtensionActionResult(id, ResponseCode.OK, message) }
      ?: ExtensionActionResult(id, ResponseCode.FAILED, "unknown extension $id")

  private val rpcs: Map<String, Rpc<*, *>> = mapOf(
    "/hcore.Core/Start" to unary(StartRequest.ADAPTER, CoreInfoResponse.ADAPTER, ::start),
    "/hcore.Core/StartService" to unary(StartRequest.ADAPTER, CoreInfoResponse.ADAPTER, ::start),
    "/hcore.Core/Restart" to unary(StartRequest.ADAPTER, CoreInfoResponse.ADAPTER) { state = CoreStates.STOPPED; start(it) },
    "/hcore.Core/Stop" to unary(Empty.ADAPTER, CoreInfoResponse.ADAPTER) { stop() },
    "/hcore.Core/ChangeZenbefenSettings" to unary(ChangeZenbefenSettingsRequest.ADAPTER, CoreInfoResponse.ADAPTER) {
      if (runCatching { JSONObject(it.zenbefen_settings_json) }.isSuccess) info(message = "settings applied")
      else info(MessageType.ERROR_PARSING_CONFIG, "settings are not a JSON object")
    },
    "/hcore.Core/Parse" to unary(ParseRequest.ADAPTER, ParseResponse.ADAPTER, ::parse),
    "/hcore.Core/GetSystemInfo" to unary(Empty.ADAPTER, SystemInfo.ADAPTER) { systemInfo() },
    "/hcore.Core/GetSystemInfoStream" to unary(Empty.ADAPTER, SystemInfo.ADAPTER) { systemInfo() },
    "/hcore.Core/Close" to unary(CloseRequest.ADAPTER, Empty.ADAPTER) { state = CoreStates.STOPPED; Empty() },
    "/hcore.Core/Setup" to unary(SetupRequest.ADAPTER, Response.ADAPTER) {
      if (it.base_path.isEmpty()) Response(ResponseCode.FAILED, "base_path is empty") else Response(message = "setup ${it.mode}")
    },
    "/hcore.Core/SetSystemProxyEnabled" to unary(SetSystemProxyEnabledRequest.ADAPTER, Response.ADAPTER) {
      proxyEnabled = it.is_enabled; Response(message = "system proxy ${if (proxyEnabled) "on" else "off"}")
    },
    "/hcore.Core/GetSystemProxyStatus" to unary(Empty.ADAPTER, SystemProxyStatus.ADAPTER) { SystemProxyStatus(true, proxyEnabled) },
    "/hcore.Core/OutboundsInfo" to unary(Empty.ADAPTER, OutboundGroupList.ADAPTER) { groups() },
    "/hcore.Core/MainOutboundsInfo" to unary(Empty.ADAPTER, OutboundGroupList.ADAPTER) { groups() },
    "/hcore.Core/SelectOutbound" to unary(SelectOutboundRequest.ADAPTER, Response.ADAPTER) {
      if (it.group_tag != "select" || it.outbound_tag !in outbounds) Response(ResponseCode.FAILED, "unknown ${it.group_tag}/${it.outbound_tag}")
      else Response(message = "selected ${it.outbound_tag}").also { _ -> selected = it.outbound_tag }
    },
    "/hcore.Core/UrlTest" to unary(UrlTestRequest.ADAPTER, Response.ADAPTER) { urlTest(it.tag) },
    "/hcore.Core/UrlTestActive" to unary(Empty.ADAPTER, Response.ADAPTER) { urlTest(selected) },
    "/hcore.Core/CoreInfoListener" to unary(Empty.ADAPTER, CoreInfoResponse.ADAPTER) { info() },
    "/hcore.Core/LogListener" to Rpc(LogRequest.ADAPTER, LogMessage.ADAPTER) { r -> log.filter { it.level.value >= r.level.value } },
    "/hcore.Core/GenerateWarpConfig" to unary(GenerateWarpConfigRequest.ADAPTER, WarpGenerationResponse.ADAPTER, ::warp),
    "/extension.ExtensionHostService/ListExtensions" to unary(Empty.ADAPTER, ExtensionList.ADAPTER) { ExtensionList(extensions.values.toList()) },
    "/extension.ExtensionHostService/EditExtension" to unary(EditExtensionRequest.ADAPTER, ExtensionActionResult.ADAPTER) {
      extensions[it.extension_id]?.let { e -> extensions[e.id] = e.copy(enable = it.enable) }
      extension(it.extension_id, "enable=${it.enable}")
    },
    "/extension.ExtensionHostService/GetUI" to unary(ExtensionRequest.ADAPTER, ExtensionActionResult.ADAPTER) { extension(it.extension_id, "ui of ${it.extension_id}") },
    "/extension.ExtensionHostService/Close" to unary(ExtensionRequest.ADAPTER, ExtensionActionResult.ADAPTER) { extension(it.extension_id, "closed ${it.extension_id}") },
    "/extension.ExtensionHostService/SubmitForm" to unary(SendExtensionDataRequest.ADAPTER, ExtensionActionResult.ADAPTER) { extension(it.extension_id, "submitted ${it.button}") },
    "/extension.ExtensionHostService/Connect" to Rpc(ExtensionRequest.ADAPTER, ExtensionResponse.ADAPTER) {
      listOf(ExtensionResponse(ExtensionResponseType.UPDATE_UI, it.extension_id, JSONObject(it.data_).toString()),
          ExtensionResponse(ExtensionResponseType.END, it.extension_id))
    },
    "/hello.Hello/SayHello" to unary(HelloRequest.ADAPTER, HelloResponse.ADAPTER) { HelloResponse("Hello, ${it.name}") },
    "/hello.Hello/SayHelloStream" to unary(HelloRequest.ADAPTER, HelloResponse.ADAPTER) { HelloResponse("Hello, ${it.name}") },
    "/tunnelservice.TunnelService/Start" to unary(TunnelStartRequest.ADAPTER, TunnelResponse.ADAPTER) {
      tunnel = "started port=${it.server_port} stack=${it.stack.ifEmpty { "system" }} ipv6=${it.ipv6}"; TunnelResponse(tunnel)
    },
    "/tunnelservice.TunnelService/Stop" to unary(Empty.ADAPTER, TunnelResponse.ADAPTER) { tunnel = "stopped"; TunnelResponse(tunnel) },
    "/tunnelservice.TunnelService/Status" to unary(Empty.ADAPTER, TunnelResponse.ADAPTER) { TunnelResponse(tunnel) },
    "/tunnelservice.TunnelService/Exit" to unary(Empty.ADAPTER, TunnelResponse.ADAPTER) { tunnel = "stopped"; TunnelResponse("exiting") },
  )

  private val server = MockWebServer().apply {
    protocols = listOf(Protocol.H2_PRIOR_KNOWLEDGE)
    // Keeps each accepted connection, so that system info can count the open ones.
    serverSocketFactory = object : ServerSocketFactory() {
      override fun createServerSocket() = object : ServerSocket() {
        override fun accept(): Socket = super.accept().also { accepted += it }
      }
      override fun createServerSocket(port: Int) = createServerSocket(port, 50, null)
      override fun createServerSocket(port: Int, backlog: Int) = createServerSocket(port, backlog, null)
      override fun createServerSocket(port: Int, backlog: Int, address: InetAddress?) =
          createServerSocket().apply { bind(InetSocketAddress(address, port), backlog) }
    }
    dispatcher = object : Dispatcher() {
      override fun dispatch(request: RecordedRequest) = answer(request)
    }
    start(InetAddress.getLoopbackAddress(), port)
  }

  val url: HttpUrl get() = server.url("/")

  /**
   * MockWebServer calls the dispatcher only with a fully received request, so a streaming call is
   * answered only after the client closes its request stream, and all of its replies leave in one
   * body; a gRPC server may instead send messages while the request stream is still open.
   */
  @Synchronized private fun answer(request: RecordedRequest): MockResponse {
    val head = MockResponse.Builder().addHeader("content-type", "application/grpc")
    // An error, or an answer with no message, goes "trailers-only": the status sits in the headers.
    val rpc = rpcs[request.path]
        ?: return head.addHeader("grpc-status", "${GrpcStatus.UNIMPLEMENTED.code}").addHeader("grpc-message", "unknown method ${request.path}").build()
    // Traffic counts while the core runs: the request bytes read, the reply bytes written.
    if (state == CoreStates.STARTED) uplinkTotal += request.bodySize
    val replies = mutableListOf<Any>()
    val body = rpc.serve(request.body, replies)
    log(request.path!!, replies)
    if (state == CoreStates.STARTED) downlinkTotal += body.size
    if (body.size == 0L) return head.addHeader("grpc-status", "${GrpcStatus.OK.code}").build()
    return head.addHeader("grpc-encoding", "identity").body(body).trailers(headersOf("grpc-status", "${GrpcStatus.OK.code}")).build()
  }

  override fun close() = server.close()
}
