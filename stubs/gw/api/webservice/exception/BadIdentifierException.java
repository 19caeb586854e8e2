// Stand-in for the host platform's BadIdentifierException: only the members this code base calls.
package gw.api.webservice.exception;

public class BadIdentifierException extends RuntimeException {
  public BadIdentifierException(String s) {
  }
}
