/*
 * Declares static keys for PC configuration files and directories, each built with the file,
 * singleDir or dir builder and optionally marked required or locked before build.
 * getDeployableResources groups four directory keys that are not declared here, so they are
 * inherited through the superclass hierarchy.
 */
package com.elnovio.pc.system.config;

import com.elnovio.modules.key.ConfigResourceKey;
import com.elnovio.modules.key.SingleDirKey;
import com.elnovio.modules.key.SingleFileKey;
import com.elnovio.modules.key.VDirKey;

/**
 * Immutable keys describing the configuration resources (files and directories) used by PC.
 */
public abstract class PCConfigResourceKeys extends PCTypeloaderConfigResourceKeys {

  /**
   * Builds a new array on each call, so a caller that changes its copy does not affect later
   * callers.
   */
  public static ConfigResourceKey[] getDeployableResources() {
    return new ConfigResourceKey[] {
            GOSU_CLASSES_DIR,
            LIBRARIES_DIR,
            RULES_DIR,
            PRODUCTMODEL_DIR };
  }

  
  /**
   * The StateSets XML and its schema are both required; only the schema is also locked, as with
   * the difftree schema below.
   */
  public static final SingleFileKey STATESETS_XML = file("StateSets.xml", "config/statesets/StateSets.xml").required().build();
  public static final SingleFileKey STATESETS_XSD = file("StateSets.xsd", "config/statesets/StateSets.xsd").locked().required().build();


  public static final SingleDirKey FORMS_DIR = singleDir("forms", "config/resources/productmodel/formpatterns").build();


  public static final SingleDirKey DATAGEN_DIR = singleDir("datagen", "config/resources/datagen").build();


  /**
   * dir yields a VDirKey while singleDir yields a SingleDirKey; the difftree directory is
   * required, whereas the forms and datagen directories are not.
   */
  public static final VDirKey DIFF_TREE_XML_DIR = dir("difftree", "config/resources/diff").required().build();
  public static final SingleFileKey DIFF_TREE_XSD = file("difftree.xsd", "config/resources/diff/schema/difftree.xsd").locked().required().build();


  public static final SingleFileKey EMERALD_DB_UPGRADE_CONFIG_PROPERTIES = file("emerald-dbupgrade-config.properties", "config/dbupgrade/emerald-dbupgrade-config.properties").build();


  public static final SingleFileKey POLICY_SEARCH_CONFIG = file("policy-search-config.xml", "/config/search/policy-search-config.xml").build();


  public static final VDirKey EXPORT_IMPORT_METADATA_DIR = dir("exportimport", "config/resources/exportimport").required().build();
}
