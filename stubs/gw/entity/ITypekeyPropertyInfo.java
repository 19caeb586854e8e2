// Stand-in for the host platform's ITypekeyPropertyInfo: only the members this code base calls.
package gw.entity;

public class ITypekeyPropertyInfo implements IEntityPropertyInfo {
  public String getName() {
    return null;
  }
}
