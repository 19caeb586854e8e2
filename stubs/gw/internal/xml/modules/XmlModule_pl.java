// Stand-in for the host platform's XmlModule_pl: only the members this code base calls.
package gw.internal.xml.modules;

import gw.internal.xml.module.XmlModule;

public class XmlModule_pl {
  public static XmlModule INSTANCE;
}
