// Stand-in for the host platform's PLConfigResourceKeys: only the members this code base calls.
package com.elnovio.pl.config;

import com.elnovio.modules.key.ConfigResourceKey;
import com.elnovio.modules.key.SingleDirKey;
import com.elnovio.modules.key.SingleFileKey;
import com.elnovio.modules.key.VDirKey;

public class PLConfigResourceKeys {
  public static final SingleFileKey LOOKUPTABLES_XML = file("lookuptables.xml", "config/lookuptables/lookuptables.xml").build();
  public static final SingleFileKey LOOKUPTABLES_XSD = file("lookuptables.xsd", "config/lookuptables/lookuptables.xsd").build();
  public static final VDirKey SOLR_DOC_CONFIG_DIR = dir("solr", "config/solr").build();

  protected static ConfigResourceKey.Builder<SingleFileKey> file(String name, String path) {
    return new ConfigResourceKey.Builder<>(name, path, SingleFileKey::new);
  }

  protected static ConfigResourceKey.Builder<SingleDirKey> singleDir(String name, String path) {
    return new ConfigResourceKey.Builder<>(name, path, SingleDirKey::new);
  }

  protected static ConfigResourceKey.Builder<VDirKey> dir(String name, String path) {
    return new ConfigResourceKey.Builder<>(name, path, VDirKey::new);
  }
}
