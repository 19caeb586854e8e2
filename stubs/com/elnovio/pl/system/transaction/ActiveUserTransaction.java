// Stand-in for the host platform's ActiveUserTransaction: only the members this code base calls.
package com.elnovio.pl.system.transaction;

public class ActiveUserTransaction {
}
