// Stand-in for the host platform's TypeKeyIDResolver: only the members this code base calls.
package com.elnovio.pl.system.typelist;

public class TypeKeyIDResolver {
  private final java.util.Map<Object, Integer> _ids = new java.util.concurrent.ConcurrentHashMap<>();

  /**
   * Each typekey gets the next ID the first time it is asked for, and keeps it.
   */
  public int getTypeKeyID(Object typeKey) {
    return _ids.computeIfAbsent(typeKey, k -> _ids.size() + 1);
  }
}
