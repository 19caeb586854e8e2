/*
 * Checks before startup that the HVQ-related configuration parameters are consistent, collecting
 * every violated rule and failing startup with one exception that lists them all.
 */
package com.elnovio.pc.system.server.sanitycheck;

import com.google.common.collect.Lists;
import com.elnovio.pl.system.sanitycheck.PreStartupSanityCheck;

import gw.api.locale.DisplayKey;
import gw.api.system.PCConfigParameters;
import gw.api.system.PLConfigParameters;
import gw.pl.exception.GWLifecycleException;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class HVQPreStartupSanityCheck extends PreStartupSanityCheck
{
  public HVQPreStartupSanityCheck()
  {
  }

  public void sanityCheck() throws GWLifecycleException
  {
    internalSanityCheck();
  }

  static void internalSanityCheck() throws GWLifecycleException
  {
    // Unboxing these values throws NullPointerException if a parameter returns null.
    boolean archiveEnabled = (Boolean) PLConfigParameters.ArchiveEnabled.getValue();
    boolean hvqEnabled = (Boolean) PCConfigParameters.HVQEnabled.getValue();
    boolean hvqServer = (Boolean) PCConfigParameters.HVQServer.getValue();
    boolean reinsuranceModule = PCConfigParameters.RIModuleOn();

    List<String> errors = Lists.newArrayList();

    // An HVQ server needs HVQ enabled, archiving off and the reinsurance module off; each broken
    // rule adds its own message.
    if (hvqServer)
    {
      if( !hvqEnabled )
      {
        errors.add(DisplayKey.get("Java.Quoting.Error.HVQServerWithNonHVQEnabledError"));
      }
      if( archiveEnabled )
      {
        errors.add(DisplayKey.get("Java.Quoting.Error.HVQServerWithArchiveEnabledError"));
      }
      if( reinsuranceModule )
      {
        errors.add(DisplayKey.get("Java.Quoting.Error.HVQServerWithReinsuranceError"));
      }
    }
    else
    {
      // Off an HVQ server, enabling HVQ requires archiving to be enabled.
      if( hvqEnabled && !archiveEnabled )
      {
        errors.add(DisplayKey.get("Java.Quoting.Error.HVQEnabledWithNonArchiveEnabledError"));
      }
    }
    if( !errors.isEmpty() )
    {
       // Messages are joined one per line, so a server with archiving and reinsurance both on
       // reports two lines.
       throw new GWLifecycleException(StringUtils.join(errors, "\n"));
    }
  }
}
