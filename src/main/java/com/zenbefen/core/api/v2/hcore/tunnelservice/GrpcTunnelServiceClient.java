/*
 * Builds Wire gRPC calls for the tunnel service's Exit, Start, Status and Stop methods, all over
 * one shared GrpcClient. Each method creates a fresh unary call from a method path plus request
 * and response adapters. Only Start sends a TunnelStartRequest; the other three send Empty, and
 * all four decode a TunnelResponse.
 */
package com.zenbefen.core.api.v2.hcore.tunnelservice;

import com.zenbefen.core.api.v2.hcommon.Empty;
import com.zenbefen.core.api.v2.tunnelservice.TunnelResponse;
import com.zenbefen.core.api.v2.tunnelservice.TunnelStartRequest;
import com.squareup.wire.GrpcCall;
import com.squareup.wire.GrpcClient;
import com.squareup.wire.GrpcMethod;

import kotlin.jvm.internal.Intrinsics;

public final class GrpcTunnelServiceClient implements TunnelServiceClient {
    private final GrpcClient client;

    public GrpcTunnelServiceClient(GrpcClient rpcClient) {
        // A null client fails here at construction, so every later newCall has a client to use.
        Intrinsics.checkNotNullParameter(rpcClient, "client");
        this.client = rpcClient;
    }

    @Override
    public GrpcCall Exit() {
        return client.newCall(new GrpcMethod("/tunnelservice.TunnelService/Exit", Empty.ADAPTER, TunnelResponse.ADAPTER));
    }

    @Override
    public GrpcCall Start() {
        return client.newCall(new GrpcMethod("/tunnelservice.TunnelService/Start", TunnelStartRequest.ADAPTER, TunnelResponse.ADAPTER));
    }

    @Override
    public GrpcCall Status() {
        return client.newCall(new GrpcMethod("/tunnelservice.TunnelService/Status", Empty.ADAPTER, TunnelResponse.ADAPTER));
    }

    @Override
    public GrpcCall Stop() {
        return client.newCall(new GrpcMethod("/tunnelservice.TunnelService/Stop", Empty.ADAPTER, TunnelResponse.ADAPTER));
    }
}
