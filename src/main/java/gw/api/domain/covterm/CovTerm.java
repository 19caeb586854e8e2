package gw.api.domain.covterm;

import entity.Clause;
import entity.PolicyLine;

import gw.api.productmodel.CovTermPattern;
import gw.api.web.productmodel.ProductModelSyncIssue;
import gw.lang.Exportable;
import gw.lang.PublishInGosu;

import java.util.List;

import typekey.CovTermModelType;

/**
 * Base interface for all covterms.  This interface only includes methods common to
 * all covterm types.
 */
@PublishInGosu
public interface CovTerm {
  /**
   * Only members common to every cov term kind live here. Typed value access is in the
   * subinterfaces.
   */
  public String getDisplayValue();
  public String getValueTypeName();

  @Exportable
  public CovTermModelType getModelType();

  public CovTermPattern getPattern();

  /**
   * @deprecated Returns a pattern code rather than a pattern public id.
   */
  @Deprecated
  public String getPatternCode();

  /**
   * Use this rather than the deprecated getPatternCode, which returns a code, not a public id.
   */
  public String getPatternPublicId();

  /**
   * This method return the patternCode + '_' + segmentCode or the patternCode
   * If the segment is defined OnlyWithinCovTypes, or not defined.  This allows
   * us to uniquely identify a covterm of the the same general type across clauses.
   */
  public String getPatternCodeIdentifier();

  public Clause getClause();


  // Access value generically as a string.
  public void setValueFromString(String passedInString);

  /**
   * String counterpart of setValueFromString, usable without knowing the concrete value type.
   */
  public String getValueAsString();

  /**
   * Returns the display name of the cov term.
   */
  public String getDisplayName();


  /**
   * Checks that the value set and value type is valid
   */
  public List<? extends ProductModelSyncIssue> checkCovTermValue();

  /**
   * Checks that the value set and value type is valid
   */
  public List<? extends ProductModelSyncIssue> checkCovTermValueByLine(PolicyLine line);
}
