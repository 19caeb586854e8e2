/*
 * Empty serializable marker that tells other cluster nodes to clear their team statistics cache.
 */
package com.elnovio.pc.system.statistics.impl;

import java.io.Serializable;

public class TeamStatsCacheClearMessage implements Serializable {}
