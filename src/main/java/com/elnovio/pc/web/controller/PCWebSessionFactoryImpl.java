package com.elnovio.pc.web.controller;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.web.controller.WebSession;
import com.elnovio.pl.web.controller.WebSessionFactory;

import javax.servlet.http.HttpServletRequest;

/**
 * The purpose of this class is to provide implementation for the web session factory dependency.
 */
public class PCWebSessionFactoryImpl implements WebSessionFactory {
  
  public static void init() {
	  // Registers a new instance as the platform web session factory.
	  PLDependencies.setWebSessionFactory(new PCWebSessionFactoryImpl());
  }

  public WebSession getOrCreateWebSession(HttpServletRequest request) {
	// The request is ignored. Every call returns a new session.
	return new PCWebSession();
  }
}
