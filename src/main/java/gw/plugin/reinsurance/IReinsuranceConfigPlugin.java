package gw.plugin.reinsurance;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.Coverage;
import entity.PolicyPeriod;
import entity.RIAgreement;
import entity.RIProgram;
import entity.RIRisk;
import entity.Reinsurable;
import entity.SurplusRITreaty;

import gw.lang.PublishInGosu;
import gw.pl.currency.MonetaryAmount;

import java.util.Date;
import java.util.List;

import typekey.Currency;
import typekey.RIAttachmentInclusionType;

/**
 * Supplies the configurable inputs to reinsurance: currency, retentions, inclusion types,
 * ceded-amount overrides, the effective time, risk numbers and program choice.
 * shouldPolicyTermGenerateReinsurables receives a PolicyPeriod even though its parameter is named
 * policyTerm. chooseReinsuranceProgram gets the candidate programs together with a SearchType. The
 * SearchType says whether active, draft or prior-year programs are being searched, so one
 * implementation can serve all three lookups.
 */
@PublishInGosu()
public interface IReinsuranceConfigPlugin
extends InternalPlugin {
  /**
   * Used to determine which currency is used for reinsurance based on
   * the coverages in a risk.
   */
  public Currency getReinsuranceCurrency( List<Coverage> coverages );

  /**
   * Used to determine the default gross retention amount for a risk.
   */
  public MonetaryAmount getDefaultGrossRetention( RIRisk risk);

  /**
   * Used to determine the value to use for target max retention of a risk.
   */
  public MonetaryAmount getTargetMaxRetention(RIRisk riskInfo);

  /**
   * Used to determine the inclusion type of an agreement for a risk.
   */
  public RIAttachmentInclusionType getInclusionType( RIRisk riskInfo, RIAgreement agreement );

  /**
   * Used to get an override for the ceded amount of a risk
   * on a surplus treaty.
   */
  public MonetaryAmount getOverrideCededAmountForSurplusRITreaty(RIRisk reinsurable, SurplusRITreaty treaty);

  /**
   * Gets the effective time to use for reinsurance.
   */
  public Date getReinsuranceEffectiveTime();

  /**
   * Generates a risk number.
   */
  public String generateRiskNumber();

  /**
   * Implement this method and return true if reinsurables should be generated for the policy term of the given period.
   */
  public boolean shouldPolicyTermGenerateReinsurables(PolicyPeriod policyTerm);

  /**
   * Implement this method and return true if the provided RIProgram is valid to be attached to the given Reinsurable.
   */
  public boolean programCanCoverReinsurable(RIProgram program, Reinsurable reinsurable);  

  /**
   * Implement this method to select the correct RIProgram.
   * This plugin method will be provided with a list of candidate RIProgram objects to choose from, a specific Reinsurable object, a specific effective Date object, and a specific SearchType enum value.
   */
  public RIProgram chooseReinsuranceProgram(RIProgram[] programs, Reinsurable reinsurable, Date effectiveDate, gw.plugin.reinsurance.SearchType searchType);
}
