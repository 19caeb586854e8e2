/*
 * Lists four covering index kinds, from none up to parameters with factors.
 */
package gw.pc.rating.entity;

public enum CoveringIndexType
{
  NONE,
  RATETABLE,
  PARAMS,
  PARAMS_AND_FACTORS
}
