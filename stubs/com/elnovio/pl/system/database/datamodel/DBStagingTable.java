// Stand-in for the host platform's DBStagingTable: only the members this code base calls.
package com.elnovio.pl.system.database.datamodel;

public class DBStagingTable {
}
