// Stand-in for the host platform's GWConfigurationException: only the members this code base calls.
package gw.pl.exception;

public class GWConfigurationException extends RuntimeException {
  public GWConfigurationException(String s) {
    super(s);
  }

  public GWConfigurationException(String s, Exception exception) {
    super(s, exception);
  }
}
