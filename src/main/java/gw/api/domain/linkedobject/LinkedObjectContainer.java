/*
 * Empty common supertype for the objects LinkedObjectUtils collects as levels.
 */
package gw.api.domain.linkedobject;

public interface LinkedObjectContainer {
}
