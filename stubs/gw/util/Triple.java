// Stand-in for the host platform's Triple: only the members this code base calls.
package gw.util;

public class Triple<T, U, V> {
}
