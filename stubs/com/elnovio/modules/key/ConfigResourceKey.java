// Stand-in for the host platform's ConfigResourceKey: only the members this code base calls.
package com.elnovio.modules.key;

public class ConfigResourceKey {
}
