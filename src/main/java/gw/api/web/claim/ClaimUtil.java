/*
 * Fetches claim details and grants the current user view rights on a claim through the configured
 * claim-search plugin. Plugin and connection failures are turned into messages the user sees. The
 * grant overloads all narrow down to the one taking a claim public ID, which makes the plugin
 * call; the others only choose which ID to pass.
 */
package gw.api.web.claim;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.integration.plugins.PluginException;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Claim;
import entity.ClaimDetail;

import gw.api.locale.DisplayKey;
import gw.api.util.LocationUtil;
import gw.api.webservice.exception.DataConversionException;
import gw.pl.util.ArgCheck;
import gw.plugin.claimsearch.IClaimSearchPlugin;

import java.net.ConnectException;
import java.rmi.RemoteException;

public class ClaimUtil {

  public static ClaimDetail getClaimDetail(Claim claim) {
	ClaimDetail detail = null;
	IClaimSearchPlugin plugin = (IClaimSearchPlugin)  PLDependencies.getPluginConfig().getPlugin(IClaimSearchPlugin.class);
	try {
	  // A missing plugin or a lost connection becomes a user-facing error. A data conversion
	  // problem yields a null detail. Any other remote failure is rethrown unchecked.
	  detail = plugin.getClaimDetail(claim);
	} catch (PluginException e) {
	  throw new UserDisplayableException(DisplayKey.get("Java.Policy.Claims.NoPluginConfigured"), e);
	} catch (ConnectException e) {
	  throw new UserDisplayableException(DisplayKey.get("Java.Policy.Claims.NoConnection"), e);
	} catch (DataConversionException e) {
	  // Callers must handle a null result whenever the remote data could not be converted.
	  detail = null;
	} catch (RemoteException e) {
	  throw new RuntimeException(e);
	}

	return detail;
  }

  /**
   * @deprecated Use giveClaimPermissions(Claim claim) or giveClaimPermissions(String claimPublicID) instead.
   */
  @Deprecated
  public static void giveClaimPermissions(ClaimDetail claimDetail) {
    // The claim's own public ID takes precedence, and the detail's ID is used only when the claim
    // has none. If both are null, nothing happens.
    if(claimDetail.getClaim().getClaimPublicID() != null){
      ClaimUtil.giveClaimPermissions(claimDetail.getClaim());
    } else if(claimDetail.getClaimPublicID() != null){
      ClaimUtil.giveClaimPermissions(claimDetail.getClaimPublicID());
    }
  }

  public static void giveClaimPermissions(Claim claim) {
    if(claim.getClaimPublicID() != null){
      ClaimUtil.giveClaimPermissions(claim.getClaimPublicID());
    }
  }

  public static void giveClaimPermissions(String claimPublicID) {
    String userName = PLDependencies.getCommonDependencies().getCurrentUser().getCredential().getUserName();
    try {
      // Because this check sits inside the try, a rejected user name is reported as a page error
      // rather than aborting the request.
      ArgCheck.nonNull(userName, "username");
      IClaimSearchPlugin plugin = (IClaimSearchPlugin)  PLDependencies.getPluginConfig().getPlugin(IClaimSearchPlugin.class);
      plugin.giveUserViewPermissionsOnClaim(claimPublicID, userName);
    } catch (IllegalArgumentException | DataConversionException e) {
      // Bad arguments and conversion problems are recorded as a request-scoped error naming the
      // user, the claim ID and the cause, and the method then returns normally.
      LocationUtil.addRequestScopedErrorMessage(DisplayKey.get("Java.Policy.Claims.UnableToGivePermission", userName, claimPublicID, e.getMessage()));
    } catch (PluginException e) {
      throw new UserDisplayableException(DisplayKey.get("Java.Policy.Claims.NoPluginConfigured"), e);
    } catch (ConnectException e) {
      throw new UserDisplayableException(DisplayKey.get("Java.Policy.Claims.NoConnection"), e);
    } catch (RemoteException e) {
      throw new RuntimeException(e);
    } catch (Exception e) {
      LocationUtil.addRequestScopedErrorMessage(DisplayKey.get("Java.Policy.Claims.UnableToGivePermission", userName, claimPublicID, e.getMessage()));
    }
  }
}
