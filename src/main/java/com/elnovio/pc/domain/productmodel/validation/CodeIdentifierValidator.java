package com.elnovio.pc.domain.productmodel.validation;

import com.elnovio.pl.system.locale.DisplayKey;

/**
 * Checks that a code identifier can name the product model object in generated code: it starts
 * with a letter or underscore, holds only letters, digits and underscores, and is no longer than
 * the given maximum.
 */
public class CodeIdentifierValidator {

  private final int _maxLength;

  public CodeIdentifierValidator(int maxLength) {
    _maxLength = maxLength;
  }

  /**
   * Null when the code identifier is valid (or absent; a missing value is reported by the required
   * field check), otherwise the reason it is not.
   */
  public String isValid(String codeIdentifier) {
    if (codeIdentifier == null) {
      return null;
    }
    if (codeIdentifier.isEmpty()) {
      return new DisplayKey("Java.ValidationError.ProductModel.CodeIdentifier.Empty").localize();
    }
    if (codeIdentifier.length() > _maxLength) {
      return new DisplayKey("Java.ValidationError.ProductModel.CodeIdentifier.TooLong").localize(codeIdentifier, _maxLength);
    }
    char first = codeIdentifier.charAt(0);
    if (!(Character.isLetter(first) || first == '_')) {
      return new DisplayKey("Java.ValidationError.ProductModel.CodeIdentifier.InvalidStart").localize(codeIdentifier);
    }
    for (int i = 1; i < codeIdentifier.length(); i++) {
      char c = codeIdentifier.charAt(i);
      if (!(Character.isLetterOrDigit(c) || c == '_')) {
        return new DisplayKey("Java.ValidationError.ProductModel.CodeIdentifier.InvalidCharacter").localize(codeIdentifier, c);
      }
    }
    return null;
  }
}
