package com.zenbefen.core.api

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcStreamingCall
import corestub.CoreStandIn
import okhttp3.OkHttpClient
import okhttp3.Protocol

/** A Wire client over cleartext HTTP/2 to a fresh stand-in core; close it after each test. */
class StandInClient : AutoCloseable {
  val core = CoreStandIn()
  private val http = OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build()
  val grpc: GrpcClient = GrpcClient.Builder().client(http).baseUrl(core.url).build()

  override fun close() {
    core.close()
    http.connectionPool.evictAll()
  }
}

@Suppress("UNCHECKED_CAST")
fun <R> GrpcCall<*, *>.call(request: Any): R = (this as GrpcCall<Any, R>).executeBlocking(request)

/** Writes the requests, closes the request side and reads every reply. */
@Suppress("UNCHECKED_CAST")
fun <R : Any> GrpcStreamingCall<*, *>.replies(vararg requests: Any): List<R> {
  val (sink, source) = (this as GrpcStreamingCall<Any, R>).executeBlocking()
  requests.forEach(sink::write)
  sink.close()
  return generateSequence { source.read() }.toList()
}
