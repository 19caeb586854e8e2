// Stand-in for the host platform's IDocumentProduction: only the members this code base calls.
package gw.plugin.document;

public class IDocumentProduction {
}
