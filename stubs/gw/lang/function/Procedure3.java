// Stand-in for the host platform's Procedure3: only the members this code base calls.
package gw.lang.function;

public class Procedure3<T, U, V> {
}
