package gw.plugin.rateflow;

import entity.ImpactTestingRateBook;
import entity.PolicyPeriod;

import gw.plugin.gosu.PCExtensionInterfacesEnhancement;
import gw.transaction.Transaction;

import java.util.List;

import typekey.RatingStyle;
import typekey.ValidationLevel;

/**
 * The impact testing plugin used when none is configured: the baseline and the test period are
 * draft copies of the tested period over its own term, each committed in a bundle of its own, and
 * both are quoted through their job process. Every period is included.
 */
public class DefaultImpactTestingPlugin implements IImpactTestingPlugin {
  private List<ImpactTestingRateBook> _alternateRatebooks;

  @Override
  public PolicyPeriod createBaselinePeriod(PolicyPeriod impactTestedPeriod) {
    return copy(impactTestedPeriod);
  }

  @Override
  public PolicyPeriod createTestPeriod(PolicyPeriod baselinePeriod, PolicyPeriod impactTestedPeriod) {
    return copy(impactTestedPeriod);
  }

  private static PolicyPeriod copy(PolicyPeriod period) {
    PolicyPeriod[] copy = new PolicyPeriod[1];
    Transaction.runWithNewBundle(bundle -> {
      PolicyPeriod original = bundle.add(period);
      copy[0] = original.createDraftBranchInNewPeriod(original.getPeriodStart(), original.getPeriodEnd());
    });
    return copy[0];
  }

  @Override
  public void requestBaselineQuote(PolicyPeriod period) {
    quote(period);
  }

  @Override
  public void requestTestQuote(PolicyPeriod period) {
    quote(period);
  }

  private static void quote(PolicyPeriod period) {
    Transaction.runWithNewBundle(bundle -> {
      PolicyPeriod branch = bundle.add(period);
      PCExtensionInterfacesEnhancement.getIPolicyPeriodExtensions().getJobProcess(branch)
          .requestQuote(null, ValidationLevel.TC_QUOTABLE, RatingStyle.TC_DEFAULT, false);
    });
  }

  @Override
  public boolean shouldIncludePeriod(PolicyPeriod period) {
    return period != null;
  }

  @Override
  public List<ImpactTestingRateBook> getAlternateRatebooks() {
    return _alternateRatebooks;
  }

  @Override
  public void setAlternateRatebooks(List<ImpactTestingRateBook> rateBooks) {
    _alternateRatebooks = rateBooks;
  }
}
