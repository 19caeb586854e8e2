// Stand-in for the host platform's MessageContextInternalMethods: only the members this code base calls.
package com.elnovio.pl.domain.messaging.impl;

public interface MessageContextInternalMethods {
}
