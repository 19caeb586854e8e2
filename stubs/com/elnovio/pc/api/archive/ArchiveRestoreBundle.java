// Stand-in for the host platform's ArchiveRestoreBundle: only the members this code base calls.
package com.elnovio.pc.api.archive;

public interface ArchiveRestoreBundle {
}
