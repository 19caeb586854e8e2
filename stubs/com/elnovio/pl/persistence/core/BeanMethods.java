// Stand-in for the host platform's BeanMethods: only the members this code base calls.
package com.elnovio.pl.persistence.core;

public class BeanMethods {
}
