// Stand-in for the host platform's StartupPage: only the members this code base calls.
package typekey;

import gw.pl.persistence.type.TypeListTypeReference;

public class StartupPage {
  public static TypeListTypeReference<StartupPage> TYPE;

  public static StartupPage getTypeKey(String s) {
    return null;
  }

  public Object getCode() {
    return null;
  }
}
