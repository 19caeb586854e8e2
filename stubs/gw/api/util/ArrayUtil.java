// Stand-in for the host platform's ArrayUtil: only the members this code base calls.
package gw.api.util;

import com.elnovio.pc.web.controller.SessionItem;

public class ArrayUtil {
  public static SessionItem[] reverse(SessionItem[] sessionItems) {
    return null;
  }
}
