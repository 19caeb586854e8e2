// Stand-in for the host platform's LoaderCallback: only the members this code base calls.
package com.elnovio.pl.system.database.datamodel;

public class LoaderCallback {
}
