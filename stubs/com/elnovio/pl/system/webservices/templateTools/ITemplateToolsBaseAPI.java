// Stand-in for the host platform's ITemplateToolsBaseAPI: only the members this code base calls.
package com.elnovio.pl.system.webservices.templateTools;

public interface ITemplateToolsBaseAPI {
}
