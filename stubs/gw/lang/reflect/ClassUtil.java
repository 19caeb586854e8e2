// Stand-in for the host platform's ClassUtil: only the members this code base calls.
package gw.lang.reflect;

import com.elnovio.pc.system.lookuptables.LookupTables;

public class ClassUtil {
  public static String getPackage(Class<LookupTables> clazz) {
    return null;
  }
}
