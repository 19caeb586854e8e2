// Stand-in for the host platform's FP64: only the members this code base calls.
package gw.util.fingerprint;

public class FP64 {
  public FP64(String s) {
  }

  public void extend(String s) {
  }

  public String toHexString() {
    return null;
  }
}
