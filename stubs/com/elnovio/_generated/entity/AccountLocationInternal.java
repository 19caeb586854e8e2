// Stand-in for the host platform's AccountLocationInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public interface AccountLocationInternal {
}
