/*
 * Lets the dependency graph create and fill a RoutesFragment. attach requests the RoutesPresenter
 * and Answers bindings, and getDependencies lists both as members-injection dependencies. get
 * builds the fragment with its no-argument constructor, then injectMembers assigns both fields.
 * attach must run first, since both binding fields are null until then.
 */
package com.valdatec.milwaukeebus.routes;

import com.crashlytics.android.answers.Answers;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class RoutesFragment$$InjectAdapter extends Binding<RoutesFragment> implements Provider<RoutesFragment>,
    MembersInjector<RoutesFragment> {
  private Binding<RoutesPresenter> presenter;

  private Binding<Answers> answers;

  public RoutesFragment$$InjectAdapter() {
    super("com.valdatec.milwaukeebus.routes.RoutesFragment", "members/com.valdatec.milwaukeebus.routes.RoutesFragment", false,
        RoutesFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    presenter = (Binding<RoutesPresenter>) linker.requestBinding("com.valdatec.milwaukeebus.routes.RoutesPresenter", RoutesFragment.class, getClass().getClassLoader());
    answers = (Binding<Answers>) linker.requestBinding("com.crashlytics.android.answers.Answers", RoutesFragment.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go into the members set rather than the get set, because they feed fields and not a
    // constructor.
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(answers);
  }

  @Override
  public RoutesFragment get() {
    RoutesFragment result = new RoutesFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RoutesFragment object) {
    object.presenter = presenter.get();
    object.answers = answers.get();
  }

}
