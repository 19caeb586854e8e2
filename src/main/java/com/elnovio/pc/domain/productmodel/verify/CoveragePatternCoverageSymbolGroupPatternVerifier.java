/*
 * Checks that a coverage pattern's coverage symbol group belongs to the same policy line pattern
 * as the coverage's own category. verifyField returns null when they agree or when no group is
 * set. On a mismatch it returns an exception built by the inherited
 * createProductModelVerificationException, attributed to the group, with the group, the expected
 * line and the actual line as message arguments.
 */
package com.elnovio.pc.domain.productmodel.verify;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.productmodel.CoveragePattern;
import gw.api.productmodel.CoverageSymbolGroupPattern;
import gw.api.productmodel.PolicyLinePattern;

public class CoveragePatternCoverageSymbolGroupPatternVerifier extends AbstractFieldVerifier
{
  CoveragePatternCoverageSymbolGroupPatternVerifier()
  {
    super(CoveragePattern.COVERAGE_SYMBOL_GROUP_PATTERN);
  }

  public ProductModelVerificationException verifyField(ProductModelObjectBase beanToVerify)
  {
    CoveragePattern coveragePattern = (CoveragePattern) beanToVerify;
    CoverageSymbolGroupPattern covSymbolGroup = coveragePattern.getCoverageSymbolGroupPattern();

    if (covSymbolGroup != null)
    {
      // The expected line is reached through the coverage category, and equals is called on that
      // object.
      PolicyLinePattern expectedPolicyLine = coveragePattern.getCoverageCategory().getPolicyLinePattern();
      PolicyLinePattern actualPolicyLine = covSymbolGroup.getPolicyLinePattern();
      if (!expectedPolicyLine.equals(actualPolicyLine))
      {
        Object[] msgArgs =
        {
          covSymbolGroup, expectedPolicyLine, actualPolicyLine
        };
        return createProductModelVerificationException(covSymbolGroup,
          new DisplayKey("Java.Invariant.CoveragePattern.CoverageSymbolGroupPattern.PolicyLinePatternMismatch"),
          msgArgs);
      }
    }
    return null;
  }
}
