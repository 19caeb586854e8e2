// Stand-in for the host platform's EffDatedChangeType: only the members this code base calls.
package typekey;

public class EffDatedChangeType {
  public static Object TC_MERGE;
  public static Modification TC_MERGE_BASE;
  public static AccountStatus TC_SLICE_MERGED;
}
