// Stand-in for the host platform's TemplateToolsImpl: only the members this code base calls.
package com.elnovio.pl.system.webservices.templateTools;

public class TemplateToolsImpl {
}
