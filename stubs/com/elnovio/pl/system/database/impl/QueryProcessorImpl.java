// Stand-in for the host platform's QueryProcessorImpl: only the members this code base calls.
package com.elnovio.pl.system.database.impl;

import com.elnovio.pl.system.database.DBQueryProcessor;

/** The result of a query, read from the in-memory store. */
public interface QueryProcessorImpl<T> extends DBQueryProcessor<T> {
}
