// Stand-in for the host platform's WebSessionFactory: only the members this code base calls.
package com.elnovio.pl.web.controller;

public interface WebSessionFactory {
  WebSession getOrCreateWebSession(javax.servlet.http.HttpServletRequest request);
}
