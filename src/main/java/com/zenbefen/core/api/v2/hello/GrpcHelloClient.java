/*
 * Creates Wire calls for the hello service from one shared GrpcClient. SayHello builds a unary
 * call and SayHelloStream builds a streaming call, both using the HelloRequest and HelloResponse
 * adapters.
 */
package com.zenbefen.core.api.v2.hello;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.GrpcClient;
import com.squareup.wire.GrpcMethod;
import com.squareup.wire.GrpcStreamingCall;

import kotlin.jvm.internal.Intrinsics;

public final class GrpcHelloClient implements HelloClient {
    private final GrpcClient client;

    public GrpcHelloClient(GrpcClient rpcClient) {
        Intrinsics.checkNotNullParameter(rpcClient, "client");
        this.client = rpcClient;
    }

    @Override
    public GrpcCall SayHello() {
        return client.newCall(new GrpcMethod("/hello.Hello/SayHello", HelloRequest.ADAPTER, HelloResponse.ADAPTER));
    }

    @Override
    public GrpcStreamingCall SayHelloStream() {
        // Each invocation builds a new streaming call object instead of reusing one.
        return client.newStreamingCall(new GrpcMethod("/hello.Hello/SayHelloStream", HelloRequest.ADAPTER, HelloResponse.ADAPTER));
    }
}
