// Stand-in for the host platform's AbstractProductModelValueProvider: only the members this code base calls.
package gw.rating.rtm.valueprovider;

public class AbstractProductModelValueProvider {
  public static String[] removeQuotes(String[] ss) {
    return null;
  }
}
