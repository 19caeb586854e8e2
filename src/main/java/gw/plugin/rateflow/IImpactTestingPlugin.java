package gw.plugin.rateflow;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.ImpactTestingRateBook;
import entity.PolicyPeriod;

import gw.lang.PublishInGosu;

import java.util.List;

/**
 * createTestPeriod takes the baseline period, so createBaselinePeriod must run first. Quote
 * requests are separate from period creation, which lets an implementation skip rerating when it
 * isn't needed.
 */
@PublishInGosu
public interface IImpactTestingPlugin extends InternalPlugin {

  // Create a custom "baseline" period for the given impact test
  public PolicyPeriod createBaselinePeriod(PolicyPeriod impactTestedPeriod);

  // Create a custom "test" period for the given impact test
  public PolicyPeriod createTestPeriod(PolicyPeriod baselinePeriod, PolicyPeriod impactTestedPeriod);

  // Provide a call to rerate the baseline period if necessary (e.g. by calling a web service)
  public void requestBaselineQuote(PolicyPeriod period);

  // Provide a call to rerate the test period if necessary (e.g. by calling a web service)
  public void requestTestQuote(PolicyPeriod period);

  // Returns TRUE if the period should be processed for impact testing, FALSE otherwise.
  public boolean shouldIncludePeriod(PolicyPeriod period);

  // Retrieve a list of alternate rate books as determined by the implementer
  public List<ImpactTestingRateBook> getAlternateRatebooks();
  
  // Set a list of alternate rate books as determined by the implementer
  public void setAlternateRatebooks(List<ImpactTestingRateBook> rateBooks);

}
