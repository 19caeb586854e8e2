// Stand-in for the host platform's DisplayKey: only the members this code base calls.
package com.elnovio.pl.system.locale;

public class DisplayKey {
  public DisplayKey(String s) {
  }

  public Object getTag() {
    return null;
  }

  public String localize() {
    return null;
  }

  public String localize(Object o) {
    return null;
  }

  public String localize(Object o1, Object o2) {
    return null;
  }

  public String localize(Object o1, Object o2, Object o3) {
    return null;
  }

  public String localize(Object o1, Object o2, String s, Object o3) {
    return null;
  }

  public String localize(String s1, String s2, String s3, String s4, String s5) {
    return null;
  }
}
