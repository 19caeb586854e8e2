// Stand-in for the host platform's MatchableTreeTraverserUtils: only the members this code base calls.
package gw.api.match;

import entity.EffDated;
import entity.KeyableBean;
import gw.entity.IArrayPropertyInfo;
import gw.lang.reflect.IType;

public class MatchableTreeTraverserUtils {
  public static void addElementToArray(IArrayPropertyInfo iArrayPropertyInfo, EffDated effDated, KeyableBean keyableBean) {
  }

  public static boolean isInEffDatedGraph(IType iType) {
    return false;
  }
}
