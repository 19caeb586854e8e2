// Stand-in for the host platform's XmlModule_pl: only the members this code base calls.
package gw.internal.xml.modules;

import gw.internal.xml.module.RuntimeModule;
import java.util.Collections;

public final class XmlModule_pl extends RuntimeModule {
  public static final XmlModule_pl INSTANCE = new XmlModule_pl();

  private XmlModule_pl() {
    super("pl", XmlModule_pl.class.getClassLoader(), Collections.emptyList(), Collections.emptyMap());
  }
}
