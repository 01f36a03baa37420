/*
 * serialize returns leaf values unchanged, turns arrays and collections into lists and maps into
 * string-keyed maps, and passes any other object to serializeFields. serializeFields calls
 * serialize again on each field value. The visiting set is shared across the whole recursion and
 * holds the objects on the current path, so its size is the current depth. visiting and maxDepth
 * must be set before the first call.
 */
package serialization;

import io.sentry.ILogger;
import io.sentry.JsonSerializable;
import io.sentry.SentryLevel;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Currency;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * Turns an object of no known JSON form into maps, lists and the values the JSON writer handles
 * itself. Fields are read by reflection, static and transient ones skipped. An object already
 * being visited (a cycle), or one nested past maxDepth, becomes its toString().
 */
public final class ReflectionSerializer {

  public Set<Object> visiting;
  public int maxDepth;

  public Object serialize(ILogger logger, Object object) {
    if (object == null
        || object instanceof String
        || object instanceof Character
        || object instanceof Number
        || object instanceof Boolean
        || object instanceof Date
        || object instanceof TimeZone
        || object instanceof JsonSerializable
        || object instanceof Locale
        || object instanceof AtomicIntegerArray
        || object instanceof AtomicBoolean
        || object instanceof URI
        || object instanceof InetAddress
        || object instanceof UUID
        || object instanceof Currency
        || object instanceof Calendar
        || object.getClass().isEnum()) {
      // The JSON writer has its own form for these.
      return object;
    }
    // Only objects on the current path count as cycles. The same object reached through two
    // separate branches is serialized both times, because the finally step removes it on the way
    // back out.
    if (visiting.contains(object)) {
      logger.log(SentryLevel.INFO, "Cyclic reference detected. Calling toString() on object.");
      return object.toString();
    }
    visiting.add(object);
    try {
      // The check runs after the add. With maxDepth 2 the top object and one nested object pass,
      // while a third level (size 3) becomes its toString(). Leaf values are never added, so they
      // add no depth.
      if (visiting.size() > maxDepth) {
        logger.log(SentryLevel.INFO, "Max depth exceeded. Calling toString() on object.");
        return object.toString();
      }
      if (object.getClass().isArray()) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < Array.getLength(object); i++) {
          list.add(serialize(logger, Array.get(object, i)));
        }
        return list;
      }
      if (object instanceof Collection) {
        List<Object> list = new ArrayList<>();
        for (Object item : (Collection<?>) object) {
          list.add(serialize(logger, item));
        }
        return list;
      }
      if (object instanceof Map) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
          // Keys go through String.valueOf, so a null key becomes "null". Keys with the same
          // string form collapse into one, and the later value wins.
          map.put(String.valueOf(entry.getKey()), serialize(logger, entry.getValue()));
        }
        return map;
      }
      Map<String, Object> fields = serializeFields(logger, object);
      // An object with no readable field is better described by its toString().
      return fields.isEmpty() ? object.toString() : fields;
    } finally {
      // The removal runs in finally, including on the early toString returns, so the set keeps
      // only the current path.
      visiting.remove(object);
    }
  }

  private Map<String, Object> serializeFields(ILogger logger, Object object) {
    Map<String, Object> fields = new LinkedHashMap<>();
    // Walks from the runtime class up to, but not including, Object, so inherited fields are read
    // too. A superclass field with the same name as a subclass field replaces that field's value
    // under the same key.
    for (Class<?> type = object.getClass(); type != Object.class; type = type.getSuperclass()) {
      for (Field field : type.getDeclaredFields()) {
        if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) {
          continue;
        }
        try {
          // setAccessible can throw a RuntimeException, such as under module access rules. That
          // exception or IllegalAccessException skips only this field and is logged at INFO.
          field.setAccessible(true);
          fields.put(field.getName(), serialize(logger, field.get(object)));
        } catch (RuntimeException | IllegalAccessException e) {
          logger.log(SentryLevel.INFO, "Cannot access field " + field.getName() + ".");
        }
      }
    }
    return fields;
  }
}
