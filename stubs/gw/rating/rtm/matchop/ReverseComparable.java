// Stand-in for the host platform's ReverseComparable: only the members this code base calls.
package gw.rating.rtm.matchop;

import gw.lang.reflect.LazyTypeResolver;

public class ReverseComparable {
  public ReverseComparable(LazyTypeResolver lazyTypeResolver, Comparable<Object> comparable) {
  }
}
