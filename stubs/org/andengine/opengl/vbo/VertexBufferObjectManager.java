/* Stand-in for AndEngine (not served by any registry here): written from this project's calls, see README. */
package org.andengine.opengl.vbo;

/** Nothing to manage here: entities are drawn with Canvas, not from vertex buffers. */
public class VertexBufferObjectManager {
}
