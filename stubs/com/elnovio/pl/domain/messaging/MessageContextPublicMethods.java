// Stand-in for the host platform's MessageContextPublicMethods: only the members this code base calls.
package com.elnovio.pl.domain.messaging;

public interface MessageContextPublicMethods {
}
