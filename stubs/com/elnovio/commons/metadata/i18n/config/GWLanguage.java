// Stand-in for the host platform's GWLanguage: only the members this code base calls.
package com.elnovio.commons.metadata.i18n.config;

public class GWLanguage {
}
