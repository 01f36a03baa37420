/*
 * Adapts the vendored gson JsonWriter to Sentry's ObjectWriter. Each structural and value method
 * forwards to jsonWriter and returns this, so calls can be chained. The calls must follow JSON
 * structure, because the gson writer tracks nesting and rejects, for example, a name outside an
 * object. Output goes either to a given Writer or, through the second constructor, into an
 * EditText.
 */
package json;

import android.widget.EditText;

import app.bridge.PlatformBridge;

import io.sentry.ILogger;
import io.sentry.ObjectWriter;
import io.sentry.vendor.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes JSON through the vendored gson writer. Values of any type go through
 * PlatformBridge.serializeValue, which nests no deeper than maxDepth. Write failures are rethrown
 * unchanged, although no method declares them.
 */
public final class JsonValueWriter implements ObjectWriter {

  public final JsonWriter jsonWriter;
  private final int maxDepth;

  public JsonValueWriter(Writer out, int maxDepth) {
    this.jsonWriter = new JsonWriter(out);
    this.maxDepth = maxDepth;
  }

  /** The JSON is appended to the field's text, nesting as deep as Sentry's default of 100. */
  public JsonValueWriter(EditText text) {
    // An anonymous Writer appends each chunk to the field as it arrives. Its flush and close do
    // nothing, so closing the JSON writer leaves the field as it is.
    this(new Writer() {
      @Override public void write(char[] chars, int offset, int length) {
        text.append(new String(chars, offset, length));
      }

      @Override public void flush() {}

      @Override public void close() {}
    }, 100);
  }

  /**
   * The write methods are shorthands for the fluent overloads below, so they fail the same way and
   * only drop the returned writer.
   */
  public void writeNull() { nullValue(); }

  public void writeString(String value) { value(value); }

  public void writeBoolean(boolean value) { value(value); }

  public void writeNumber(Number value) { value(value); }

  public void writeName(String name) { name(name); }

  @Override public JsonValueWriter beginArray() {
    // Wrapping the call lets a checked IOException out of a method that declares none. The throw
    // in front of sneakyThrow is never reached, but it tells the compiler that the branch ends.
    try { jsonWriter.beginArray(); } catch (IOException e) { throw sneakyThrow(e); }
    return this;
  }

  @Override public JsonValueWriter endArray() {
    try { jsonWriter.endArray(); } catch (IOException e) { throw sneakyThrow(e); }
    return this;
  }

  @Override public JsonValueWriter beginObject() {
    try { jsonWriter.beginObject(); } catch (IOException e) { throw sneakyThrow(e); }
    return this;
  }

  @Override public JsonValueWriter endObject() {
    try { jsonWriter.endObject(); } catch (IOException e) { throw sneakyThrow(e); }
    return this;
  }

  @Override public JsonValueWriter name(String name) {
    try { jsonWriter.name(name); } catch (IOException e) { throw sneakyThrow(e); }
    return this;
  }

  @Override public JsonValueWriter value(String value) {
    try { jsonWriter.value(value); } catch (IOException e) { throw sneakyThrow(e); }
    return this;
  }

  @Override public JsonValueWriter jsonValue(String value) {
    try { jsonWriter.jsonValue(value); } catch (IOException e) { throw sneakyThrow(e); }
    return this;
  }

  @Override public JsonValueWriter nullValue() {
    try { jsonWriter.nullValue(); } catch (IOException e) { throw sneakyThrow(e); }
    return this;
  }

  @Override public JsonValueWriter value(boolean value) {
    try { jsonWriter.value(value); } catch (IOException e) { throw sneakyThrow(e); }
    return this;
  }

  @Override public JsonValueWriter value(Boolean value) {
    try { jsonWriter.value(value); } catch (IOException e) { throw sneakyThrow(e); }
    return this;
  }

  @Override public JsonValueWriter value(double value) {
    try { jsonWriter.value(value); } catch (IOException e) { throw sneakyThrow(e); }
    return this;
  }

  @Override public JsonValueWriter value(long value) {
    try { jsonWriter.value(value); } catch (IOException e) { throw sneakyThrow(e); }
    return this;
  }

  @Override public JsonValueWriter value(Number value) {
    try { jsonWriter.value(value); } catch (IOException e) { throw sneakyThrow(e); }
    return this;
  }

  @Override public JsonValueWriter value(ILogger logger, Object value) {
    // A new PlatformBridge is made for each call with this writer's depth limit and is given this
    // writer, so the value lands in the same output.
    new PlatformBridge(maxDepth).serializeValue(this, logger, value);
    return this;
  }

  @Override public void setLenient(boolean lenient) { jsonWriter.setLenient(lenient); }

  @Override public void setIndent(String indent) { jsonWriter.setIndent(indent); }

  @Override public String getIndent() { return jsonWriter.getIndent(); }

  /**
   * T is inferred as RuntimeException at each call site, so the compiler accepts the call. After
   * erasure the cast does nothing, and the original checked exception is thrown unchanged.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
