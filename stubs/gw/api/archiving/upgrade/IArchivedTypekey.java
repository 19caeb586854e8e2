// Stand-in for the host platform's IArchivedTypekey: only the members this code base calls.
package gw.api.archiving.upgrade;

public class IArchivedTypekey {
  public String getTypecode() {
    return null;
  }
}
