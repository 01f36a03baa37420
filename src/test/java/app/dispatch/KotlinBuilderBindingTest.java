/*
 * Binds two ExtensionRequest fields through AdapterRequest. The setters (accept and FoldOperation)
 * and the getter (LambdaDispatcher) built from each wireField then write into and read from one
 * KotlinConstructorBuilder, which finally builds the message.
 */
package app.dispatch;

import static org.junit.Assert.*;

import com.squareup.wire.KotlinConstructorBuilder;
import com.zenbefen.core.api.extension.ExtensionRequest;

import java.util.Map;

import okio.ByteString;

import org.junit.Test;

public class KotlinBuilderBindingTest {
    @Test public void theBuilderLambdasSetAndGetTheFieldTheyAreMadeFor() throws Exception {
        ClassLoader loader = getClass().getClassLoader();
        AdapterRequest id = new AdapterRequest(ExtensionRequest.class.getDeclaredField("extension_id"), loader);
        AdapterRequest data = new AdapterRequest(ExtensionRequest.class.getDeclaredField("data_"), loader);
        KotlinConstructorBuilder builder = new KotlinConstructorBuilder(ExtensionRequest.class);

        id.accept(builder, "e1");
        new FoldOperation(data.wireField).invoke(builder, Map.of("k", "v"));
        assertEquals("e1", new LambdaDispatcher(id.wireField).invoke(builder));
        assertEquals(Map.of("k", "v"), new LambdaDispatcher(data.wireField).invoke(builder));
        // Nothing set the third constructor argument, so the built message is expected with
        // ByteString.EMPTY there.
        assertEquals(new ExtensionRequest("e1", Map.of("k", "v"), ByteString.EMPTY), builder.build());
    }
}
