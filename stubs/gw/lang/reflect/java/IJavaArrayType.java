// Stand-in for the host platform's IJavaArrayType: only the members this code base calls.
package gw.lang.reflect.java;

public class IJavaArrayType {
}
