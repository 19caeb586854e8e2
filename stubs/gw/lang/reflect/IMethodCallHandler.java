// Stand-in for the host platform's IMethodCallHandler: only the members this code base calls.
package gw.lang.reflect;

public class IMethodCallHandler {
}
