// Stand-in for the host platform's InitTab: only the members this code base calls.
package com.elnovio.pl.system.server;

import com.elnovio.pl.system.dependency.Startable;
import com.elnovio.pl.system.sanitycheck.PostStartupSanityCheck;
import com.elnovio.pl.system.sanitycheck.PreStartupSanityCheck;

import gw.api.system.server.Runlevel;

import java.util.ArrayList;
import java.util.List;

/**
 * The application's hooks into the server lifecycle. The server calls them in order: module
 * extensions, application dependencies, logger categories, the pre-startup sanity checks, the
 * no-daemons run level, the post-startup sanity checks, then the daemons and multiuser run levels,
 * and back down in reverse order at shutdown.
 */
public class InitTab {
  private static InitTab _instance;
  private Runlevel _runLevel;
  private final List<Object> _moduleExtensions = new ArrayList<>();

  public InitTab() {
    _instance = this;
  }

  /**
   * The init tab of the running server: the last one made.
   */
  public static InitTab getInstance() {
    return _instance;
  }

  public Runlevel getRunLevel() {
    return _runLevel;
  }

  void setRunLevel(Runlevel runLevel) {
    Runlevel previous = _runLevel;
    _runLevel = runLevel;
    // The platform's own search server manager starts as the server comes up to NODAEMONS and
    // stops when it shuts down.
    try {
      if (runLevel == Runlevel.NODAEMONS && previous == null) {
        startDependency(com.elnovio.pl.system.dependency.PLDependencies.getSolrServerMgr());
      } else if (runLevel == Runlevel.SHUTDOWN) {
        stopDependency(com.elnovio.pl.system.dependency.PLDependencies.getSolrServerMgr());
      }
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * True only when the server was started by a test run; the stand-in server is not.
   */
  public static boolean isRunningTests() {
    return false;
  }

  public void registerModuleExtension(Object moduleExtension) {
    _moduleExtensions.add(moduleExtension);
  }

  /**
   * Starts the dependency if it has a lifecycle; a null or plain dependency is left alone.
   */
  public void startDependency(Object dependency) throws Exception {
    if (dependency instanceof Startable) {
      ((Startable) dependency).start();
    }
  }

  public void stopDependency(Object dependency) throws Exception {
    if (dependency instanceof Startable) {
      ((Startable) dependency).stop();
    }
  }

  protected void applicationInitializeLoggerCategories() {
  }

  protected void setupModuleExtensions() {
  }

  public void setupAppDependencies() {
  }

  protected void applicationInitializeSanityChecks() {
  }

  protected void applicationEnterQuiesce() throws Exception {
  }

  protected void applicationLeaveQuiesce() throws Exception {
  }

  protected void applicationEnterNoDaemons() throws Exception {
  }

  protected void applicationLeaveNoDaemons() throws Exception {
  }

  protected void applicationEnterDaemons() throws Exception {
  }

  protected void applicationLeaveDaemons() throws Exception {
  }

  protected void applicationEnterMultiuser() throws Exception {
  }

  protected void applicationLeaveMultiuser() throws Exception {
  }

  /**
   * Runs the pre-startup sanity checks registered so far; called by the server before the run
   * levels.
   */
  void runPreStartupSanityChecks() throws Exception {
    PreStartupSanityCheck.runAll();
  }

  void runPostStartupSanityChecks() throws Exception {
    PostStartupSanityCheck.runAll();
  }
}
