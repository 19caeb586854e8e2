// Stand-in for the host platform's MetadataVersionProvider: only the members this code base calls.
package com.elnovio.commons.metadata.internal.version;

public class MetadataVersionProvider {
}
