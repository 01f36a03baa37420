package app.dispatch;

import com.squareup.wire.WireField;

import java.lang.reflect.Field;

/** The binding of one field of a Kotlin message: its adapter names and how it is read and set. */
public final class AdapterRequest extends Processor {
    public final WireField wireField;
    public final Field messageField;
    public final String name;
    public final String outerName;
    public final WireField.Label label;
    public final ClassLoader classLoader;

    public AdapterRequest(Field messageField, ClassLoader classLoader) {
        this.wireField = messageField.getAnnotation(WireField.class);
        this.messageField = messageField;
        this.name = wireField.adapter();
        this.outerName = wireField.keyAdapter();
        this.label = wireField.label();
        this.classLoader = classLoader;
    }

    /** The field's value in a message. */
    @Override
    public Object transform(Object message) {
        return new ReflectiveDispatcher(2, this).invoke(message);
    }

    /** Sets the field on the message's constructor builder. */
    @Override
    public void accept(Object builder, Object value) {
        new FoldOperation(wireField).invoke(builder, value);
    }
}
