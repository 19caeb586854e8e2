// Stand-in for the host platform's WebController: only the members this code base calls.
package com.elnovio.pl.web.controller;

import com.elnovio.pc.web.controller.PCWebSession;

public class WebController {
  private final ThreadLocal<WebRequestInfo> _requestInfo = new ThreadLocal<>();

  /** The request this thread is serving, or null outside a request. */
  public WebRequestInfo getRequestInfo() {
    return _requestInfo.get();
  }

  /** Marks the request this thread serves from now on (null when it is done). */
  public void setRequestInfo(WebRequestInfo requestInfo) {
    _requestInfo.set(requestInfo);
  }

  public PCWebSession getSession() {
    return null;
  }

  public void setCurrentWindow(Object o) {
  }
}
