/*
 * Asks the LookupCreationPlugin to validate every lookup table definition and logs each returned
 * error under the LOOKUPS category. Only a production server mode turns those errors into an
 * exception that blocks startup.
 */
package com.elnovio.pc.system.sanitycheck.poststartup;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.sanitycheck.PostStartupSanityCheck;

import gw.api.system.PCLoggerCategory;
import gw.pl.exception.GWLifecycleException;
import gw.plugin.Plugins;
import gw.plugin.lookup.LookupCreationPlugin;

import java.util.List;

public class LookupTableDefinitionSanityCheck extends PostStartupSanityCheck {
  public LookupTableDefinitionSanityCheck()
  {
  }

  public void sanityCheck() throws GWLifecycleException {
    LookupCreationPlugin plugin = Plugins.get(LookupCreationPlugin.class);
    List<String> errors = plugin.validateAllLookups();
    if (errors.size() > 0) {
      for (String error : errors) {
        PCLoggerCategory.LOOKUPS.error(error);
      }
      // In non-production modes the errors are logged only and startup continues.
      if (PLDependencies.getServerMode().isProduction()) {
        throw new GWLifecycleException("Lookup Table Definition(s) are not consistent with actual lookups available");
      }
    }
  }
}
