// Stand-in for the host platform's WebMessageContext: only the members this code base calls.
package com.elnovio.pl.web.widget;

public class WebMessageContext {
  public void addMessage(WebMessage webMessage) {
  }

  public void addMessageToParent(WebMessage webMessage) {
  }

  public void addRequestScopeMessage(WebMessage webMessage) {
  }

  public boolean hasNewMessageToRender() {
    return false;
  }
}
