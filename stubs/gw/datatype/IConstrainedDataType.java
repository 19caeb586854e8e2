// Stand-in for the host platform's IConstrainedDataType: only the members this code base calls.
package gw.datatype;

public class IConstrainedDataType {
  public Integer getPrecision(Object o1, Object o2) {
    return null;
  }

  public Integer getScale(Object o1, Object o2) {
    return null;
  }
}
