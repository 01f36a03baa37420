package flatbuffer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * One emoji's table in the font's flatbuffers metadata list. Fields by vtable offset: 4 id,
 * 6 emoji style (a bool), 8 sdk added, 10 compat added, 12 width, 14 height, 16 codepoints.
 */
public final class MetadataItem {
    private static final int CODEPOINTS = 16;
    private static final int LIST = 6;

    public final ByteBuffer buffer;
    public final int position;
    private final int vtableStart;
    private final int vtableSize;

    public MetadataItem(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
        this.vtableStart = position - buffer.getInt(position);
        this.vtableSize = buffer.getShort(vtableStart);
    }

    /** The field's place relative to {@link #position}, or 0 when the table lacks it. */
    public int offset(int vtableOffset) {
        return vtableOffset < vtableSize ? buffer.getShort(vtableStart + vtableOffset) : 0;
    }

    public int codepointsLength() {
        int offset = offset(CODEPOINTS);
        return offset == 0 ? 0 : buffer.getInt(vector(position + offset) - 4);
    }

    public int codepoint(int index) {
        return buffer.getInt(vector(position + offset(CODEPOINTS)) + index * 4);
    }

    /** Start of the elements of the vector that the field at fieldPosition points to. */
    private int vector(int fieldPosition) {
        return fieldPosition + buffer.getInt(fieldPosition) + 4;
    }

    /** The items of the metadata list whose flatbuffer starts at the buffer's position. */
    public static MetadataItem[] readList(ByteBuffer data) {
        ByteBuffer buffer = data.slice().order(ByteOrder.LITTLE_ENDIAN);
        MetadataItem list = new MetadataItem(buffer, buffer.getInt(0));
        int offset = list.offset(LIST);
        if (offset == 0) {
            return new MetadataItem[0];
        }
        int elements = list.vector(list.position + offset);
        MetadataItem[] items = new MetadataItem[buffer.getInt(elements - 4)];
        for (int i = 0; i < items.length; i++) {
            int slot = elements + i * 4;
            items[i] = new MetadataItem(buffer, slot + buffer.getInt(slot));
        }
        return items;
    }
}
