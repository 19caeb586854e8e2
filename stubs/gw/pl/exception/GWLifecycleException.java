// Stand-in for the host platform's GWLifecycleException: only the members this code base calls.
package gw.pl.exception;

public class GWLifecycleException extends RuntimeException {
  public GWLifecycleException(String s) {
    super(s);
  }
}
