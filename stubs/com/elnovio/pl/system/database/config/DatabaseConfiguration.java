// Stand-in for the host platform's DatabaseConfiguration: only the members this code base calls.
package com.elnovio.pl.system.database.config;

public class DatabaseConfiguration {
}
