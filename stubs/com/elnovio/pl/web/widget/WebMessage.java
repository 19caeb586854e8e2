// Stand-in for the host platform's WebMessage: only the members this code base calls.
package com.elnovio.pl.web.widget;

import gw.api.util.DisplayableException;
import gw.api.validation.ValidationIssue;

public class WebMessage {
  public WebMessage(ValidationIssue validationIssue) {
  }

  public WebMessage(Object o, DisplayableException displayableException) {
  }

  public WebMessage(Object o, WebMessage.Severity severity, String s) {
  }

  public static class Severity {
    public static WebMessage.Severity ERROR;
    public static WebMessage.Severity INFO;
    public static WebMessage.Severity WARNING;
  }
}
