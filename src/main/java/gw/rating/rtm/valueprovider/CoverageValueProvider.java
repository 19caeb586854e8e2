/*
 * Looks up coverage patterns by code identifier or by public ID. For a rate routine's coverage, it
 * builds the query parameter from the coverage's pattern code.
 */
package gw.rating.rtm.valueprovider;

import entity.Coverage;
import entity.RateTableColumn;

import gw.api.productmodel.ClausePatternLookup;
import gw.api.productmodel.ProductModelClass;
import gw.rating.flow.domain.CoverageQueryParameterSource;
import gw.rating.rtm.matchop.CoverageParam;

/**
 * Codes are coverage patterns. A rate routine passes a coverage for the column, which matches the
 * rows holding its pattern.
 */
public class CoverageValueProvider extends AbstractProductModelValueProvider implements CoverageQueryParameterSource {

  public CoverageValueProvider(RateTableColumn columnDefinition) {
    super(columnDefinition);
  }

  @Override
  protected ProductModelClass getPatternByCodeIdentifier(String codeIdentifier) {
    return ClausePatternLookup.getCoveragePatternByCodeIdentifier(codeIdentifier);
  }

  @Override
  protected ProductModelClass getPatternByPublicID(String publicID) {
    return ClausePatternLookup.getCoveragePatternByPublicID(publicID);
  }

  @Override
  public String getQueryParamValue(Coverage cov) {
    // A null coverage gives null, and getQueryParam then gives null as well.
    return cov == null ? null : cov.getPatternCode();
  }

  @Override
  public CoverageParam getQueryParam(Coverage cov) {
    String patternCode = getQueryParamValue(cov);
    // The parameter's name is the pattern's code identifier when the code is a coverage pattern's
    // public ID, and the code itself otherwise. Its value is always the raw code.
    return patternCode == null ? null : new CoverageParam(convertPublicIDToCodeIdentifier(patternCode), (Comparable<Object>) (Comparable) patternCode);
  }
}
