// Stand-in for the host platform's DataTypeException: a value does not fit its data type.
package gw.datatype;

public class DataTypeException extends RuntimeException {
  public DataTypeException() {
  }

  public DataTypeException(String message) {
    super(message);
  }
}
