// Stand-in for the host platform's BaseFeatureInfo: only the members this code base calls.
package gw.lang.reflect;

public class BaseFeatureInfo {
}
