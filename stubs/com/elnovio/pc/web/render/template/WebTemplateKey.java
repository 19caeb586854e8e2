// Stand-in for the host platform's WebTemplateKey: only the members this code base calls.
package com.elnovio.pc.web.render.template;

public class WebTemplateKey {
}
