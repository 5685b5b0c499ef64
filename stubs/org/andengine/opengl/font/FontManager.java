/* Stand-in for AndEngine (not served by any registry here): written from this project's calls, see README. */
package org.andengine.opengl.font;

/** Nothing to manage here: each font keeps its own Paint. */
public class FontManager {
}
