package com.zenbefen.core.api.v2.hello;

import app.bridge.StringUtils;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.GrpcClient;
import com.squareup.wire.GrpcMethod;
import com.squareup.wire.GrpcStreamingCall;
import com.squareup.wire.s0_2;

import runtime.Intrinsics;

import io.sentry.hints.i;

/**
 * One unary and one streaming call. Both use HelloRequest and HelloResponse.
 */
public final class GrpcHelloClient implements HelloClient {
    private final GrpcClient client;

    public GrpcHelloClient(GrpcClient rpcClient) {
        Intrinsics.checkNotNullParameter(rpcClient, "client");
        this.client = rpcClient;
    }

    @Override // com.zenbefen.core.api.v2.hello.HelloClient
    public GrpcCall SayHello() {
        GrpcClient rpcClient = this.client;
        return StringUtils.createCall((s0_2) rpcClient, (s0_2) rpcClient, new GrpcMethod("/hello.Hello/SayHello", HelloRequest.ADAPTER, HelloResponse.ADAPTER));
    }

    @Override // com.zenbefen.core.api.v2.hello.HelloClient
    public GrpcStreamingCall SayHelloStream() {
        GrpcClient rpcClient = this.client;
        GrpcMethod grpcMethod = new GrpcMethod("/hello.Hello/SayHelloStream", HelloRequest.ADAPTER, HelloResponse.ADAPTER);
        ((s0_2) rpcClient).getClass();
        return new i((s0_2) rpcClient, grpcMethod);
    }
}
