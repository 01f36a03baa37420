package app.dispatch;

import com.squareup.wire.WireField;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import kotlin.jvm.functions.Function1;

/** The binding of one field of a Kotlin message: its adapter names and how it is read and set. */
public final class AdapterRequest extends Processor {
    public final WireField wireField;
    public final Field messageField;
    public final String adapterName;
    public final String keyAdapterName;
    public final WireField.Label label;
    public final ClassLoader classLoader;
    private final Function1 getter;

    public AdapterRequest(Field messageField, ClassLoader classLoader) throws NoSuchMethodException {
        this.wireField = messageField.getAnnotation(WireField.class);
        this.messageField = messageField;
        this.adapterName = wireField.adapter();
        this.keyAdapterName = wireField.keyAdapter();
        this.label = wireField.label();
        this.classLoader = classLoader;
        // A private field is read through its Kotlin getter: isX stays isX, x becomes getX.
        String field = messageField.getName();
        if (Modifier.isPrivate(messageField.getModifiers())) {
            String getterName = field.startsWith("is") && field.length() > 2 && !Character.isLowerCase(field.charAt(2))
                    ? field : "get" + Character.toUpperCase(field.charAt(0)) + field.substring(1);
            this.getter = new ReflectiveDispatcher(1, messageField.getDeclaringClass().getMethod(getterName));
        } else {
            this.getter = new ReflectiveDispatcher(2, this);
        }
    }

    /** The field's value in a message. */
    @Override
    public Object transform(Object message) {
        return getter.invoke(message);
    }

    /** Sets the field on the message's constructor builder. */
    @Override
    public void accept(Object builder, Object value) {
        new FoldOperation(wireField).invoke(builder, value);
    }
}
