// Stand-in for the host platform's IDocumentTemplateSerializer: only the members this code base calls.
package gw.plugin.document;

public class IDocumentTemplateSerializer {
}
