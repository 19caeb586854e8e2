// Stand-in for the host platform's AbstractBuildingClassCode: only the members this code base calls.
package entity;

public class AbstractBuildingClassCode {
  public Object getCode() {
    return null;
  }
}
