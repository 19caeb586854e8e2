// Stand-in for the host platform's XmlModule_appcommons_contact: only the members this code base calls.
package gw.internal.xml.modules;

import gw.internal.xml.module.XmlModule;

public class XmlModule_appcommons_contact {
  public static XmlModule INSTANCE;
}
