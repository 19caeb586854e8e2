// Stand-in for the host platform's Parser: only the members this code base calls.
package gw.rating.rtm.valueprovider;

public class Parser {
  public static Parser parse(Object o) {
    return null;
  }

  public String getClassName() {
    return null;
  }
}
