package gw.plugin.reinsurance;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.Contact;
import entity.PolicyPeriod;
import entity.Reinsurable;

import gw.api.validation.EntityValidation;
import gw.lang.PublishInGosu;

import java.util.Date;
import java.util.List;

import typekey.RICoverageGroupType;
import typekey.ValidationLevel;

/**
 * Lifecycle hooks for reinsurables. Risks are attached, reattached and detached as branches are
 * applied, withdrawn or bound. The interface also covers risk validation and location risk groups.
 * validateRisk signals success with an empty array, not null. Location risk groups are plain
 * strings. getRisksInALocationRiskGroup returns risk numbers, not Reinsurables, for the group as
 * of the given date.
 */
@PublishInGosu()
public interface IReinsurancePlugin
extends InternalPlugin {
  
  /**
   * Called when a risk is attached. The plugin should add the risk
   * to the appropriate treaties.
   */
  public void attachRisk( Reinsurable  risk );
  
  /**
   * Called when a risk is reattached. The plugin should
   * add the risk back to treaties.
   */
  public void reattachRisk( Reinsurable  risk );
  
  
  /**
   * Called when a risk is detached.
   * 
   * The detachFrom parameter is the policy period to detach from.
   * 
   * The plugin should remove the risk from any treaties.
   */
  public void detachRisk( Reinsurable  risk, PolicyPeriod detachFrom);
  
  /**
   * Called after changes from a branch have been applied.
   */
  public void postApplyChangesFromBranch(PolicyPeriod period);
  
  /**
   * Validates a risk at the given validation level.
   * 
   * The returned array should be empty if validation has passed.
   */
  public EntityValidation[] validateRisk(Reinsurable  risk, ValidationLevel level);
  
  /**
   * Called when a branch is withdrawn.
   * 
   * The implementer should detach all reinsurables for that policy period that are still attached
   * but not part of any subsequent policy period.
   */
  public void withdrawBranch(PolicyPeriod period);
  
  /**
   * Called when the branch is bound.
   */
  public void bindBranch(PolicyPeriod period);
  
  /**
   * Called to check whether a contact may be deleted.
   * 
   * The implementer should check if there is risk data associated to the contact and return true/false appropriately.
   */
  public boolean isContactDeletable(Contact contact);
  
  
  /**
   * This method allows the Reinsurance Interface to return data about an individual risk.
   */
  public IRIRiskInfo findReinsuranceRiskInfo( Reinsurable [] riskInfos , RICoverageGroupType type, Date effectiveAsOfDate);
  
  /**
   * This method retrieves the location risk group of a risk.
   */
  public String getLocationRiskGroup(Reinsurable  riskInfo);

  /**
   * This method sets the location risk group value for a risk.
   */
  public void setLocationRiskGroup(Reinsurable  riskInfo, String locationRiskGroup);
  
  /**
   * This method allows you to retrieve a list of "riskNumber's" for Reinsurables that belong to the
   * provided location risk group.
   */
  public List<String> getRisksInALocationRiskGroup( String locationRiskGroup, Date effectiveDate );  
}
