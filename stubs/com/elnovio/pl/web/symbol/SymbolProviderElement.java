// Stand-in for the host platform's SymbolProviderElement: only the members this code base calls.
package com.elnovio.pl.web.symbol;

import com.elnovio.pl.web.config.PCFElement;

public class SymbolProviderElement implements PCFElement {
}
