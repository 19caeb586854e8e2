package gw.policy;

import entity.PolicyPeriod;
import entity.Reinsurable;

import gw.api.system.PCConfigParameters;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.plugin.Plugins;
import gw.plugin.reinsurance.IReinsurancePlugin;
import gw.validation.PCValidationBase;
import gw.validation.PCValidationContext;

/**
 * The validation of one policy period that the job processes run before a period moves on: the
 * period's structural invariants (InvariantValidation), recorded in the given context. Its
 * reinsurance checks ask the reinsurance plugin about each of the period's risks, only where the
 * reinsurance module is on.
 */
public class PolicyPeriodValidation extends PCValidationBase implements IPolicyPeriodValidation {
  static {
    GosuClassPathThing.init();
  }

  private final PolicyPeriod _period;

  public PolicyPeriodValidation(PCValidationContext context, PolicyPeriod period) {
    super(context);
    _period = period;
  }

  @Override
  protected void validateImpl() {
    new InvariantValidation(getContext(), _period).validate();
  }

  @Override
  public void checkReinsurance() {
    if (PCConfigParameters.RIModuleOn()) {
      for (Reinsurable risk : _period.getPolicyRisks()) {
        getResult().addValidations(Plugins.get(IReinsurancePlugin.class).validateRisk(risk, getLevel()));
      }
    }
  }
}
