package app.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;

import components.ComponentOwner;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Base for SplashFragment. It builds its component lazily, wraps the context and injects once
 * through SplashFragmentInjector.
 */
public abstract class HiltSplashFragment extends androidx.fragment.app.Fragment implements
		ComponentOwner {
	/**
	 * The component manager this Fragment is referencing.
	 * <p>
	 * Marked {@code volatile} so that the double-checked locking below works.
	 */
	public volatile FragmentComponentManager componentManager;

	/**
	 * Returns the generated component to inject Fragments extending this class.
	 */
	@Override
	public final Object generatedComponent() {
		// Double-checked locking
		if (componentManager == null) {
			FragmentComponentManager localCM;
			// The field is read again under the lock, so two threads that both saw null still
			// create only one manager.
			synchronized (componentLock) {
				localCM = componentManager;
				if (localCM == null) {
					localCM = (componentManager = new FragmentComponentManager(this));
				}
			}
		}
		// The volatile field is read again here, so every caller gets the manager stored by
		// whichever thread won.
		return componentManager.generatedComponent();
	}

	/**
	 * Lock used when lazily initializing the {@link #componentManager} above.
	 */
	public final Object componentLock = new Object();

	/**
	 * The context wrapper handed out by this Fragment.
	 */
	public ContextWrapper componentContext;

	/**
	 * Whether this Fragment is injected.
	 */
	public boolean injected = false;

	@Override
	public Context m() {
		// Returns null only when super.m() is null and no wrapper exists yet. Once built, the
		// wrapper is returned even if super.m() is null.
		if (super.m() == null && componentContext == null) {
			return null;
		}
		ensureContextWrapper();
		return componentContext;
	}

	@Override
	public void L(Activity activity) {
		T = true;
		ContextWrapper contextWrapper = componentContext;
		// A repeat call passes only if the existing wrapper resolves to the same activity. A
		// different activity fails the check.
		Preconditions.checkState(
				contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContextWrapper();
		injectOnce();
	}

	@Override
	public void M(Context context) {
		// Both L and M reach injectOnce, so whichever runs second does not inject again.
		super.M(context);
		ensureContextWrapper();
		injectOnce();
	}

	@Override
	public LayoutInflater S(Bundle savedInstanceState) {
		LayoutInflater inflater = super.S(savedInstanceState);
		// The inflater's context is wrapped, so views inflated through it are tied to this
		// fragment.
		return LayoutInflater.from(
				new ViewComponentManager.FragmentContextWrapper(inflater, this));
	}

	public final void ensureContextWrapper() {
		// Built at most once; later calls keep the first wrapper.
		if (componentContext == null) {
			Context context = super.m();
			componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
		}
	}

	public void injectOnce() {
		// The flag is set before the component call, so a re-entrant call during injection cannot
		// inject twice.
		if (!injected) {
			injected = true;
			((SplashFragmentInjector) generatedComponent()).injectSplashFragment((SplashFragment) this);
		}
	}
}
