// Stand-in for the host platform's ConsistencyCheckList: only the members this code base calls.
package com.elnovio.pl.system.database.checker;

public class ConsistencyCheckList {
}
