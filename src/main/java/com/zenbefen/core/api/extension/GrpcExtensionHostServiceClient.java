/*
 * Implements the client side of the extension host service on a Wire GrpcClient. Each method makes
 * a new GrpcMethod from the service path and its request and response adapters, then asks the
 * shared client for a call object. No request is sent until the caller runs that call. Only
 * Connect asks for a streaming call.
 */
package com.zenbefen.core.api.extension;

import com.zenbefen.core.api.v2.hcommon.Empty;
import com.squareup.wire.GrpcCall;
import com.squareup.wire.GrpcClient;
import com.squareup.wire.GrpcMethod;
import com.squareup.wire.GrpcStreamingCall;

import kotlin.jvm.internal.Intrinsics;

public final class GrpcExtensionHostServiceClient implements ExtensionHostServiceClient {
  private final GrpcClient client;

  public GrpcExtensionHostServiceClient(GrpcClient client) {
    // Throws at once when client is null, so every later method can use it without a check.
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  @Override public GrpcCall ListExtensions() {
    // ListExtensions sends the shared Empty message and gets back an ExtensionList.
    GrpcMethod method = new GrpcMethod(
        "/extension.ExtensionHostService/ListExtensions", Empty.ADAPTER, ExtensionList.ADAPTER);
    return client.newCall(method);
  }

  @Override public GrpcCall GetUI() {
    GrpcMethod method = new GrpcMethod(
        "/extension.ExtensionHostService/GetUI", ExtensionRequest.ADAPTER,
        ExtensionActionResult.ADAPTER);
    return client.newCall(method);
  }

  @Override public GrpcCall SubmitForm() {
    GrpcMethod method = new GrpcMethod(
        "/extension.ExtensionHostService/SubmitForm", SendExtensionDataRequest.ADAPTER,
        ExtensionActionResult.ADAPTER);
    return client.newCall(method);
  }

  @Override public GrpcCall Close() {
    GrpcMethod method = new GrpcMethod(
        "/extension.ExtensionHostService/Close", ExtensionRequest.ADAPTER,
        ExtensionActionResult.ADAPTER);
    return client.newCall(method);
  }

  @Override public GrpcCall EditExtension() {
    GrpcMethod method = new GrpcMethod(
        "/extension.ExtensionHostService/EditExtension", EditExtensionRequest.ADAPTER,
        ExtensionActionResult.ADAPTER);
    return client.newCall(method);
  }

  @Override public GrpcStreamingCall Connect() {
    // Uses the same ExtensionRequest adapter as GetUI and Close, but reads ExtensionResponse
    // messages over newStreamingCall.
    GrpcMethod method = new GrpcMethod(
        "/extension.ExtensionHostService/Connect", ExtensionRequest.ADAPTER,
        ExtensionResponse.ADAPTER);
    return client.newStreamingCall(method);
  }
}
