// Stand-in for the host platform's PersonInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public interface PersonInternal {
}
