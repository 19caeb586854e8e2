// Stand-in for the host platform's Predicate: only the members this code base calls.
package gw.internal.ext.org.apache.commons.collections;

public interface Predicate {
  boolean evaluate(Object object);
}
