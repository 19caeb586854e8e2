// Stand-in for the host platform's InvalidParentGroupException: only the members this code base calls.
package com.elnovio.pl.domain.community;

public class InvalidParentGroupException extends RuntimeException {
}
