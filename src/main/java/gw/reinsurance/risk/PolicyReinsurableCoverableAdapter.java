/*
 * Adapts a policy period to the reinsurable-coverable API. It creates policy risks owned by the
 * period and lists the period's existing policy risks. Two coverables count as the same when both
 * are policy periods with equal period IDs.
 */
package gw.reinsurance.risk;

import entity.PolicyPeriod;
import entity.PolicyRisk;
import entity.Reinsurable;

import gw.api.reinsurance.ReinsurableCoverable;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Key;

import java.util.Objects;

/**
 * Adapter for making PolicyPeriod implement the ReinsurableCoverable API.
 */
public class PolicyReinsurableCoverableAdapter implements ReinsurableCoverable, IGosuClassObject
{
  PolicyPeriod _owner;

  static {
    GosuClassPathThing.init();
  }

  public PolicyReinsurableCoverableAdapter( PolicyPeriod owner ) {
    _owner = owner;
  }

  /**
   * @return a new Reinsurable risk
   */
  @Override
  public Reinsurable createReinsurableRisk()
  {
    PolicyRisk policyRisk = new PolicyRisk( _owner );
    return policyRisk;
  }

  @Override
  public boolean isTheSame( ReinsurableCoverable other )
  {
    if (other instanceof PolicyPeriod)
    {
      // A null owner gives a null ID, which Objects.equals matches only against another null
      // period ID.
      Key ownerPeriodId = _owner == null ? null : _owner.getPeriodId();
      Key otherPeriodId = ((PolicyPeriod) other).getPeriodId();
      return Objects.equals(ownerPeriodId, otherPeriodId);
    }
    else
    {
      // Null, or any coverable that is not a policy period, is reported as different.
      return false;
    }
  }
  
  @Override
  public Reinsurable[] getReinsurables()
  {
    return _owner == null ? null : _owner.getPolicyRisks();
  }

  @Override
  public IType getIntrinsicType()
  {
    return GosuRuntimeMethods.getType(this);
  }

}
