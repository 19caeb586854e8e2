// Stand-in for the host platform's ActivityStatus: only the members this code base calls.
package typekey;

import gw.pl.persistence.type.TypeListTypeReference;

public class ActivityStatus {
  public static ActivityStatus TC_CANCELED;
  public static Object TC_COMPLETE;
  public static Object TC_OPEN;
  public static TypeListTypeReference<ActivityStatus> TYPE;

  public String getCode() {
    return null;
  }
}
