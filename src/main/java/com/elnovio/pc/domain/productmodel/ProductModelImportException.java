/*
 * Displayable exception for a failed product model import that carries a list of issue strings.
 * The message-only constructor starts with an empty list rather than null.
 */
package com.elnovio.pc.domain.productmodel;

import gw.api.util.DisplayableException;

import java.util.ArrayList;
import java.util.List;

public class ProductModelImportException extends DisplayableException {

  private List<String> _issues;

  public ProductModelImportException(String message) {
    this(message, new ArrayList<String>());
  }

  public ProductModelImportException(String message, List<String> issues) {
    super(message);
    _issues = issues;
  }

  public List<String> getIssues() {
    return _issues;
  }
}
