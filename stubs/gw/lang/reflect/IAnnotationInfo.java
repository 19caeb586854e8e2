// Stand-in for the host platform's IAnnotationInfo: only the members this code base calls.
package gw.lang.reflect;

public class IAnnotationInfo {
}
