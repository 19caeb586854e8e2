// Stand-in for the host platform's ArchivingContextLocal: only the members this code base calls.
package com.elnovio.pl.system.archive;

public class ArchivingContextLocal {
  public static void clear() {
  }

  public static void newThreadLocal() {
  }
}
