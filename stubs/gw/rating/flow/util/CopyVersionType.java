// Stand-in for the host platform's CopyVersionType: only the members this code base calls.
package gw.rating.flow.util;

public class CopyVersionType {
  public static CopyVersionType BRANCH;
  public static CopyVersionType COPY;
  public static CopyVersionType VERSION;
}
