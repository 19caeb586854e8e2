// Stand-in for the host platform's RatingEntityGraphTraverser: only the members this code base calls.
package gw.rating.flow.util;

import gw.lang.reflect.IType;
import java.util.ArrayList;
import java.util.List;

public class RatingEntityGraphTraverser {
  public RatingEntityGraphTraverser(ArrayList<IType> arrayList, Object o) {
  }

  public List getTargetableElements(String s, IType iType) {
    return null;
  }
}
