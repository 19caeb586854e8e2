// Stand-in for the host platform's IDataType: a named data type of a column.
package gw.datatype;

public interface IDataType {
  String getName();

  /** The constraints (length, scale, ...) of the type, or null for an unconstrained one. */
  default IConstrainedDataType asConstrainedDataType() {
    return null;
  }
}
