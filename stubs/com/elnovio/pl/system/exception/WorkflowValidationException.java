// Stand-in for the host platform's WorkflowValidationException: only the members this code base calls.
package com.elnovio.pl.system.exception;

public class WorkflowValidationException extends RuntimeException {
}
