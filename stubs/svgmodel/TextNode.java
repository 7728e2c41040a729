// Stand-in for AndroidSVG's text container that ValueHolder.acceptsTextNode takes (renamed package): only its type is used.
package svgmodel;

public class TextNode {
}
