/*
 * Checks that the typelist field of a typekey coverage term pattern names a typelist known to the
 * metadata loader. An empty string returns "Typelist value is missing". Otherwise the value is
 * compared with every name from getTypelistNames, and no match returns a "not valid" error. A
 * match returns null.
 */
package com.elnovio.pc.domain.productmodel.verify;

import com.elnovio.commons.metadata.internal.loader2.MetadataLoader;
import com.elnovio.pc.api.productmodel.ProductModelObjectBase;
import com.elnovio.pc.api.productmodel.TypekeyCovTermPatternInternal;

import java.util.Set;

/**
 * Verifier for the typelist property of typekey coverage terms.
 */
public class TypekeyCovTermPatternTypelistVerifier extends AbstractFieldVerifier
{

  TypekeyCovTermPatternTypelistVerifier()
  {
    super(TypekeyCovTermPatternInternal.TYPELIST);
  }

  public ProductModelVerificationException verifyField(ProductModelObjectBase beanToVerify)
  {
    String fieldValue = (String) getPropertyInfo().get(beanToVerify);
    if (fieldValue.equals("")) // make sure the typelist is not empty
    {
      return new ProductModelVerificationException(getPropertyInfo().getName(), fieldValue,
        "Typelist value is missing");
    }
    // make sure the typelist refers to a valid typelist
    Set<String> typelistNames = MetadataLoader.getInstance().getTypelistNames();
    boolean fieldValueIsTypelist = false;
    // Comparison is exact and case-sensitive, so "Foo" does not match "foo". The scan stops at the
    // first equal name.
    for (String typelistName : typelistNames)
    {
      if (typelistName.equals(fieldValue))
      {
        fieldValueIsTypelist = true;
        break;
      }
    }
    if (!fieldValueIsTypelist)
    {
      return new ProductModelVerificationException(getPropertyInfo().getName(), fieldValue,
        "Typelist value \"" + fieldValue + "\" is not valid");
    }
    return null;
  }
}
