// Stand-in for the host platform's ExtractableInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public interface ExtractableInternal {
}
