/*
 * Checks JavaParser's static token and character tests against literal examples: keywords,
 * operators of one to four characters, separators, identifier characters and string type names.
 * Each group pairs true cases with near misses, so an over-broad check fails just as a missing
 * entry does.
 */
package Project;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class JavaParserTest {

	@Test
	public void keywordsAreFoundByLength() {
		// Keywords from two to twelve letters all count, and so does the literal true.
		for (String k : new String[] {"do", "int", "try", "void", "while", "return", "boolean", "volatile", "abstract", "interface", "instanceof", "synchronized", "true"})
			assertTrue(k, JavaParser.isKeyword(k));
		// Case matters, and prefixes, longer near words, null and the empty string must all be
		// refused without an exception.
		for (String k : new String[] {"iff", "While", "String", "synchronize", null, ""})
			assertFalse(k, JavaParser.isKeyword(k));
	}

	@Test
	public void operatorsOfOneToFourCharacters() {
		assertTrue(JavaParser.isOperatorChar('%') && JavaParser.isOperatorChar(':'));
		assertFalse(JavaParser.isOperatorChar('('));
		assertTrue(JavaParser.is2CharOperator('>', '=') && JavaParser.is2CharOperator('-', '>'));
		assertTrue(JavaParser.is2CharOperator('=', '=') && JavaParser.is2CharOperator('|', '='));
		// '=' followed by '>' is not a Java operator and must be refused, though both characters
		// are operator characters.
		assertFalse(JavaParser.is2CharOperator('=', '>'));
		assertTrue(JavaParser.is3CharOperator('>', '>', '>') && JavaParser.is3CharOperator('<', '<', '='));
		// Left shift has no unsigned form, so <<< and <<<= are refused while >>> and >>>= pass.
		assertFalse(JavaParser.is3CharOperator('<', '<', '<'));
		assertTrue(JavaParser.is4CharOperator('>', '>', '>', '='));
		assertFalse(JavaParser.is4CharOperator('<', '<', '<', '='));
	}

	@Test
	public void separatorsAndIdentifierCharacters() {
		// isSeparator takes whole tokens: a lone ':' is no separator, though ':' passes as a
		// separator character.
		assertTrue(JavaParser.isSeparator("...") && JavaParser.isSeparator("::") && JavaParser.isSeparator(";"));
		assertFalse(JavaParser.isSeparator(":"));
		assertTrue(JavaParser.isSeparatorChar(':') && JavaParser.isSeparatorChar('@'));
		assertFalse(JavaParser.isSeparatorChar('+'));
		assertTrue(JavaParser.isJavaIdentifierCompatible('a') && JavaParser.isJavaIdentifierCompatible('Z')
				&& JavaParser.isJavaIdentifierCompatible('7') && JavaParser.isJavaIdentifierCompatible('_'));
		// Letters, digits and underscore count as identifier characters; '$' and '-' do not.
		assertFalse(JavaParser.isJavaIdentifierCompatible('$') || JavaParser.isJavaIdentifierCompatible('-'));
		// isString is the one instance method here, so a JavaParser is built for it.
		assertTrue(new JavaParser().isString("String") && JavaParser.isJavaLangString("java.lang.String"));
	}
}
