package app.di;

import app.main.DetailListener;
import app.main.ProfileCallback;
import app.main.RateDialogCallback;
import app.main.ResultCallback;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Groups the fragment injection interfaces that FragmentComponent implements for each fragment and
 * dialog type.
 */
public abstract class BaseFragment implements DetailListener, ResultCallback, RateDialogCallback, ProfileCallback, GeneratedComponent {}
