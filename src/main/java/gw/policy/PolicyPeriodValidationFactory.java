package gw.policy;

import entity.PolicyPeriod;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.validation.PCValidationContext;

/**
 * Gives the job processes' validator a PolicyPeriodValidation of the period in the context.
 */
public class PolicyPeriodValidationFactory implements IPolicyPeriodValidationFactory {

  @Override
  public IPolicyPeriodValidation newInstance(PCValidationContext context, PolicyPeriod period) {
    return new PolicyPeriodValidation(context, period);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
