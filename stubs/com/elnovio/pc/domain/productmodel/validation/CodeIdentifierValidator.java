// Stand-in for the host platform's CodeIdentifierValidator: only the members this code base calls.
package com.elnovio.pc.domain.productmodel.validation;

public class CodeIdentifierValidator {
  public CodeIdentifierValidator(int i) {
  }

  public String isValid(String s) {
    return null;
  }
}
