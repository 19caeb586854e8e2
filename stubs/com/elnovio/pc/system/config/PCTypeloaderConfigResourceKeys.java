// Stand-in for the host platform's PCTypeloaderConfigResourceKeys: only the members this code base calls.
package com.elnovio.pc.system.config;

import com.elnovio.modules.key.ConfigResourceKey;
import com.elnovio.modules.key.SingleFileKey;

public class PCTypeloaderConfigResourceKeys {
  public static ConfigResourceKey GOSU_CLASSES_DIR;
  public static ConfigResourceKey LIBRARIES_DIR;
  public static ConfigResourceKey PRODUCTMODEL_DIR;
  public static ConfigResourceKey RULES_DIR;
  public static Object SYSTABLES_DIR;
  public static SingleFileKey SYSTABLES_XML;
  public static SingleFileKey SYSTABLES_XSD;

  public static Object dir(String s1, String s2) {
    return null;
  }

  public static Object file(String s1, String s2) {
    return null;
  }

  public static Object singleDir(String s1, String s2) {
    return null;
  }
}
