package gw.plugin.personaldata;

/**
 * The destruction plugin's answer for one destruction root.
 */
public enum PersonalDataDisposition {
  /** The root must be destroyed; failing to do so is reported to the data protection officer. */
  MUST_DESTROY,
  /** The root may be destroyed if nothing else prevents it. */
  MAY_DESTROY,
  /** The root must be kept. */
  MUST_NOT_DESTROY
}
