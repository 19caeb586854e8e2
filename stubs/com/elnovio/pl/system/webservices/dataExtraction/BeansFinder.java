// Stand-in for the host platform's BeansFinder: only the members this code base calls.
package com.elnovio.pl.system.webservices.dataExtraction;

public interface BeansFinder {
}
