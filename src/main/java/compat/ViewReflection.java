package compat;

import java.lang.reflect.Field;

/** Reflection on View internals, looked up once and kept. */
public final class ViewReflection {
  // Stays null: nothing in the app looks a field up yet.
  public static Field cachedField;
}
