// Stand-in for the host platform's DataTypeException: only the members this code base calls.
package gw.datatype;

public class DataTypeException extends RuntimeException {
}
