// Stand-in for the host platform's ArchivingLogger: only the members this code base calls.
package gw.api.archiving;

public class ArchivingLogger {
  public static void debug(String s) {
  }

  public static void info(String s) {
  }
}
