// Stand-in for the host platform's AlreadyRunningException: only the members this code base calls.
package com.elnovio.pl.system.exception;

public class AlreadyRunningException extends RuntimeException {
}
