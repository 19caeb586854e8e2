// Stand-in for the host platform's TransactionException: only the members this code base calls.
package com.elnovio.pl.system.exception;

public class TransactionException extends RuntimeException {
  public TransactionException() {
  }

  public TransactionException(Throwable cause) {
    super(cause);
  }
}
