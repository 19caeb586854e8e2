/*
 * Displayable exception for a failed product model availability reload that can carry verification
 * issues. The message-only constructor leaves the issue list null.
 */
package com.elnovio.pc.domain.productmodel;

import gw.api.productmodel.ProductModelVerificationIssue;
import gw.api.util.DisplayableException;

import java.util.List;

public class ProductModelAvailabilityReloadException extends DisplayableException {
  /**
   * Transient, so a serialized and restored exception returns null from getIssues.
   */
  private transient List<ProductModelVerificationIssue> _issues;

  public ProductModelAvailabilityReloadException(String message) {
    super(message);
  }

  public ProductModelAvailabilityReloadException(String message, List<ProductModelVerificationIssue> issues) {
    this(message);
    _issues = issues;
  }

  public List<ProductModelVerificationIssue> getIssues() {
    return _issues;
  }
}
