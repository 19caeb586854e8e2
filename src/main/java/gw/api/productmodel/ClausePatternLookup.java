/*
 * Static lookups that fetch clause patterns and their coverage, condition and exclusion subtypes
 * from the product model. Each lookup is either by public ID or by code identifier and passes the
 * wanted pattern class, so the product model returns that type.
 */
package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.ProductModel;
import com.elnovio.pc.system.dependency.PCDependencies;

public class ClausePatternLookup {
  /**
   * Looks up by public ID, typed as ClausePattern; the methods below do the same for one subtype
   * each, by public ID or by code identifier.
   */
  public static ClausePattern getByPublicID(String publicID) {
        return getProductModel() . getPattern (publicID, ClausePattern.class);
    }
  public static ClausePattern getByCodeIdentifier(String codeIdentifier) {
    return getProductModel() . getPatternByCodeIdentifier (codeIdentifier, ClausePattern.class);
  }
  public static CoveragePattern getCoveragePatternByPublicID(String publicID) {
    return getProductModel() . getPattern (publicID, CoveragePattern.class);
    }
  public static CoveragePattern getCoveragePatternByCodeIdentifier(String codeIdentifier) {
    return getProductModel() . getPatternByCodeIdentifier (codeIdentifier, CoveragePattern.class);
  }
  public static ConditionPattern getConditionPatternByPublicID(String publicID) {
    return getProductModel() . getPattern (publicID, ConditionPattern.class);
    }
  public static ConditionPattern getConditionPatternByCodeIdentifier(String codeIdentifier) {
    return getProductModel() . getPatternByCodeIdentifier (codeIdentifier, ConditionPattern.class);
  }
  public static ExclusionPattern getExclusionPatternByPublicID(String publicID) {
    return getProductModel() . getPattern (publicID, ExclusionPattern.class);
    }
  public static ExclusionPattern getExclusionPatternByCodeIdentifier(String codeIdentifer) {
    return getProductModel() . getPatternByCodeIdentifier (codeIdentifer, ExclusionPattern.class);
  }
  /**
   * Asks PCDependencies on every call instead of keeping a copy, so each lookup uses whatever
   * product model is current.
   */
  private static ProductModel getProductModel() {
    return PCDependencies.getProductModel();
  }
}
