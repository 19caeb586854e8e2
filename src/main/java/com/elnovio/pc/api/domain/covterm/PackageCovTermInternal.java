/*
 * Coverage term whose value is one package from its PackageCovTermPattern, mirroring the option
 * term. The clause stores only the package's public ID, resolved on each read, while string input
 * and output use the package code. Availability checks run against the clause's policy line or one
 * supplied by the caller.
 */
package com.elnovio.pc.api.domain.covterm;

import com.elnovio.pc.api.productmodel.CovTermPackInternal;
import com.elnovio.pc.api.productmodel.PackageCovTermPatternInternal;

import entity.Clause;
import entity.PolicyLine;

import gw.api.domain.covterm.PackageCovTerm;
import gw.api.productmodel.CovTermPack;
import gw.api.productmodel.CovTermPattern;
import gw.api.productmodel.PackageCovTermPattern;
import gw.api.web.productmodel.ProductModelSyncIssue;
import gw.api.web.productmodel.UnavailablePackageValueIssue;
import gw.lang.PublishInGosu;

import java.util.Collections;
import java.util.List;

@PublishInGosu
public class PackageCovTermInternal<T extends PackageCovTerm<T>>
    extends CovTermInternal
    implements PackageCovTerm<T> {

  public PackageCovTermInternal(PackageCovTermPattern pattern, Clause coverage) {
    super(pattern, coverage);
  }

  @Override
  public String getDisplayValue() {
    // Resolves the stored ID twice, once for the null check and once for the display name.
    return getPackageValue() != null ? getPackageValue().getDisplayName() : "";
  }

  @Override
  public CovTermPack<T> getPackageValue() {
    return CovTermPackInternal.getByPublicID((String) this.innerGetValue());
  }

  /**
   * Use this method to set the instance of the Package value.
   */
  @Override
  public void setPackageValue(CovTermPack<T> value) {
    if (value != null) {
      CovTermPattern pattern = getPattern();
      PackageCovTermPattern valueTermPattern = value.getCovTermPattern();
      // A package from a different pattern throws; the check is skipped when either pattern is
      // null.
      if (pattern != null && valueTermPattern != null && !pattern.equals(valueTermPattern)) {
        throw new IllegalArgumentException("Tried to add a package value \"" + value + "\" belonging to term pattern \"" +
            valueTermPattern.getCodeIdentifier() + "\" to a coverage term of pattern \"" +
            pattern.getCodeIdentifier() + "\"");
      }

      // The value of this covterm is the package value's public ID.
      this.innerSetValue(value.getPublicID());
    }
    else {
      this.innerSetValue(null);
    }
  }

  @Override
  public void setValueFromString(String value) {
    PackageCovTermPattern<T> pattern = getPattern();
    if (null != pattern) {
      // Whatever the code lookup returns is stored directly, so a null result clears the value
      // just as a missing pattern does.
      setPackageValue(pattern.getCovTermPack(value));
    }
    else {
      setPackageValue(null);
    }
  }

  @Override
  public String getValueAsString() {
    String code = (String) this.innerGetValue();
    // No stored ID means no package, so the lookup is skipped.
    if (code == null) {
      return null;
    }

    PackageCovTermPattern pattern = getPattern();
    if (null != pattern) {
      CovTermPack value = CovTermPackInternal.getByPublicID(code);
      // Gives the package code rather than the public ID, the form setValueFromString looks up; an
      // ID with no matching package gives null.
      return value == null ? null : value.getPackageCode();
    }

    return null;
  }

  @Override
  public List<? extends ProductModelSyncIssue> checkCovTermValue() {
    PolicyLine policyLine = getClause().getOwningCoverable().getPolicyLine();
    return checkCovTermValueByLine(policyLine);
  }

  /**
   * Use the specified line during validation, instead of whatever line was set.
   */
  @Override
  public List<? extends ProductModelSyncIssue> checkCovTermValueByLine(PolicyLine policyLine) {
    CovTermPack value = getPackageValue();
    if (value != null && !value.isAvailableByLine(((PackageCovTermPatternInternal) getPattern())
        .getChoiceAvailabilityContext(this), this, policyLine)) {
      // An empty package is never an issue; an unavailable one yields a single issue for it.
      return Collections.singletonList(new UnavailablePackageValueIssue(value, this));
    }

    return Collections.emptyList();
  }

  @Override
  public PackageCovTermPattern<T> getPattern() {
    return (PackageCovTermPattern) super.getPattern();
  }
}
