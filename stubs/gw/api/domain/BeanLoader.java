// Stand-in for the host platform's BeanLoader: only the members this code base calls.
package gw.api.domain;

import gw.entity.IArrayPropertyInfo;
import java.util.List;

public class BeanLoader {
  public static List loadArrays(List list, IArrayPropertyInfo iArrayPropertyInfo) {
    return null;
  }
}
