package gw.plugin.reinsurance;

import com.elnovio.pl.system.util.DateTimeUtil;

import entity.Coverage;
import entity.PolicyPeriod;
import entity.RIAgreement;
import entity.RIProgram;
import entity.RIRisk;
import entity.Reinsurable;
import entity.SurplusRITreaty;

import gw.api.system.PCConfigParameters;
import gw.api.system.database.SequenceUtil;
import gw.pl.currency.MonetaryAmount;

import java.util.Date;
import java.util.List;

import typekey.Currency;
import typekey.RIAttachmentInclusionType;

/**
 * The reinsurance configuration used when no other is configured. A policy term generates
 * reinsurables only while the reinsurance module is on; any program of the reinsurable's coverage
 * group may cover it, and of the programs found the one that took effect last on or before the
 * date is chosen. Reinsurance takes effect at midnight, like the policy periods, and risk numbers
 * are the values of one sequence. No retention, inclusion type or ceded amount is overridden.
 */
public class DefaultReinsuranceConfigPlugin implements IReinsuranceConfigPlugin {
  static final String RISK_NUMBER_SEQUENCE = "RIRiskNumber";

  @Override
  public Currency getReinsuranceCurrency(List<Coverage> coverages) {
    return null;
  }

  @Override
  public MonetaryAmount getDefaultGrossRetention(RIRisk risk) {
    return null;
  }

  @Override
  public MonetaryAmount getTargetMaxRetention(RIRisk riskInfo) {
    return null;
  }

  @Override
  public RIAttachmentInclusionType getInclusionType(RIRisk riskInfo, RIAgreement agreement) {
    return null;
  }

  @Override
  public MonetaryAmount getOverrideCededAmountForSurplusRITreaty(RIRisk reinsurable, SurplusRITreaty treaty) {
    return null;
  }

  @Override
  public Date getReinsuranceEffectiveTime() {
    return DateTimeUtil.trimToDay(new Date());
  }

  @Override
  public String generateRiskNumber() {
    return String.valueOf(SequenceUtil.next(1L, RISK_NUMBER_SEQUENCE));
  }

  @Override
  public boolean shouldPolicyTermGenerateReinsurables(PolicyPeriod policyTerm) {
    return PCConfigParameters.RIModuleOn();
  }

  @Override
  public boolean programCanCoverReinsurable(RIProgram program, Reinsurable reinsurable) {
    return true;
  }

  @Override
  public RIProgram chooseReinsuranceProgram(RIProgram[] programs, Reinsurable reinsurable, Date effectiveDate, SearchType searchType) {
    RIProgram chosen = null;
    for (RIProgram program : programs) {
      if (!program.getEffectiveDate().after(effectiveDate)
          && (chosen == null || program.getEffectiveDate().after(chosen.getEffectiveDate()))) {
        chosen = program;
      }
    }
    return chosen;
  }
}
