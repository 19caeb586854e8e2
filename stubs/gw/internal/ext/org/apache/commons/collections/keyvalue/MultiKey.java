// Stand-in for the host platform's MultiKey: only the members this code base calls.
package gw.internal.ext.org.apache.commons.collections.keyvalue;

import gw.api.match.MatchableKey;
import gw.entity.IArrayPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import java.util.Arrays;

// A key made of several objects, equal when all of them are equal in order.
public class MultiKey {
  private final Object[] _keys;

  public MultiKey(Object[] os) {
    _keys = os.clone();
  }

  public MultiKey(MatchableKey matchableKey1, MatchableKey matchableKey2, IArrayPropertyInfo iArrayPropertyInfo) {
    this(new Object[] {matchableKey1, matchableKey2, iArrayPropertyInfo});
  }

  public MultiKey(MatchableKey matchableKey1, MatchableKey matchableKey2, ILinkPropertyInfo iLinkPropertyInfo, IArrayPropertyInfo iArrayPropertyInfo) {
    this(new Object[] {matchableKey1, matchableKey2, iLinkPropertyInfo, iArrayPropertyInfo});
  }

  public Object[] getKeys() {
    return _keys.clone();
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof MultiKey && Arrays.equals(_keys, ((MultiKey) o)._keys);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(_keys);
  }
}
