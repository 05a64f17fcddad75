/*
 * Static checks that classify pieces of Java source text: single characters as identifier,
 * operator or separator characters, and short strings or character runs as keywords, operators,
 * separators or String type names. Each check is a fixed chain of comparisons with no shared
 * state, so the calls can come in any order. Operators are tested in one- to four-character forms,
 * so finding the longest match means trying the longer test first: ">>>=" passes is4CharOperator,
 * while ">>>" needs is3CharOperator and ">>" needs is2CharOperator.
 */
package Project;

public class JavaParser extends Parser {

   public JavaParser() {
      
   }
   
   /**
    * Letters and digits are judged by the inherited isLetter and isDigit; the underscore is the
    * only other character accepted here.
    */
   public static boolean isJavaIdentifierCompatible(char c) {
      if(isLetter(c) || isDigit(c) || c=='_')
         return true;
      return false;
   }
   
   /**
    * Null and empty input return false before any comparison. The length is checked first, so each
    * word is compared only against candidates of the same length: "while" has length 5 and reaches
    * only the five-letter group. The literals "true" and "false" also answer true here.
    */
   public static boolean isKeyword(String s) {
      if(s== null || s.length()<=0)
         return false;
      if(s.length() == 2) {
         if(s.equals("do"))
            return true;
         if(s.equals("if"))
            return true;
      } else if(s.length() == 3) {
         if(s.equals("for"))
            return true;
         if(s.equals("int"))
            return true;
         if(s.equals("new"))
            return true;
         if(s.equals("try"))
            return true;
      } else if(s.length() == 4) {
         if(s.equals("byte"))
            return true;
         if(s.equals("case"))
            return true;
         if(s.equals("char"))
            return true;
         if(s.equals("else"))
            return true;
         if(s.equals("enum"))
            return true;
         if(s.equals("goto"))
            return true;
         if(s.equals("long"))
            return true;
         if(s.equals("this"))
            return true;
         if(s.equals("true"))
            return true;
         if(s.equals("void"))
            return true;
      } else if(s.length() == 5) {
         if(s.equals("break"))
            return true;
         if(s.equals("catch"))
            return true;
         if(s.equals("class"))
            return true;
         if(s.equals("const"))
            return true;
         if(s.equals("false"))
            return true;
         if(s.equals("final"))
            return true;
         if(s.equals("float"))
            return true;
         if(s.equals("short"))
            return true;
         if(s.equals("super"))
            return true;
         if(s.equals("throw"))
            return true;
         if(s.equals("while"))
            return true;
      } else if(s.length() == 6) {
         if(s.equals("assert"))
            return true;
         if(s.equals("double"))
            return true;
         if(s.equals("import"))
            return true;
         if(s.equals("native"))
            return true;
         if(s.equals("public"))
            return true;
         if(s.equals("return"))
            return true;
         if(s.equals("static"))
            return true;
         if(s.equals("switch"))
            return true;
         if(s.equals("throws"))
            return true;
      } else if(s.length() == 7) {
         if(s.equals("boolean"))
            return true;
         if(s.equals("default"))
            return true;
         if(s.equals("extends"))
            return true;
         if(s.equals("finally"))
            return true;
         if(s.equals("package"))
            return true;
         if(s.equals("private"))
            return true;
      } else if(s.length() == 8) {
         if(s.equals("abstract"))
            return true;
         if(s.equals("continue"))
            return true;
         if(s.equals("strictfp"))
            return true;
         if(s.equals("volatile"))
            return true;
      } else if(s.length() == 9) {
         if(s.equals("interface"))
            return true;
         if(s.equals("protected"))
            return true;
         if(s.equals("transient"))
            return true;
      } else if(s.length() == 10) {
         if(s.equals("implements"))
            return true;
         if(s.equals("instanceof"))
            return true;
      } else if(s.length() == 12) {
         if(s.equals("synchronized"))
            return true;
      }
      // Lengths with no group, such as 11 or anything over 12, end here and return false.
      return false;
   }
   
   /**
    * Matches only the exact fully qualified name, not "String"; s must not be null, since calling
    * equals on a null reference throws NullPointerException.
    */
   public static boolean isJavaLangString(String s) {
      if(s.equals("java.lang.String"))
         return true;
      return false;
   }
   
   /**
    * Returns true for the text "null"; s must not be null, because equals is called on it.
    */
   public static boolean isNull(String s) {
      if(s.equals('\0'))
         return true;
      if(s.equals("null"))
         return true;
      return false;
   }
   
