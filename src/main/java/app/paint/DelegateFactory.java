/*
 * Lets a LayoutInflater build views through an AppCompatDelegate by passing each tag name, context
 * and attribute set to createView, with no parent view.
 */
package app.paint;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

public final class DelegateFactory implements LayoutInflater.Factory {

    public final AppCompatDelegate delegate;

    public DelegateFactory(AppCompatDelegate delegateReference) {
        this.delegate = delegateReference;
    }

    @Override // android.view.LayoutInflater.Factory
    public final View onCreateView(String name, Context context, AttributeSet attrs) {
        // A null result makes the inflater fall back to its own view creation.
        return this.delegate.createView(null, name, context, attrs);
    }
}
