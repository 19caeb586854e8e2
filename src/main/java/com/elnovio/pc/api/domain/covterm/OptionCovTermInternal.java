/*
 * Coverage term whose value is one option from its OptionCovTermPattern. The clause stores only
 * the chosen option's public ID; reads look the option up by that ID, while string input and
 * output use the option code, so setValueFromString and getValueAsString round-trip.
 * checkCovTermValue checks the current option's availability against the clause's policy line.
 */
package com.elnovio.pc.api.domain.covterm;

import com.elnovio.pc.api.productmodel.CovTermOptInternal;
import com.elnovio.pc.api.productmodel.OptionCovTermPatternInternal;

import entity.Clause;
import entity.PolicyLine;

import gw.api.domain.covterm.OptionCovTerm;
import gw.api.productmodel.CovTermOpt;
import gw.api.productmodel.CovTermPattern;
import gw.api.productmodel.OptionCovTermPattern;
import gw.api.web.productmodel.ProductModelSyncIssue;
import gw.api.web.productmodel.UnavailableOptionValueIssue;
import gw.lang.Exportable;
import gw.lang.PublishInGosu;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import typekey.CovTermModelAgg;
import typekey.CovTermModelRest;
import typekey.CovTermModelVal;

@PublishInGosu
public class OptionCovTermInternal<T extends OptionCovTerm<T>>
  extends CovTermInternal
  implements OptionCovTerm<T> {

  public OptionCovTermInternal(OptionCovTermPattern pattern, Clause clause) {
    super(pattern, clause);
  }

  @Override
  public String getDisplayValue() {
    CovTermOpt<T> optionValue = getOptionValue();
    return optionValue != null ? optionValue.getDisplayName() : "";
  }

  @Override
  @Exportable
  public CovTermModelAgg getAggregationModel() {
    return getPattern().getAggregationModel();
  }

  @Override
  public CovTermModelRest getRestrictionModel() {
    return getPattern().getRestrictionModel();
  }

  CovTermModelVal getValueType() {
    return getPattern().getValueType();
  }

  @Override
  public BigDecimal getValue() {
    CovTermOpt optionValue = getOptionValue();
    // The numeric value comes from the chosen option, so it is null when no option is set.
    return optionValue == null ? null : optionValue.getValue();
  }

  @Override
  public CovTermOpt<T> getOptionValue() {
    // The stored public ID is resolved on every call; this term keeps no option object of its own.
    return CovTermOptInternal.getByPublicID((String) this.innerGetValue());
  }

  @Override
  public List<? extends ProductModelSyncIssue> checkCovTermValue() {
    // The line is taken from the clause's owning coverable; checkCovTermValueByLine lets callers
    // supply a different line.
    PolicyLine policyLine = getClause().getOwningCoverable().getPolicyLine();
    return checkCovTermValueByLine(policyLine);
  }

  /**
   * Use the specified line during validation, instead of whatever line was set.
   */
  @Override
  public List<? extends ProductModelSyncIssue> checkCovTermValueByLine(PolicyLine policyLine) {
    CovTermOpt value = getOptionValue();
    // The option itself may be null, which could actually be allowed. We check it for
    // availability only if it's not null.
    if (value != null && !value.isAvailableByLine(((OptionCovTermPatternInternal) getPattern())
        .getChoiceAvailabilityContext(this), this, policyLine)) {
      // An option unavailable for the line yields exactly one issue naming it; an available or
      // empty option yields an empty list.
      return Collections.singletonList(new UnavailableOptionValueIssue(value, this));
    }

    return Collections.emptyList();
  }

  /**
   * Use this method to set the instance of the Option value.
   */
  @Override
  public void setOptionValue( CovTermOpt<T> optionValue ) {
    if (optionValue != null) {
      CovTermPattern pattern = getPattern();
      OptionCovTermPattern optionTermPattern = optionValue.getCovTermPattern();
      // Rejects an option that belongs to another pattern; if either pattern is null the check is
      // skipped and the option is stored.
      if (pattern != null && optionTermPattern != null && !pattern.equals(optionTermPattern)) {
        throw new IllegalArgumentException("Tried to add an option \"" + optionValue + "\" belonging to term pattern \"" +
            optionTermPattern.getCodeIdentifier() + "\" to a coverage term of pattern \"" +
            pattern.getCodeIdentifier() + "\"");
      }

      // The value of this covterm is the option's public ID.
      this.innerSetValue(optionValue.getPublicID());
    }
    else {
      this.innerSetValue(null);
    }
  }

  @Override
  public void setValueFromString(String optionCode) {
    OptionCovTermPattern<T> pattern = getPattern();
    if (null != pattern) {
      // Lookup is by option code on this term's pattern; a null lookup result or a missing pattern
      // clears the value rather than throwing.
      CovTermOpt<T> cto = pattern.getCovTermOpt(optionCode);
      if (null != cto) {
        this.setOptionValue(cto);
        return;
      }
    }
    this.setOptionValue(null);
  }

  @Override
  public String getValueAsString() {
    String code = (String) this.innerGetValue();
    CovTermOpt option = CovTermOptInternal.getByPublicID(code);
    // Returns the option code, not the stored public ID, matching what setValueFromString accepts;
    // an ID with no matching option gives null.
    return option == null ? null : option.getOptionCode();
  }

  @Override
  public OptionCovTermPattern<T> getPattern() {
    return (OptionCovTermPattern) super.getPattern();
  }
}
