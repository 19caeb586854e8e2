// Stand-in for the host platform's LoaderSQLIntegrityCheck: only the members this code base calls.
package com.elnovio.pl.system.database.datamodel;

public class LoaderSQLIntegrityCheck {
}
