// Stand-in for the host platform's LoaderIntegrityCheckContainerContext: only the members this code base calls.
package com.elnovio.pl.system.database.datamodel;

public class LoaderIntegrityCheckContainerContext {
}
