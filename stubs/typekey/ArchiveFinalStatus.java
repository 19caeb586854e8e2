// Stand-in for the host platform's ArchiveFinalStatus: only the members this code base calls.
package typekey;

public class ArchiveFinalStatus {
  public static ArchiveFinalStatus TC_FAILEDCOMMIT;
  public static ArchiveFinalStatus TC_SUCCEEDED;
}
