// Stand-in for the AndroidSVG document type that ValueHolder's unused ctor takes (renamed package; not com.norvarix.coloringbook.svg.SvgDocument).
package svgmodel;

public class SvgDocument {
}
