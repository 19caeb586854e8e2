// Stand-in for the host platform's WebControllerImpl: only the members this code base calls.
package com.elnovio.pl.web.controller;

import com.elnovio.heatmap.HeatMapContentHandler;

public class WebControllerImpl extends WebController {
  public void addRequestHandler(HeatMapContentHandler heatMapContentHandler) {
  }
}
