// Stand-in for the host platform's Blob: only the members this code base calls.
package gw.lang;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class Blob {
  private final byte[] _bytes;

  public Blob(byte[] bs) {
    _bytes = bs == null ? new byte[0] : bs.clone();
  }

  public long length() {
    return _bytes.length;
  }

  public InputStream toInputStream() {
    return new ByteArrayInputStream(_bytes);
  }

  public byte[] getBytes() {
    return _bytes.clone();
  }
}
