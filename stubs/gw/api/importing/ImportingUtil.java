// Stand-in for the host platform's ImportingUtil: only the members this code base calls.
package gw.api.importing;

public class ImportingUtil {
  public static String DATABASE_ID_ATTRIB;
}
