/*
 * Base of the language parsers: character classes shared by all of them.
 */
package Project;

public class Parser {

   public static boolean isLetter(char c) {
      return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z');
   }

   public static boolean isDigit(char c) {
      return c >= '0' && c <= '9';
   }
}
