/*
 * Gosu-visible plugin returning loss financials for an account, either all at once or as of a
 * date; both calls may throw RemoteException.
 */
package gw.plugin.losshistory;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.LossFinancials;

import gw.lang.PublishInGosu;

import java.rmi.RemoteException;
import java.util.Date;

/**
 * Plugin for retrieving loss financial details.
 */
@PublishInGosu
public interface ILossHistoryPlugin extends InternalPlugin {
  public LossFinancials[] getLossFinancialsForAccount(String accountNumber) throws RemoteException;

  /**
   * Keyed by account number and an as-of date, not by a policy identifier.
   */
  public LossFinancials getLossFinancialsForPolicy(String accountNumber, Date asOfDate) throws RemoteException;
}
