package com.elnovio.pc.domain.productmodel.verify;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;
import com.elnovio.pc.api.productmodel.TypekeyScheduledItemPropertyPatternInternal;

import gw.api.productmodel.TypekeyCovTermPattern;
import gw.entity.ITypeList;

public class TypekeyScheduledItemPatternTypefilterVerifier extends AbstractFieldVerifier
{
  TypekeyScheduledItemPatternTypefilterVerifier()
  {
    super(TypekeyScheduledItemPropertyPatternInternal.TYPEFILTER);
  }

  /**
   * Verify the typefilter property of a typekey property pattern.  Typefilter is an optional field.
   *
   * @param beanToVerify - to be verified (TypekeyCovTermPatterns only)
   * @return null if the typefilter is valid, otherwise a ProductModelVerificationException
   */
  public ProductModelVerificationException verifyField(ProductModelObjectBase beanToVerify)
  {
    TypekeyCovTermPattern typekeyCovTermPattern = (TypekeyCovTermPattern) beanToVerify;
    ITypeList typelist = typekeyCovTermPattern.getTypeList();
    // The typelist and filter are read from the pattern itself; the property info supplies only
    // the field name for the error.
    String fieldValue = typekeyCovTermPattern.getTypefilter();

    // The check needs a typelist. A null filter passes only when a typelist exists; otherwise the
    // filter must name one the typelist defines. Without a typelist, every value fails.
    boolean isTypeFilterValid = (typelist != null && (fieldValue == null || typelist.getTypeFilter(fieldValue) != null));

    if (isTypeFilterValid)
    {
      return null;
    }
    else
    {
      // A null filter with no typelist prints as "null" in this message.
      return new ProductModelVerificationException(getPropertyInfo().getName(), fieldValue,
        "Typefilter value \"" + fieldValue + "\" is not defined within the specified Typelist");
    }
  }
}
