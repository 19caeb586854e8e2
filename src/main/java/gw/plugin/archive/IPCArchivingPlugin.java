package gw.plugin.archive;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.PolicyTerm;

import gw.lang.PublishInGosu;

import java.rmi.RemoteException;
import java.util.Date;

/**
 * Plugin that deals with the archiving of policy data.
 */
@PublishInGosu
public interface IPCArchivingPlugin extends InternalPlugin {

  /**
   * Returns the earliest date/time that a given policy term can be
   * archived, or null if it can not be archived.
   */
  public Date getArchiveDate(PolicyTerm policyTerm) throws RemoteException;
}
