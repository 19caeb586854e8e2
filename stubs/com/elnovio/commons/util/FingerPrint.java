// Stand-in for the host platform's FingerPrint: a digest of some content.
package com.elnovio.commons.util;

public class FingerPrint {
  private final byte[] _digest;

  public FingerPrint(byte[] digest) {
    _digest = digest.clone();
  }

  public String toHexString() {
    StringBuilder hex = new StringBuilder();
    for (byte b : _digest) {
      hex.append(String.format("%02x", b));
    }
    return hex.toString();
  }

  @Override
  public String toString() {
    return toHexString();
  }
}
