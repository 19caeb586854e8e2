// Stand-in for the host platform's Supplier: only the members this code base calls.
package gw.lang.reflect;

public interface Supplier {
}
