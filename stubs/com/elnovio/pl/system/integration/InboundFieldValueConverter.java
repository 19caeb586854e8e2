// Stand-in for the host platform's InboundFieldValueConverter: only the members this code base calls.
package com.elnovio.pl.system.integration;

import entity.Activity;
import gw.api.webservice.pl.FieldValue;

public class InboundFieldValueConverter {
  public static void applyFieldValues(Activity activity, FieldValue[] fieldValues) {
  }
}
