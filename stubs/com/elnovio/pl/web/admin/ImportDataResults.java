// Stand-in for the host platform's ImportDataResults: only the members this code base calls.
package com.elnovio.pl.web.admin;

/** What an admin data import did, as the import page shows it. */
public class ImportDataResults {
  private final boolean _canceled;
  private final boolean _successful;
  private final int _numInserts;
  private final int _numUpdates;
  private final int _numDeleted;
  private final Exception _exception;

  public ImportDataResults(boolean b1, boolean b2, int i1, int i2, int i3, Exception exception) {
    _canceled = b1;
    _successful = b2;
    _numInserts = i1;
    _numUpdates = i2;
    _numDeleted = i3;
    _exception = exception;
  }

  public boolean isCanceled() {
    return _canceled;
  }

  public boolean isSuccessful() {
    return _successful;
  }

  public int getNumInserts() {
    return _numInserts;
  }

  public int getNumUpdates() {
    return _numUpdates;
  }

  public int getNumDeleted() {
    return _numDeleted;
  }

  public Exception getException() {
    return _exception;
  }
}
