/*
 * Implements the client side of the core service on one Wire GrpcClient. Each method creates a
 * GrpcMethod from the service path plus a request adapter and a response adapter. It then returns
 * a unary call from newCall or a streaming call from newStreamingCall, and the call does nothing
 * until the caller executes it. Several methods share an adapter pair and differ only in path, so
 * the path string alone picks the server handler.
 */
package com.zenbefen.core.api.v2.hcore;

import com.zenbefen.core.api.v2.hcommon.Empty;
import com.zenbefen.core.api.v2.hcommon.Response;
import com.squareup.wire.GrpcCall;
import com.squareup.wire.GrpcClient;
import com.squareup.wire.GrpcMethod;
import com.squareup.wire.GrpcStreamingCall;

import kotlin.jvm.internal.Intrinsics;

public final class GrpcCoreClient implements CoreClient {
  private final GrpcClient client;

  public GrpcCoreClient(GrpcClient client) {
    // Throws at construction if client is null, so the methods below never meet a null client.
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  @Override public GrpcCall Start() {
    // Restart and StartService use this same StartRequest to CoreInfoResponse pair; only the path
    // tells them apart.
    GrpcMethod method = new GrpcMethod( "/hcore.Core/Start",
        StartRequest.ADAPTER, CoreInfoResponse.ADAPTER);
    return client.newCall(method);
  }

  @Override public GrpcCall Stop() {
    // Stop needs no input, so it sends the shared Empty message.
    GrpcMethod method = new GrpcMethod( "/hcore.Core/Stop", Empty.ADAPTER,
        CoreInfoResponse.ADAPTER);
    return client.newCall(method);
  }

  @Override public GrpcStreamingCall LogListener() {
    // The only streaming method with a real request: it sends a LogRequest, while the other four
    // streams send Empty.
    GrpcMethod method = new GrpcMethod( "/hcore.Core/LogListener",
        LogRequest.ADAPTER, LogMessage.ADAPTER);
    return client.newStreamingCall(method);
  }

  @Override public GrpcCall Parse() {
    GrpcMethod method = new GrpcMethod( "/hcore.Core/Parse",
        ParseRequest.ADAPTER, ParseResponse.ADAPTER);
    return client.newCall(method);
  }

  @Override public GrpcCall ChangeZenbefenSettings() {
    GrpcMethod method = new GrpcMethod(
        "/hcore.Core/ChangeZenbefenSettings", ChangeZenbefenSettingsRequest.ADAPTER,
        CoreInfoResponse.ADAPTER);
    return client.newCall(method);
  }

  @Override public GrpcCall GetSystemInfo() {
    GrpcMethod method = new GrpcMethod( "/hcore.Core/GetSystemInfo",
        Empty.ADAPTER, SystemInfo.ADAPTER);
    return client.newCall(method);
  }

  @Override public GrpcCall Close() {
    // Reverses the usual shape: it sends a CloseRequest and expects only Empty back.
    GrpcMethod method = new GrpcMethod( "/hcore.Core/Close", CloseRequest.ADAPTER,
        Empty.ADAPTER);
    return client.newCall(method);
  }

  @Override public GrpcStreamingCall GetSystemInfoStream() {
    // Same adapters as GetSystemInfo; using newStreamingCall is what makes it return a stream of
    // SystemInfo messages.
    GrpcMethod method = new GrpcMethod(
        "/hcore.Core/GetSystemInfoStream", Empty.ADAPTER, SystemInfo.ADAPTER);
    return client.newStreamingCall(method);
  }

  @Override public GrpcCall Restart() {
    GrpcMethod method = new GrpcMethod( "/hcore.Core/Restart", StartRequest.ADAPTER,
        CoreInfoResponse.ADAPTER);
    return client.newCall(method);
  }

  @Override public GrpcCall Setup() {
    // Setup, SetSystemProxyEnabled, SelectOutbound, UrlTest and UrlTestActive all reply with the
    // common Response type from hcommon.
    GrpcMethod method = new GrpcMethod( "/hcore.Core/Setup", SetupRequest.ADAPTER,
        Response.ADAPTER);
    return client.newCall(method);
  }

  @Override public GrpcCall SetSystemProxyEnabled() {
    GrpcMethod method = new GrpcMethod(
        "/hcore.Core/SetSystemProxyEnabled", SetSystemProxyEnabledRequest.ADAPTER,
        Response.ADAPTER);
    return client.newCall(method);
  }

  @Override public GrpcCall GetSystemProxyStatus() {
    GrpcMethod method = new GrpcMethod(
        "/hcore.Core/GetSystemProxyStatus", Empty.ADAPTER, SystemProxyStatus.ADAPTER);
    return client.newCall(method);
  }

  @Override public GrpcCall StartService() {
    GrpcMethod method = new GrpcMethod(
        "/hcore.Core/StartService", StartRequest.ADAPTER, CoreInfoResponse.ADAPTER);
    return client.newCall(method);
  }

  @Override public GrpcStreamingCall OutboundsInfo() {
    // OutboundsInfo and MainOutboundsInfo both send Empty and stream OutboundGroupList; they
    // differ only in path.
    GrpcMethod method = new GrpcMethod( "/hcore.Core/OutboundsInfo",
        Empty.ADAPTER, OutboundGroupList.ADAPTER);
    return client.newStreamingCall(method);
  }

  @Override public GrpcCall SelectOutbound() {
    GrpcMethod method = new GrpcMethod(
        "/hcore.Core/SelectOutbound", SelectOutboundRequest.ADAPTER, Response.ADAPTER);
    return client.newCall(method);
  }

  @Override public GrpcCall UrlTest() {
    GrpcMethod method = new GrpcMethod( "/hcore.Core/UrlTest",
        UrlTestRequest.ADAPTER, Response.ADAPTER);
    return client.newCall(method);
  }

  /**
   * This streams CoreInfoResponse, the same type that Start, Stop and ChangeZenbefenSettings return
   * once.
   */
  @Override public GrpcStreamingCall CoreInfoListener() {
    GrpcMethod method = new GrpcMethod(
        "/hcore.Core/CoreInfoListener", Empty.ADAPTER, CoreInfoResponse.ADAPTER);
    return client.newStreamingCall(method);
  }

  @Override public GrpcCall GenerateWarpConfig() {
    // The only method here that reads WarpGenerationResponse.
    GrpcMethod method = new GrpcMethod(
        "/hcore.Core/GenerateWarpConfig", GenerateWarpConfigRequest.ADAPTER,
        WarpGenerationResponse.ADAPTER);
    return client.newCall(method);
  }

  @Override public GrpcStreamingCall MainOutboundsInfo() {
    GrpcMethod method = new GrpcMethod(
        "/hcore.Core/MainOutboundsInfo", Empty.ADAPTER, OutboundGroupList.ADAPTER);
    return client.newStreamingCall(method);
  }

  @Override public GrpcCall UrlTestActive() {
    // Unlike UrlTest, it takes no request fields and sends Empty.
    GrpcMethod method = new GrpcMethod( "/hcore.Core/UrlTestActive",
        Empty.ADAPTER, Response.ADAPTER);
    return client.newCall(method);
  }
}
