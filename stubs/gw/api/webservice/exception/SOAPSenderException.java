// Stand-in for the host platform's SOAPSenderException: only the members this code base calls.
package gw.api.webservice.exception;

public class SOAPSenderException extends Exception {
  public SOAPSenderException(String message) {
    super(message);
  }
}
