// Stand-in for the host platform's EntityBundleVersion: only the members this code base calls.
package com.elnovio.commons.entity;

public class EntityBundleVersion {
}
