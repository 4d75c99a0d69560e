/*
 * A glyph given as one character, together with the IconFont that supplies it.
 */
package iconfont;

public interface Icon {

	char getCharacter();

	IconFont getFont();
	
}
