package gw.rating.rtm.valueprovider;

import entity.Coverage;
import entity.RateTableColumn;

import gw.api.productmodel.CovTermPattern;
import gw.api.productmodel.CovTermPatternLookup;
import gw.api.productmodel.ProductModelClass;
import gw.rating.flow.domain.CoverageQueryParameterSource;
import gw.rating.rtm.matchop.CoverageParam;

/**
 * Codes are coverage term patterns. A rate routine passes a coverage for the column, which matches
 * the rows holding one of its terms' patterns among those offered.
 */
public class CovTermValueProvider extends AbstractProductModelValueProvider implements CoverageQueryParameterSource {

  public CovTermValueProvider(RateTableColumn columnDefinition) {
    super(columnDefinition);
  }

  @Override
  protected ProductModelClass getPatternByCodeIdentifier(String codeIdentifier) {
    return CovTermPatternLookup.getByCodeIdentifier(codeIdentifier);
  }

  @Override
  protected ProductModelClass getPatternByPublicID(String publicID) {
    return CovTermPatternLookup.getByPublicID(publicID);
  }

  /**
   * The public ID of the first offered term pattern the coverage has a term of.
   */
  @Override
  public String getQueryParamValue(Coverage cov) {
    if (cov == null) {
      return null;
    }
    for (String publicID : getValues(null)) {
      CovTermPattern pattern = CovTermPatternLookup.getByPublicID(publicID);
      if (pattern != null && cov.getCovTerm(pattern) != null) {
        return publicID;
      }
    }
    return null;
  }

  @Override
  public CoverageParam getQueryParam(Coverage cov) {
    String publicID = getQueryParamValue(cov);
    return publicID == null ? null : new CoverageParam(convertPublicIDToCodeIdentifier(publicID), (Comparable<Object>) (Comparable) publicID);
  }
}
