// Stand-in for the host platform's HeatMapContentHandler: only the members this code base calls.
package com.elnovio.heatmap;

import gw.api.system.StringParameterKey;

public class HeatMapContentHandler {
  public static void setConfigParameters(StringParameterKey stringParameterKey1, StringParameterKey stringParameterKey2) {
  }
}
