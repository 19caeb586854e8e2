// Stand-in for the host platform's PLConfigResourceKeys: only the members this code base calls.
package com.elnovio.pl.config;

import com.elnovio.modules.key.SingleFileKey;
import com.elnovio.modules.key.VDirKey;

public class PLConfigResourceKeys {
  public static SingleFileKey LOOKUPTABLES_XML;
  public static SingleFileKey LOOKUPTABLES_XSD;
  public static VDirKey SOLR_DOC_CONFIG_DIR;
}
