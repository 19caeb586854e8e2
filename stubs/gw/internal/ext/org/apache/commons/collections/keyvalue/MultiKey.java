// Stand-in for the host platform's MultiKey: only the members this code base calls.
package gw.internal.ext.org.apache.commons.collections.keyvalue;

import gw.api.match.MatchableKey;
import gw.entity.IArrayPropertyInfo;
import gw.entity.ILinkPropertyInfo;

public class MultiKey {
  public MultiKey(Object[] os) {
  }

  public MultiKey(MatchableKey matchableKey1, MatchableKey matchableKey2, IArrayPropertyInfo iArrayPropertyInfo) {
  }

  public MultiKey(MatchableKey matchableKey1, MatchableKey matchableKey2, ILinkPropertyInfo iLinkPropertyInfo, IArrayPropertyInfo iArrayPropertyInfo) {
  }

  public Object[] getKeys() {
    return null;
  }
}
