// Stand-in for the host platform's DelegateMap: only the members this code base calls.
package com.elnovio.pl.persistence.code;

public class DelegateMap {
}
