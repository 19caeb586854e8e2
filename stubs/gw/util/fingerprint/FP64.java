// Stand-in for the host platform's FP64: only the members this code base calls.
package gw.util.fingerprint;

import java.nio.charset.StandardCharsets;

/** A 64-bit fingerprint of the strings it is extended with (FNV-1a over their UTF-8 bytes). */
public class FP64 {
  private static final long OFFSET = 0xcbf29ce484222325L;
  private static final long PRIME = 0x100000001b3L;
  private long _fp = OFFSET;

  public FP64(String s) {
    extend(s);
  }

  public void extend(String s) {
    for (byte b : s.getBytes(StandardCharsets.UTF_8)) {
      _fp ^= b & 0xff;
      _fp *= PRIME;
    }
  }

  public String toHexString() {
    return Long.toHexString(_fp);
  }
}
