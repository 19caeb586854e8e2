/*
 * Plugin contract for claim lookups: search with a criteria object, fetch the detail for one
 * claim, and grant a user view rights on a claim by claim number and user public ID. Every method
 * declares RemoteException and ConnectException, so callers must handle both.
 */
package gw.plugin.claimsearch;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.Claim;
import entity.ClaimDetail;
import entity.ClaimSet;

import gw.lang.PublishInGosu;

import java.net.ConnectException;
import java.rmi.RemoteException;

@PublishInGosu
public interface IClaimSearchPlugin extends InternalPlugin {
  public ClaimSet searchForClaims(IClaimSearchCriteria criteria) throws RemoteException, ConnectException;

  public ClaimDetail getClaimDetail(Claim claim) throws RemoteException, ConnectException;

  public void giveUserViewPermissionsOnClaim(String claimNumber, String userPublicId) throws RemoteException, ConnectException;  
}
