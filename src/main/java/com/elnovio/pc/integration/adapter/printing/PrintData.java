/*
 * Holds a document's MIME type and its bytes for printing, either given directly or read fully
 * from a stream into memory.
 */
package com.elnovio.pc.integration.adapter.printing;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PrintData {

    private static final int CHUNK_SIZE = 8124;

    private final String _mimeType;
    private final byte[] _data;

    public PrintData(String mimeType, byte[] data) {
        _mimeType = mimeType;
        _data = data;
    }

    public PrintData(String mimeType, InputStream data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads in 8124-byte chunks, and a final short read writes only the bytes it read, so a
        // 10000-byte stream yields 8124 plus 1876 bytes.
        byte[] chunk = new byte[CHUNK_SIZE];
        int read;

        // Copies until the end of the stream; the stream is left open.
        while ((read = data.read(chunk)) != -1) {
            out.write(chunk, 0, read);
        }
        _data = out.toByteArray();
        _mimeType = mimeType;
    }

    public String getMimeType() {
        return _mimeType;
    }

    public byte[] getData() {
        // Returns the held array itself, so changes the caller makes show up in later reads and
        // streams.
        return _data;
    }

    public InputStream getInputStream() {
        return new ByteArrayInputStream(_data);
    }
}
