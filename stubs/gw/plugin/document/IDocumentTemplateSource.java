// Stand-in for the host platform's IDocumentTemplateSource: only the members this code base calls.
package gw.plugin.document;

public class IDocumentTemplateSource {
}
