// Stand-in for the host platform's ArchiveDomainTables: only the members this code base calls.
package com.elnovio.pl.system.archive;

public class ArchiveDomainTables {
}
