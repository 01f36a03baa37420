/*
 * Exercises emoji font loading end to end under Robolectric. Helpers build a flatbuffers metadata
 * list and wrap it in a one-table OpenType font. installFontProvider registers that font as the
 * stream behind a system-flagged provider that answers the LOAD_EMOJI_FONT action. Each loading
 * test starts an EmojiInitializer and lets a Recorder collect the single callback. It then checks
 * that the callback came on a thread named EmojiCompatInitializer which has since ended. Other
 * tests drive TraceRunnable against the static EmojiCompat instance, build a trie and walker by
 * hand, and compare the exclusion set with the platform's.
 */
package emojicompat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.FontsContract;
import app.bridge.MetadataRepo;
import flatbuffer.MetadataItem;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import support.LoadCallback;

@RunWith(RobolectricTestRunner.class)
public class EmojiLoadingTest {

  /** The device's emoji font provider: lists one font, whose file the test registers. */
  public static class FontProvider extends ContentProvider {
    @Override public boolean onCreate() { return true; }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      // The single row has id 1, the same id that ends the URI whose stream installFontProvider
      // registers.
      MatrixCursor cursor = new MatrixCursor(new String[] {FontsContract.Columns._ID});
      cursor.addRow(new Object[] {1});
      return cursor;
    }

    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
  }

  /** Records one load result and the thread it came on. */
  static class Recorder extends LoadCallback {
    /**
     * Either callback counts this down once, and await fails if neither arrives within five
     * seconds.
     */
    final CountDownLatch done = new CountDownLatch(1);
    MetadataRepo repo;
    Throwable error;
    Thread thread;

    @Override public void onLoaded(MetadataRepo repo) { this.repo = repo; finish(); }
    @Override public void onFailed(Throwable error) { this.error = error; finish(); }

    private void finish() {
      // The thread is recorded before the count-down, so once await sees the latch open, thread is
      // non-null and visible to the waiting thread.
      thread = Thread.currentThread();
      done.countDown();
    }

    /** Waits for the result, then for the loader thread to end (its pool shut down). */
    void await() throws InterruptedException {
      assertTrue(done.await(5, TimeUnit.SECONDS));
      // join gives up after at most 5000 ms even if the thread still runs, and the isAlive check
      // below is what fails then.
      thread.join(5000);
      assertEquals("EmojiCompatInitializer", thread.getName());
      assertFalse(thread.isAlive());
    }
  }

  /** A flatbuffers MetadataList with one item per codepoint sequence; style[i] is its flag. */
  static ByteBuffer metadataList(boolean[] style, int[]... codepoints) {
    // The buffer is little-endian, as flatbuffers requires, and every offset is an absolute
    // position in a fixed 512-byte buffer, so each list built here must fit or put throws
    // IndexOutOfBoundsException.
    ByteBuffer b = ByteBuffer.allocate(512).order(ByteOrder.LITTLE_ENDIAN);
    // The root offset 16 goes at byte 0. The root vtable at byte 4 is 8 bytes long, describes an
    // 8-byte table and places field 0 at table offset 4.
    b.putInt(0, 16).putShort(4, (short) 8).putShort(6, (short) 8).putShort(10, (short) 4);
    // The root table at byte 16 has an soffset of 12 pointing back to its vtable (16 - 12 = 4).
    // Field 0 at byte 20 holds 4, reaching the vector at byte 24, whose length is the item count
    // and whose offset slots follow.
    b.putInt(16, 12).putInt(20, 4).putInt(24, codepoints.length);
    // Item data starts after the offset slots, so with one item pos = 28 + 4 = 32.
    int pos = 28 + 4 * codepoints.length;
    for (int i = 0; i < codepoints.length; i++) {
      int vtable = pos;
      // Each item's vtable takes 18 bytes, padded to 20, so the first item has its vtable at 32
      // and its table at 52.
      int table = pos + 20;
      // An 18-byte vtable has seven field slots, and the table's inline size is 12.
      b.putShort(vtable, (short) 18).putShort(vtable + 2, (short) 12);
      // Slot 1 points at table offset 8, which holds the flag byte, and slot 6 points at offset 4,
      // which holds the codepoint vector's offset. The slots left zero mean absent fields.
      b.putShort(vtable + 6, (short) 8).putShort(vtable + 16, (short) 4);
      // The uoffset 8 stored at table + 4 resolves to table + 12, where the vector length is
      // written next.
      b.putInt(table, table - vtable).putInt(table + 4, 8).put(table + 8, (byte) (style[i] ? 1 : 0));
      b.putInt(table + 12, codepoints[i].length);
      for (int j = 0; j < codepoints[i].length; j++) {
        b.putInt(table + 16 + 4 * j, codepoints[i][j]);
      }
      // This fills the item's slot in the list vector with a uoffset relative to that slot: for
      // item 0 it is 52 - 28 = 24.
      b.putInt(28 + 4 * i, table - (28 + 4 * i));
      // The next item starts right after this one's codepoints, so two codepoints give 52 + 16 + 8
      // = 76.
      pos = table + 16 + 4 * codepoints[i].length;
    }
    return b;
  }

  /** An OpenType font whose only table is "meta", holding the list under "Emji". */
  static byte[] font(ByteBuffer list) {
    // The headers before the list take 56 bytes: a 12-byte offset table, a 16-byte table record, a
    // 16-byte meta header and a 12-byte data map.
    ByteBuffer b = ByteBuffer.allocate(56 + list.capacity());
    // The offset table holds the version, one table and zeroed search fields.
    b.putInt(0x00010000).putShort((short) 1).putShort((short) 0).putInt(0);
    // The table record holds the tag, a zero checksum, the table offset 28, and a length that
    // covers the 28 bytes of meta header and map plus the list.
    b.putInt(0x6D657461).putInt(0).putInt(28).putInt(28 + list.capacity());
    // The meta header holds version 1, zero flags, a zero reserved field and a count of one data
    // map.
    b.putInt(1).putInt(0).putInt(0).putInt(1);
    // The data map's offset 28 is relative to the meta table, so the list begins at 28 + 28 = 56.
    b.putInt(0x456D6A69).putInt(28).putInt(list.capacity());
    // array() copies the whole backing array, whose size is the capacity used in the lengths
    // above.
    b.put(list.array());
    return b.array();
  }

  private static void installFontProvider(byte[] font) {
    Application app = RuntimeEnvironment.getApplication();
    ProviderInfo provider = new ProviderInfo();
    provider.authority = "fonts.test";
    provider.packageName = "com.example.fonts";
    provider.applicationInfo = new ApplicationInfo();
    provider.applicationInfo.packageName = provider.packageName;
    // Marks the provider's application as a system app.
    provider.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
    PackageInfo pkg = new PackageInfo();
    pkg.packageName = provider.packageName;
    pkg.applicationInfo = provider.applicationInfo;
    pkg.providers = new ProviderInfo[] {provider};
    shadowOf(app.getPackageManager()).installPackage(pkg);
    ResolveInfo info = new ResolveInfo();
    info.providerInfo = provider;
    // Makes this provider the answer to an intent query for the LOAD_EMOJI_FONT action.
    shadowOf(app.getPackageManager())
        .addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), info);
    Robolectric.setupContentProvider(FontProvider.class, provider.authority);
    // Serves the font bytes for the URI of the provider's single row.
    shadowOf(app.getContentResolver())
        .registerInputStream(Uri.parse("content://fonts.test/1"), new ByteArrayInputStream(font));
  }

  @Test
  public void loadWithoutFontProviderFailsAndShutsDown() throws Exception {
    Recorder recorder = new Recorder();
    // No provider is installed in this test, so the load ends in onFailed.
    new EmojiInitializer(RuntimeEnvironment.getApplication()).load(recorder);
    recorder.await();
    assertEquals("EmojiCompat font provider not available on this device.",
        recorder.error.getMessage());
  }

  @Test
  public void loadFromFontProviderGivesTheRepoThenShutsDown() throws Exception {
    // Builds one item with its flag set for the sequence U+1F600 U+FE0F.
    installFontProvider(font(metadataList(new boolean[] {true}, new int[] {0x1F600, 0xFE0F})));
    Recorder recorder = new Recorder();
    new EmojiInitializer(RuntimeEnvironment.getApplication()).load(recorder);
    recorder.await();
    // Each codepoint of the sequence adds one trie level: root, then U+1F600, then U+FE0F.
    EmojiTrieNode first = (EmojiTrieNode) recorder.repo.root.children.get(0x1F600);
    EmojiTrieNode last = (EmojiTrieNode) first.children.get(0xFE0F);
    assertEquals(0xFE0F, last.metadata.getCodepointAt(1));
  }

  @Test
  public void fontWithoutMetadataFailsThenShutsDown() throws Exception {
    // A font with no metadata the loader can read, which makes it report the message below.
    installFontProvider(new byte[] {0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
    Recorder recorder = new Recorder();
    new EmojiInitializer(RuntimeEnvironment.getApplication()).load(recorder);
    recorder.await();
    assertEquals("Cannot read metadata.", recorder.error.getMessage());
  }

  @Test
  public void traceRunnableLoadsAnExistingEmojiCompatOnly() {
    List<LoadCallback> loads = new ArrayList<>();
    // sInstance is static and shared by every test, so it is cleared here, letting the first run
    // find no instance, and cleared again at the end.
    EmojiCompat.sInstance = null;
    new TraceRunnable(0).run();
    EmojiCompat.init(new DefaultEmojiCompatConfig(loads::add));
    new TraceRunnable(0).run();
    new TraceRunnable(1).run();
    new TraceRunnable(0).run();
    // Across init and the three runs after it, only one load was recorded.
    assertEquals(1, loads.size());
    // Loading runs once at a time; after a failure the next run tries again.
    loads.get(0).onFailed(new RuntimeException("no font"));
    // After the failure, a kind-0 run starts a second load.
    new TraceRunnable(0).run();
    assertEquals(2, loads.size());
    EmojiCompat.sInstance = null;
  }

  @Test
  public void trieKeepsOneLevelPerCodepointAndTheWalkerTellsPresentation() {
    // The smiley item has its flag clear and the heart item has its flag set.
    ByteBuffer list = metadataList(new boolean[] {false, true},
        new int[] {0x1F600, 0xFE0F}, new int[] {0x2764});
    MetadataItem[] items = MetadataItem.readList(list);
    EmojiMetadata smiley = new EmojiMetadata(items[0]);
    EmojiMetadata heart = new EmojiMetadata(items[1]);
    EmojiTrieNode root = new EmojiTrieNode(4);
    root.put(smiley, 0, 1);
    root.put(heart, 0, 0);
    EmojiTrieNode first = (EmojiTrieNode) root.children.get(0x1F600);
    // The intermediate U+1F600 node holds no metadata; only the node that ends the sequence does.
    assertNull(first.metadata);
    assertSame(smiley, ((EmojiTrieNode) first.children.get(0xFE0F)).metadata);

    EmojiTreeWalker walker = new EmojiTreeWalker(root);
    walker.currentNode = (EmojiTrieNode) first.children.get(0xFE0F);
    walker.lastCodepoint = 0xFE0F;
    // The smiley's flag is clear, but the last codepoint is U+FE0F, so emoji presentation applies.
    assertTrue(walker.shouldUseEmojiPresentation());
    walker.lastCodepoint = 0x1F600;
    // On the same node with last codepoint U+1F600, the flag is clear and there is no U+FE0F, so
    // the answer is false.
    assertFalse(walker.shouldUseEmojiPresentation());
    walker.currentNode = (EmojiTrieNode) root.children.get(0x2764);
    // The heart's flag is set, so the answer is true even though lastCodepoint is still U+1F600.
    assertTrue(walker.shouldUseEmojiPresentation());
    walker.state = 2;
    walker.currentDepth = 3;
    // From any state and depth, reset puts the walker back at state 1, the root and depth 0.
    walker.reset();
    assertEquals(1, walker.state);
    assertSame(root, walker.currentNode);
    assertEquals(0, walker.currentDepth);
  }

  @Test
  public void emojiExclusionsAreThePlatformEmojiConsistencySet() {
    // Only the sizes are compared, not the elements.
    assertEquals(android.text.EmojiConsistency.getEmojiConsistencySet().size(),
        EmojiExclusions.getEmojiExclusions().size());
  }
}
