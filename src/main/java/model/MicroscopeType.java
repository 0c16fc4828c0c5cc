package model;

/**
 * The microscope types; the type spinner lists them in this order.
 */
public enum MicroscopeType {
  /**
   * The screen tests select by position (4 is STED), so inserting a value shifts those positions.
   */
  WIDEFIELD,
  CONFOCAL,
  SPINNING_DISK,
  FOUR_PI,
  STED,
  SPIM
}
