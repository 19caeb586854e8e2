// Stand-in for the host platform's LevelAwareValidatableBean: only the members this code base calls.
package com.elnovio.pl.system.entity;

public interface LevelAwareValidatableBean {
}
