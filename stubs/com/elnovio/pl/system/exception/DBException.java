// Stand-in for the host platform's DBException: only the members this code base calls.
package com.elnovio.pl.system.exception;

public class DBException extends RuntimeException {
}
