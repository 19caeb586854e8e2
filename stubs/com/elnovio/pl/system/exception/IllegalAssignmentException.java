// Stand-in for the host platform's IllegalAssignmentException: only the members this code base calls.
package com.elnovio.pl.system.exception;

public class IllegalAssignmentException extends RuntimeException {
}
