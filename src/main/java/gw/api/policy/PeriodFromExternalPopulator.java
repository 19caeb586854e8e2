package gw.api.policy;

import entity.PolicyPeriod;

import gw.lang.PublishInGosu;

/**
 * This interface represents an object that can populate a {@link entity.PolicyPeriod} object from an external source.
 */
@PublishInGosu
public interface PeriodFromExternalPopulator {
  /**
   * Once a period is being populated, then this method will be called
   * to allow you to fill in any other information from a source external to Elnovio Policy Center.
   */
  public void populatePeriod(PolicyPeriod period);
}
