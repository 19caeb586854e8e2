// Stand-in for the host platform's Service: only the members this code base calls.
package com.elnovio.pl.system.service;

public interface Service {
}
