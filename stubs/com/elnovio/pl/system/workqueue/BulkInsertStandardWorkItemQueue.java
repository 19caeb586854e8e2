// Stand-in for the host platform's BulkInsertStandardWorkItemQueue: only the members this code base calls.
package com.elnovio.pl.system.workqueue;

public class BulkInsertStandardWorkItemQueue {
}
