// Stand-in for the host platform's WebController: only the members this code base calls.
package com.elnovio.pl.web.controller;

import com.elnovio.pc.web.controller.PCWebSession;

public class WebController {
  public WebRequestInfo getRequestInfo() {
    return null;
  }

  public PCWebSession getSession() {
    return null;
  }

  public void setCurrentWindow(Object o) {
  }
}
