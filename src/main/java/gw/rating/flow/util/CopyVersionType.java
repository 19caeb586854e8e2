package gw.rating.flow.util;

/**
 * How a rate routine definition is duplicated: a copy under a new code, a new version of the same
 * routine, or a branch of it.
 */
public enum CopyVersionType {
  COPY,
  VERSION,
  BRANCH
}
