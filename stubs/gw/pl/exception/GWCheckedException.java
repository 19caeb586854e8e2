// Stand-in for the host platform's GWCheckedException: only the members this code base calls.
package gw.pl.exception;

public class GWCheckedException extends Exception {
  public GWCheckedException(String message) {
    super(message);
  }
}
