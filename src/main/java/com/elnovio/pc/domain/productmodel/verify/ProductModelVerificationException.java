package com.elnovio.pc.domain.productmodel.verify;

import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.controller.UserDisplayableException;

/**
 * A user-displayable exception whose message joins a localized field error, filled with the bad
 * value and the field name, to an optional reason. Only the reason is stored and returned by
 * getReason. The verifiers here return it rather than throw it.
 */
public class ProductModelVerificationException extends UserDisplayableException
{

  private String _reason;

  public ProductModelVerificationException(String fieldName, Object badValue, String reason)
  {
    super(generateErrorMessage(fieldName, badValue, reason));
    _reason = reason;
  }

  protected static String generateErrorMessage(String fieldName, Object badValue, String reason)
  {
    // A null bad value is shown as "<null>". A null reason leaves the localized text without the
    // ": " suffix.
    String badValueString = (badValue == null ? "<null>" : badValue.toString());
    String errMsg = new DisplayKey("Java.ValidationError.ProductModel.Field").localize(
      new Object[]{badValueString, fieldName});
    if (reason != null)
    {
      errMsg += ": " + reason;
    }
    return errMsg;
  }

  public String getReason()
  {
    return _reason;
  }
}
