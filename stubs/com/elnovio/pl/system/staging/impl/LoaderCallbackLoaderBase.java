// Stand-in for the host platform's LoaderCallbackLoaderBase: only the members this code base calls.
package com.elnovio.pl.system.staging.impl;

public class LoaderCallbackLoaderBase {
}
