// Stand-in for the host platform's GroupType: only the members this code base calls.
package typekey;

import com.elnovio.pc.system.lookuptables.LookupTablesConfigError;

public class GroupType {
  public static LookupTablesConfigError.ErrorEnum TC_ROOT;
}