   /**
    * Tests one character at a time. ':' answers true here and also in isSeparatorChar, so a caller
    * that checks both gets true from each for ':'.
    */
   public static boolean isOperatorChar(char c) {
      if(c=='=')
         return true;
      if(c=='>')
         return true;
      if(c=='<')
         return true;
      if(c=='!')
         return true;
      if(c=='-')
         return true;
      if(c=='?')//Conditional
         return true;
      if(c==':')//Conditional
         return true;
      if(c=='+')
         return true;
      if(c=='~')//Bitwise complement.
         return true;
      if(c=='*')
         return true;
      if(c=='/')
         return true;
      if(c=='&')
         return true;
      if(c=='|')
         return true;
      if(c=='^')//Bitwise.
         return true;
      if(c=='%')//Modulo
         return true;
      return false;
   }
   
   /**
    * The pair is ordered, c first and d second: ('>', '=') returns true, but ('=', '>') reaches
    * the final return false.
    */
   public static boolean is2CharOperator(char c, char d) {
      if(c=='-' && d=='>')
         return true;
         
      if(c=='=' && d=='=') //Relational
         return true;
      
      if(c=='|' && d=='=') //Bitwise or assigner.
         return true;
      
      if(c=='-' && d=='>')
         return true;
      
      if(c=='+' && d=='=')
         return true;
      
      if(c=='>' && d=='=') //Relational
         return true;
      
      if(c=='<' && d=='=') //Relational
         return true;
      
      if(c=='&' && d=='&') //Conditional
         return true;
      
      if(c=='|' && d=='|') //Conditional
         return true;
      
      if(c=='+' && d=='+') //increment
         return true;
      
      if(c=='-' && d=='-') //decrement
         return true;
      
      if(c=='<' && d=='<') //Bitwise
         return true;
      
      if(c=='>' && d=='>') //Bitwise
         return true;
      
      if(c=='+' && d=='=') //Arithmetic
         return true;
      
      if(c=='-' && d=='=') //Arithmetic
         return true;
      
      if(c=='*' && d=='=') //Arithmetic
         return true;
      
      if(c=='/' && d=='=') //Arithmetic
         return true;
      
      if(c=='&' && d=='=') //Bitwise and bitwise assigner.
         return true;
      
      if(c=='!' && d=='=') //Relational
         return true;
      
      if(c=='^' && d=='=') //XOR exclusive or bitwise assigner.
         return true;
      
      if(c=='%' && d=='=') //Modulo
         return true;
      
      return false;
   }
   
   /**
    * Covers the unsigned right shift and the two shift-assignment forms; any other triple returns
    * false.
    */
   public static boolean is3CharOperator(char c, char d, char e) {
      if(c=='>' && d=='>' && e=='>') //Bitwise
         return true;
      
      if(c=='<' && d=='<' && e=='=') //Bitwise
         return true;
      
      if(c=='>' && d=='>' && e=='=') //Bitwise
         return true;
         
      return false;
   }
   
   /**
    * Only ">>>=" matches.
    */
   public static boolean is4CharOperator(char c, char d, char e, char f) {
      if(c=='>' && d=='>' && e=='>' && f=='=') //Bitwise
         return true;
         
      return false;
   }
   
//SEPARATORS.

   
   public static boolean isSeparator(String s) {
      // Compares the whole string, so the multi-character forms "..." and "::" count here, while
      // isSeparatorChar only sees single characters. s must not be null.
      if(s.equals("("))
         return true;
      if(s.equals(")"))
         return true;
      if(s.equals("{"))
         return true;
      if(s.equals("}"))
         return true;
      if(s.equals("["))
         return true;
      if(s.equals("]"))
         return true;
      if(s.equals(";"))
         return true;
      if(s.equals(","))
         return true;                             
      if(s.equals("."))
         return true;
      if(s.equals("..."))
         return true;
      if(s.equals("@"))
         return true;
      if(s.equals("::"))
         return true;

      return false;
   }
   
   /**
    * Single-character counterpart of isSeparator; '.' and ':' are included because they make up
    * "..." and "::".
    */
   public static boolean isSeparatorChar(char c) {
      if(c=='(')
         return true;
      if(c==')')
         return true;
      if(c=='{')
         return true;
      if(c=='}')
         return true;
      if(c=='[')
         return true;
      if(c==']')
         return true;
      if(c==';')
         return true;
      if(c==',')
         return true;                             
      if(c=='.')
         return true;
      if(c=='@')
         return true;
      if(c==':')
         return true;

      return false;
   }
  
   /**
    * An instance method, unlike the static checks above; it accepts both the simple and the fully
    * qualified name.
    */
   public boolean isString(String s) {
      if(s.equals("String"))
         return true;
         
      if(s.equals("java.lang.String"))
         return true;
      
      return false;
   }
   
}
