/*
 * Keeps only the low four bits of an int; 0x3A yields 0xA.
 */
package bits;

public abstract class Nibble {

  public static int lowNibble(int x) {
    return x & 0xf;
  }
}
