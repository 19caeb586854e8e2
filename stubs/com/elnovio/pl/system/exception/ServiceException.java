// Stand-in for the host platform's ServiceException: only the members this code base calls.
package com.elnovio.pl.system.exception;

public class ServiceException extends RuntimeException {
  public ServiceException(TransactionException transactionException) {
  }
}
