// Stand-in for the host platform's SOAPException: only the members this code base calls.
package gw.api.webservice.exception;

public class SOAPException extends RuntimeException {
}
