package com.elnovio.pc.web.controller;

import com.elnovio.heatmap.HeatMapContentHandler;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.web.controller.WebControllerImpl;

/**
 * The purpose of this class is to extend the standard WebControllerImpl implementation.
 */
public class PCWebControllerImpl extends WebControllerImpl {
  /**
   * Adds the heat map content handler to the standard request handlers.
   */
  protected void addProductSpecificRequestHandlers() {
    this.addRequestHandler(new HeatMapContentHandler());
  }


  public static void init() {
	  // Registers a new instance as the platform web controller.
	  PLDependencies.setWebController(new PCWebControllerImpl());
  }

}
