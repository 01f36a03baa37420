/*
 * Declares the hello service's one unary call and one streaming call, each returned for the caller
 * to run.
 */
package com.zenbefen.core.api.v2.hello;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.GrpcStreamingCall;
import com.squareup.wire.Service;

public interface HelloClient extends Service {
    GrpcCall SayHello();

    GrpcStreamingCall SayHelloStream();
}
