// Stand-in for the host platform's DataConversionException: only the members this code base calls.
package gw.api.webservice.exception;

public class DataConversionException extends RuntimeException {
}
