package com.zenbefen.core.api.v2.hello;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.GrpcClient;
import com.squareup.wire.GrpcMethod;
import com.squareup.wire.GrpcStreamingCall;

import kotlin.jvm.internal.Intrinsics;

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
        return client.newCall(new GrpcMethod("/hello.Hello/SayHello", HelloRequest.ADAPTER, HelloResponse.ADAPTER));
    }

    @Override // com.zenbefen.core.api.v2.hello.HelloClient
    public GrpcStreamingCall SayHelloStream() {
        return client.newStreamingCall(new GrpcMethod("/hello.Hello/SayHelloStream", HelloRequest.ADAPTER, HelloResponse.ADAPTER));
    }
}
