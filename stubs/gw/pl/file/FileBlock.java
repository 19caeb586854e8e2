// Stand-in for the host platform's FileBlock: only the members this code base calls.
package gw.pl.file;

public interface FileBlock {
}
