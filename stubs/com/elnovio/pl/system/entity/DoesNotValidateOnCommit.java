// Stand-in for the host platform's DoesNotValidateOnCommit: only the members this code base calls.
package com.elnovio.pl.system.entity;

public interface DoesNotValidateOnCommit {
}
