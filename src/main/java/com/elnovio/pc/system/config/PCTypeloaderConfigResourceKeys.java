package com.elnovio.pc.system.config;

import com.elnovio.modules.key.ConfigResourceKey;
import com.elnovio.modules.key.SingleDirKey;
import com.elnovio.modules.key.SingleFileKey;
import com.elnovio.pl.config.PLConfigResourceKeys;

/**
 * The configuration resources that the PC type loaders read: script classes, libraries, rules,
 * the product model and the system tables. PCConfigResourceKeys adds the rest.
 */
public abstract class PCTypeloaderConfigResourceKeys extends PLConfigResourceKeys {

  public static final ConfigResourceKey GOSU_CLASSES_DIR = dir("gsrc", "config/gsrc").required().build();
  public static final ConfigResourceKey LIBRARIES_DIR = dir("lib", "config/lib").build();
  public static final ConfigResourceKey RULES_DIR = dir("rules", "config/rules").required().build();
  public static final ConfigResourceKey PRODUCTMODEL_DIR = dir("productmodel", "config/resources/productmodel").required().build();

  /**
   * The system table data files sit in their own directory beside the product model directory,
   * whose structure check allows only its four pattern directories.
   */
  public static final SingleDirKey SYSTABLES_DIR = singleDir("systables", "config/resources/systables").required().build();
  public static final SingleFileKey SYSTABLES_XML = file("systables.xml", "config/resources/systables.xml").required().build();
  public static final SingleFileKey SYSTABLES_XSD = file("systables.xsd", "config/resources/systables.xsd").locked().required().build();
}
