/* Stand-in for AndEngine (not served by any registry here): written from this project's calls, see README. */
package org.andengine.opengl.texture;

/** Nothing to manage here: each texture keeps its own bitmap. */
public class TextureManager {
}
