// Stand-in for the host platform's InternalToolsUtil: only the members this code base calls.
package gw.api.tools;

public class InternalToolsUtil {
  public static void reloadPCFServiceFromExternalSource() {
  }
}
