// Stand-in for the host platform's CiHashMap: only the members this code base calls.
package gw.util;

public class CiHashMap<K, V> {
}
