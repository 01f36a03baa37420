/*
 * Registers a service under MlKitComponentDiscoveryService's class name in the shadow
 * PackageManager, with chosen meta-data, and reads back what EmojiInitializer finds. An entry
 * counts only if its key starts with com.google.firebase.components: and its value is the
 * ComponentRegistrar class name. The part after the colon becomes registrarClassName.
 */
package emojicompat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import support.ComponentEntry;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** EmojiInitializer.getComponentRegistrars: the registrars named in the discovery service's meta-data. */
@RunWith(RobolectricTestRunner.class)
public class ComponentDiscoveryTest {
  private final Context context = RuntimeEnvironment.getApplication();

  /**
   * Passing null registers the service with no meta-data.
   */
  private void register(Bundle metaData) {
    ServiceInfo service = new ServiceInfo();
    service.packageName = context.getPackageName();
    service.name = MlKitComponentDiscoveryService.class.getName();
    service.metaData = metaData;
    shadowOf(context.getPackageManager()).addOrUpdateService(service);
  }

  @Test public void registrarsComeFromTheServiceMetaData() {
    Bundle metaData = new Bundle();
    // Of the three entries, only this one passes: the next has the wrong value and the third the
    // wrong key prefix.
    metaData.putString("com.google.firebase.components:a.B", "com.google.firebase.components.ComponentRegistrar");
    metaData.putString("com.google.firebase.components:c.D", "other");
    metaData.putString("x:e.F", "com.google.firebase.components.ComponentRegistrar");
    register(metaData);
    List<?> registrars = new EmojiInitializer(context).getComponentRegistrars();
    assertEquals(1, registrars.size());
    ComponentEntry entry = (ComponentEntry) registrars.get(0);
    assertEquals(4, entry.kind);
    assertEquals("a.B", entry.registrarClassName);
  }

  @Test public void noServiceOrNoMetaDataGivesNoRegistrars() {
    // Before register runs, no such service exists, and an empty list rather than an exception is
    // expected.
    assertTrue(new EmojiInitializer(context).getComponentRegistrars().isEmpty());
    register(null);
    assertTrue(new EmojiInitializer(context).getComponentRegistrars().isEmpty());
  }
}
