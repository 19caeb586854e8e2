// Stand-in for the host platform's TransactionManager: only the members this code base calls.
// In memory: a transaction runs with a session whose bundle is committed when the run ends.
package com.elnovio.pl.system.transaction;

import com.elnovio.pl.system.exception.TransactionException;
import gw.pl.util.GWRunnable;

public class TransactionManager {
  private final ThreadLocal<Session> _session = new ThreadLocal<>();

  public boolean isSessionOpen() {
    return _session.get() != null;
  }

  /**
   * The session of the transaction running on this thread, or null outside one.
   */
  public Session getSession() {
    return _session.get();
  }

  /**
   * Runs the transaction in a new session and commits its bundle; a failure leaves the bundle
   * uncommitted and is rethrown as a TransactionException.
   */
  public void execute(GWRunnable transaction) {
    Session outer = _session.get();
    Session session = transaction instanceof BootstrapTransaction && ((BootstrapTransaction) transaction).getBundle() != null
        ? new Session(((BootstrapTransaction) transaction).getBundle())
        : new Session();
    _session.set(session);
    try {
      transaction.run();
      session.getBundle().commit();
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new TransactionException(e);
    } finally {
      if (outer == null) {
        _session.remove();
      } else {
        _session.set(outer);
      }
    }
  }
}
