// Stand-in for the host platform's Predicate: only the members this code base calls.
package gw.internal.ext.org.apache.commons.collections;

public class Predicate {
}
