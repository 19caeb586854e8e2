// Stand-in for the host platform's Blob: only the members this code base calls.
package gw.lang;

public class Blob {
  public Blob(byte[] bs) {
  }
}
