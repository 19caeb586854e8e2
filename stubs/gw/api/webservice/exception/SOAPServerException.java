// Stand-in for the host platform's SOAPServerException: only the members this code base calls.
package gw.api.webservice.exception;

public class SOAPServerException extends RuntimeException {
  public SOAPServerException(String s) {
  }
}
