package animation.keyframe;

import com.facebook.share.internal.p_2;
import com.norvarix.coloringbook.svg.SvgNode;
import com.norvarix.coloringbook.svg.TextHost;

import config.Constants;

import com.airbnb.lottie.value.Keyframe;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;

import keys.PooledKey;

import svgmodel.SvgDocument;
import svgmodel.TextNode;

// Abstract class holding a value whose use depends on its type
public abstract class ValueHolder implements AnimatableValue {
	// Held value: a keyframe list, a queue, a string builder or another object
	public final Object value;
	/**
	 * value depends on type. Type 0 holds a keyframe list. With the int constructor, 4 gives a
	 * StringBuilder, 5 gives the object built from Constants.DEFAULTS, and every other number
	 * gives an ArrayDeque.
	 */
	public int type;

	// Constructor for a given value and type
	public ValueHolder(Object obj, int i) {
		this.type = i;
		this.value = obj;
	}

	public ValueHolder(TextHost textHost) {
		// TextHost holders get type 3 and SvgDocument holders get type 2.
		this(textHost, 3);
	}

	public ValueHolder(SvgDocument document) {
		this(document, 2);
	}

	// Get the keyframes list
	@Override
	public final List getKeyframes() {
		return (List) this.value;
	}

	// Check if static (no animation needed)
	@Override
	public final boolean isStatic() {
		// An empty list counts as static. One keyframe is static only if that keyframe is, and two
		// or more keyframes are never static.
		return ((List) this.value).isEmpty() || (((List) this.value).size() == 1 && ((Keyframe) ((List) this.value).get(0)).isStatic());
	}

	// Method for maintaining a limited buffer of keys
	public final void enqueue(PooledKey key) {
		// Caps the pool at 20 keys; keys offered past that are dropped without notice.
		if (((Queue) this.value).size() < 20) {
			((Queue) this.value).offer(key);
		}
	}

	// Handles a message; subclasses that receive messages override this
	public void onMessage(String str) {
		// Any holder that does not override this fails at run time when it receives a message.
		throw new AbstractMethodError();
	}

	// String representation of the holder for debugging
	@Override
	public final String toString() {
		switch (this.type) {
			case 0:
				StringBuilder sb = new StringBuilder();
				List list = (List) this.value;
				// An empty list prints as an empty string, not "values=[]".
				if (!list.isEmpty()) {
					sb.append("values=");
					sb.append(Arrays.toString(list.toArray()));
				}
				return sb.toString();
			default:
				return super.toString();
		}
	}

	// Creates the value that belongs to the given type
	public ValueHolder(int i) {
		this.type = i;
		if (i != 4) {
			if (i != 5) {
				this.value = new ArrayDeque(20);
			} else {
				this.value = p_2.S(Constants.DEFAULTS);
			}
		} else {
			this.value = new StringBuilder();
		}
	}

	public boolean acceptsSvgNode(SvgNode node) {
		return true;
	}

	public boolean acceptsTextNode(TextNode node) {
		return true;
	}
}
