// Stand-in for the host platform's server start: runs the application's init tab up through the run levels and back down.
package com.elnovio.pl.system.server;

import com.elnovio.pl.system.dependency.PLDependencies;

import gw.api.system.server.Runlevel;

/**
 * Starts the application the way the platform server does, prints each step, and then shuts it
 * down again in reverse order. The init tab class may be named as the first argument.
 */
public final class Server {
  static final String DEFAULT_INIT_TAB = "com.elnovio.pc.system.server.PCInitTab";

  private interface Step {
    void run() throws Exception;
  }

  private Server() {
  }

  public static void main(String[] args) throws Exception {
    String initTabClass = args.length > 0 ? args[0] : DEFAULT_INIT_TAB;
    InitTab tab = (InitTab) Class.forName(initTabClass).getDeclaredConstructor().newInstance();

    step("set up module extensions", tab::setupModuleExtensions);
    step("set up application dependencies", tab::setupAppDependencies);
    // The store of the stand-in is new at every start, so it is a new database: the server fills
    // it with the application's default data before the application runs.
    step("load default data", () -> {
      if (PLDependencies.getDefaultDataFactory() != null) {
        PLDependencies.getDefaultDataFactory().loadDefaultData();
      }
    });
    step("initialize logger categories", tab::applicationInitializeLoggerCategories);
    step("initialize sanity checks", tab::applicationInitializeSanityChecks);
    step("run pre-startup sanity checks", tab::runPreStartupSanityChecks);
    step("enter run level " + Runlevel.NODAEMONS, () -> {
      tab.setRunLevel(Runlevel.NODAEMONS);
      tab.applicationEnterNoDaemons();
    });
    step("run post-startup sanity checks", tab::runPostStartupSanityChecks);
    step("enter run level " + Runlevel.DAEMONS, () -> {
      tab.setRunLevel(Runlevel.DAEMONS);
      tab.applicationEnterDaemons();
    });
    step("enter run level " + Runlevel.MULTIUSER, () -> {
      tab.setRunLevel(Runlevel.MULTIUSER);
      tab.applicationEnterMultiuser();
    });

    step("leave run level " + Runlevel.MULTIUSER, () -> {
      tab.applicationLeaveMultiuser();
      tab.setRunLevel(Runlevel.DAEMONS);
    });
    step("leave run level " + Runlevel.DAEMONS, () -> {
      tab.applicationLeaveDaemons();
      tab.setRunLevel(Runlevel.NODAEMONS);
    });
    step("leave run level " + Runlevel.NODAEMONS, () -> {
      tab.applicationLeaveNoDaemons();
      tab.setRunLevel(Runlevel.SHUTDOWN);
    });
    System.out.println("Server stopped");
  }

  private static void step(String name, Step step) throws Exception {
    System.out.println("Server: " + name);
    step.run();
  }
}
