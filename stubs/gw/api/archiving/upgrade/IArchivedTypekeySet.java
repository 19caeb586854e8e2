// Stand-in for the host platform's IArchivedTypekeySet: only the members this code base calls.
package gw.api.archiving.upgrade;

public class IArchivedTypekeySet {
  public IArchivedTypekey createTypekey(String s) {
    return null;
  }

  public IArchivedTypekey findTypekey(String s) {
    return null;
  }
}
