// Stand-in for the cotta library's OutputMode (no registry serves cotta): overwrite or append.
package net.sf.cotta.io;

public enum OutputMode {
  OVERWRITE,
  APPEND
}
