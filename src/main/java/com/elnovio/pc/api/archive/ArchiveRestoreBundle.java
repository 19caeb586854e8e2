package com.elnovio.pc.api.archive;

/**
 * Marks a bundle that restores beans from an archive or imports them from another store. Beans in
 * such a bundle may be written even though their policy term is archived, and changes made there
 * are not cascaded or treated as user edits (see {@link PCArchivingUtilInternal#isRestoring}).
 */
public interface ArchiveRestoreBundle {
}
