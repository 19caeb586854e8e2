// Stand-in for the host platform's ITypeLoaderListener: only the members this code base calls.
package gw.lang.reflect;

public interface ITypeLoaderListener {
}
