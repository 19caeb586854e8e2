// Stand-in for the host platform's ServerStateException: only the members this code base calls.
package gw.api.webservice.exception;

public class ServerStateException extends RuntimeException {
  public ServerStateException(String s) {
    super(s);
  }
}
